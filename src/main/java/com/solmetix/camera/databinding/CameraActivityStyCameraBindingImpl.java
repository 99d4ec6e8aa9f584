/*
 * Binds a camera screen layout to a StyCameraViewModel and a shared click listener. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock, reads the view model's message and
 * status LiveData, and updates only the views whose inputs changed. The message drives three image
 * views. The status value chooses which radio button is checked and which guide image and text are
 * shown. Four click wrappers created in the constructor all forward to whichever listener is
 * current when a click happens.
 */
package com.solmetix.camera.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.solmetix.camera.BR;

import unnamed.DrawableIds;
import unnamed.ResourceIds5;
import unnamed.ViewBindingAdapter;

public class CameraActivityStyCameraBindingImpl extends CameraActivityStyCameraBinding implements com.solmetix.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are located by resource id rather than through a binding expression: the
        // camera preview goes into slot 11 and the radio group into slot 12 of the array built by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds5.camera_preview_view, 11);
        sViewsWithIds.put(ResourceIds5.radio_group_type, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Image view in slot 1, held here because the base class has no field for it; executeBindings
     * shows or hides it with the message and hands it the message string as its image.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Inflation-path constructor: mapBindings collects the root's views into an array of 13 slots
     * (indexes 0 to 12), which the second constructor casts into typed fields.
     */
    public CameraActivityStyCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CameraActivityStyCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the message LiveData and slot 1 for
        // the status LiveData, matching onFieldChange and the updateLiveDataRegistration calls.
        // The cast order must follow the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.otaliastudios.cameraview.CameraView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag on each view that mapBindings located, before the root receives its own
        // binding tag below.
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.imageViewThird.setTag(null);
        this.imageViewFourth.setTag(null);
        this.imageViewFifth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.radioButtonFirst.setTag(null);
        this.radioButtonSecond.setTag(null);
        this.radioButtonThird.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.solmetix.camera.generated.callback.OnClickListener(this, 3);
        // Each wrapper carries a fixed source id from 1 to 4 and calls back into
        // _internalCallbackOnClick on this binding, which lets one shared listener serve four
        // views.
        mCallback1 = new com.solmetix.camera.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.solmetix.camera.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.solmetix.camera.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first executeBindings pass wires the click wrappers
        // and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit counts as pending until the next pass clears the flags. This includes
        // the click-listener bit 0x4, which executeBindings never acts on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.camera.sty_camera.StyCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The click-listener bit 0x4 triggers no view update, because the click wrappers read
        // mClickListener only when a click arrives; the new listener takes effect without any
        // rebinding.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.solmetix.camera.sty_camera.StyCameraViewModel ViewModel) {
        // Bit 0x8 belongs to every LiveData mask (0x19, 0x1a, 0x1b), so a new or null view model
        // causes both LiveData sources to be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the message, 1 for
        // the status. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStateData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
        // A LiveData update is reported as a whole-object change (BR._all), which marks message
        // bit 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StateData, int fieldId) {
        // Same rule as the message handler, but sets status bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A change that lands while views are being
        // updated then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.camera.sty_camera.StyCameraViewModel viewModel = mViewModel;
        boolean stateGuideVisible = false;
        String viewModelTextDataGetValue;
        boolean viewModelTextDataGetValueNotEmpty;
        boolean viewModelStateDataEquals2;
        boolean viewModelStateDataEquals1;
        boolean viewModelStateDataEquals0;

        // Bit layout: 0x1 message changed, 0x2 status changed, 0x8 view model replaced, 0x10 full
        // refresh. 0x1b is any of these; 0x19 leaves out the status bit and 0x1a leaves out the
        // message bit.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> viewModelTextData = null;
                if (viewModel != null) {
                    viewModelTextData = viewModel.getMessage();
                }
                // Re-points observation slot 0 at the current view model's message LiveData, so
                // later changes from it come back through onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelTextData);

                viewModelTextDataGetValue = null;
                if (viewModelTextData != null) {
                    viewModelTextDataGetValue = viewModelTextData.getValue();
                }
                // A null view model, a null LiveData, a null value and an empty string all give
                // false here, which hides the message-driven views below.
                viewModelTextDataGetValueNotEmpty = !TextUtils.isEmpty(viewModelTextDataGetValue);
            } else {
                viewModelTextDataGetValue = null;
                viewModelTextDataGetValueNotEmpty = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Integer> viewModelStateData = null;
                if (viewModel != null) {
                    viewModelStateData = viewModel.getStatus();
                }
                updateLiveDataRegistration(1, viewModelStateData);

                // safeUnbox turns a missing status into 0, so a null view model or an unset value
                // behaves like status 0 and checks the second radio button.
                int viewModelStateDataGetValue = ViewDataBinding.safeUnbox(viewModelStateData != null ? viewModelStateData.getValue() : null);
                viewModelStateDataEquals2 = viewModelStateDataGetValue == 2;
                viewModelStateDataEquals0 = viewModelStateDataGetValue == 0;
                viewModelStateDataEquals1 = viewModelStateDataGetValue == 1;
                if((dirtyFlags & 0x80L) != 0) {
                    if(viewModelStateDataEquals2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Records the status branch as derived bits: 0x40 and 0x100 for status 1, 0x20 and
                // 0x80 for any other value. The drawable choice below tests 0x80.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelStateDataEquals1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelStateDataEquals1 = false;
                viewModelStateDataEquals2 = false;
                viewModelStateDataEquals0 = false;
            }
        } else {
            viewModelStateDataEquals1 = false;
            viewModelTextDataGetValue = null;
            viewModelTextDataGetValueNotEmpty = false;
            viewModelStateDataEquals2 = false;
            viewModelStateDataEquals0 = false;
        }
        // A non-zero stateDirtyFlags means the status inputs changed. The guide image and text are
        // visible only for status 1 or 2; status 0 or 3, for example, gives false.
        long stateDirtyFlags = dirtyFlags & 0x1aL;
        if (stateDirtyFlags != 0) {
            stateGuideVisible = viewModelStateDataEquals1 ? true : viewModelStateDataEquals2;
        }
        // guide image: first guide for state 2, second guide for state 1
        Drawable guideDrawable = (dirtyFlags & 0x80L) != 0 && viewModelStateDataEquals2
                ? ViewDataBinding.getDrawableFromResource(this.imageViewFourth, DrawableIds.camera_icon_take_photo_guide_1) : null;
        // Trace: status 2 sets 0x80, so the first guide chosen above is kept; status 1 leaves 0x80
        // clear, so the value starts null and is replaced by the second guide; status 0 ends null.
        // When status inputs are unchanged, the drawable is dropped because the views below are
        // not touched.
        if (stateDirtyFlags != 0) {
            if (viewModelStateDataEquals1) {
                guideDrawable = ViewDataBinding.getDrawableFromResource(this.imageViewFourth, DrawableIds.camera_icon_take_photo_guide_2);
            }
        } else {
            guideDrawable = null;
        }

        // Only a full refresh sets the click wrappers. They are fixed objects that dispatch
        // through mClickListener at click time: the first view uses source 1, the second 4, the
        // third 2 and the fifth 3.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageViewFirst.setOnClickListener(mCallback1);
            this.imageViewSecond.setOnClickListener(mCallback4);
            this.imageViewThird.setOnClickListener(mCallback2);
            this.imageViewFifth.setOnClickListener(mCallback3);
        }
        // Message inputs changed: the second and fifth image views and mboundView1 follow whether
        // the message is non-empty, and mboundView1 also receives the message string as its image.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setVisible(this.imageViewSecond, viewModelTextDataGetValueNotEmpty);
            ViewBindingAdapter.setVisible(this.imageViewFifth, viewModelTextDataGetValueNotEmpty);
            ViewBindingAdapter.setVisible(this.mboundView1, viewModelTextDataGetValueNotEmpty);
            ViewBindingAdapter.setImage(this.mboundView1, viewModelTextDataGetValue, null, null);
        }
        if (stateDirtyFlags != 0) {
            ViewBindingAdapter.setVisible(this.imageViewFourth, stateGuideVisible);
            ViewBindingAdapter.setImage(this.imageViewFourth, guideDrawable, null, null);
            // For status 0, 1 or 2, exactly one radio button ends up checked; any other status
            // value leaves all three unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioButtonFirst, viewModelStateDataEquals2);
            CompoundButtonBindingAdapter.setChecked(this.radioButtonSecond, viewModelStateDataEquals0);
            CompoundButtonBindingAdapter.setChecked(this.radioButtonThird, viewModelStateDataEquals1);
            ViewBindingAdapter.setVisible(this.textView, stateGuideVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // Source ids come from the wrappers built in the constructor. All four cases act alike, so
        // the listener can tell the views apart only by the View argument. An unknown id or a null
        // listener drops the click.
        switch(sourceId) {
            case 1: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
