/*
 * Keeps a root LinearLayout and six child views in step with a BScanViewModel, and sends clicks
 * from four of them to one shared listener. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits and rereads only the view-model fields they cover. It re-registers those fields in
 * slots 0 to 5, so later changes come back through onFieldChange, then pushes enabled and visible
 * states to the views. Click callbacks are attached on a full invalidation and forward through
 * _internalCallbackOnClick.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.eartag.BR;

/**
 * Stored bits of mDirtyFlags: 0x1 mode, 0x2 status, 0x4 back-fat LiveData, 0x8 probe state, 0x10
 * yolo LiveData, 0x20 count, 0x40 click listener, 0x80 view model, 0x100 full invalidation.
 * executeBindings adds local bits: 0x200/0x400 for mode not 1 / equal 1, 0x800/0x1000 for probe
 * state not at / at INIT_COMPLETE, and 0x2000/0x4000 for the mode-and-empty-back-fat test false /
 * true.
 */
public class EartagViewBscanOperationHdBindingImpl extends EartagViewBscanOperationHdBinding implements com.solmetix.eartag.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views mapped by id alone, so mapBindings finds every view
        // through the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public EartagViewBscanOperationHdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views, indices 0 to 6, which the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EartagViewBscanOperationHdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, matching onFieldChange; indices used: 2
        // initButton, 1 resultButton, 6 statusText, 5 modeText, 0 root row, 3 and 4 the two other
        // image views.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Each view's binding tag is cleared once the view has been found, and setRootTag then
        // links this binding to the root.
        this.initButton.setTag(null);
        this.resultButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.statusText.setTag(null);
        this.modeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first executeBindings attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x100, which every view-updating
                // mask in executeBindings contains, so the next pass recomputes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so callers can tell it was
        // not accepted.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.b_scan.show.BScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x40 appears in no mask of executeBindings, so no view changes; the new listener
        // takes effect because _internalCallbackOnClick reads mClickListener at click time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.solmetix.b_scan.show.BScanViewModel ViewModel) {
        // Bit 0x80 is in every view-updating mask, so a new view model rereads all fields. With
        // null, every field reads as 0 or null: both buttons are disabled, the root row is not
        // visible, and the count-of-0 case applies.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 mode, 1 status, 2 back-fat
        // result, 3 probe state, 4 yolo result, 5 count. A true result reports that a dirty bit
        // was set.
        switch (localFieldId) {
            case 0 :
                return onChangeModeField((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeStatusField((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeBitmapLiveData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>>) object, fieldId);
            case 3 :
                return onChangeProbeStateField((androidx.databinding.ObservableField<com.hd.hda300.sdk.enumerate.ProbeStateEnum>) object, fieldId);
            case 4 :
                return onChangeResultBitmapLiveData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>>) object, fieldId);
            case 5 :
                return onChangeCountField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModeField(androidx.databinding.ObservableInt ModeField, int fieldId) {
        // Only whole-value notifications (BR._all) mark the slot dirty; any other field id returns
        // false and is ignored, as in each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusField(androidx.databinding.ObservableInt StatusField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBitmapLiveData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> BitmapLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProbeStateField(androidx.databinding.ObservableField<com.hd.hda300.sdk.enumerate.ProbeStateEnum> ProbeStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultBitmapLiveData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> ResultBitmapLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountField(androidx.databinding.ObservableInt CountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.b_scan.show.BScanViewModel viewModel = mViewModel;
        boolean modeFieldEqual1 = false;
        androidx.databinding.ObservableInt statusField = null;
        int statusFieldGet = 0;
        boolean statusFieldEqual1 = false;
        boolean probeStateFieldInitComplete = false;
        boolean countFieldEqual2 = false;
        boolean countFieldNotEqual2 = false;

        // 0x1bf is every stored bit except the click-listener bit 0x40.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Mask 0x195 covers mode, both LiveData results, the view model and full invalidation:
            // the inputs of the root row's visibility.
            if ((dirtyFlags & 0x195L) != 0) {
                androidx.databinding.ObservableInt modeField = null;
                if (viewModel != null) {
                    modeField = viewModel.getMode();
                }
                // Registering slot 0 makes later changes of this mode object arrive through
                // onChangeModeField.
                updateRegistration(0, modeField);
                // read mode == 1
                modeFieldEqual1 = (modeField != null ? modeField.get() : 0) == 1;
                // Mode 1 sets local bit 0x400, any other value (null reads as 0) sets 0x200; only
                // 0x400 leads on to reading the back-fat LiveData.
                if ((dirtyFlags & 0x195L) != 0) {
                    if (modeFieldEqual1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // statusField and statusFieldGet live in outer variables so the INIT_COMPLETE branch
            // below can reuse them; a null view model or field counts as status 0.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    statusField = viewModel.getStatus();
                }
                updateRegistration(1, statusField);
                if (statusField != null) {
                    statusFieldGet = statusField.get();
                }
                // read status == 1
                statusFieldEqual1 = statusFieldGet == 1;
            }
            // Mask 0x18a includes the status bit because the result button depends on probe state
            // and status together, so a status change alone recomputes probeStateFieldInitComplete
            // too.
            if ((dirtyFlags & 0x18aL) != 0) {
                androidx.databinding.ObservableField<com.hd.hda300.sdk.enumerate.ProbeStateEnum> probeStateField = null;
                if (viewModel != null) {
                    probeStateField = viewModel.getProbeState();
                }
                updateRegistration(3, probeStateField);
                // read probeState == INIT_COMPLETE
                probeStateFieldInitComplete = (probeStateField != null ? probeStateField.get() : null) == com.hd.hda300.sdk.enumerate.ProbeStateEnum.INIT_COMPLETE;
                // INIT_COMPLETE sets local bit 0x1000, which enables the status == 0 check below;
                // any other state or null sets 0x800 and leaves that check false.
                if ((dirtyFlags & 0x18aL) != 0) {
                    if (probeStateFieldInitComplete) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // A null field reads as 0, which is not 2, giving the image views at indices 3 and 4 a
            // true visible flag and the two texts a false one.
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.databinding.ObservableInt countField = null;
                if (viewModel != null) {
                    countField = viewModel.getCount();
                }
                updateRegistration(5, countField);
                int countFieldGet = countField != null ? countField.get() : 0;
                // read count == 2
                countFieldEqual2 = countFieldGet == 2;
                // read count != 2
                countFieldNotEqual2 = countFieldGet != 2;
            }
        }
        boolean statusFieldEqual0 = false;
        // Status is read again here, falling back to statusFieldGet when no field object is at
        // hand. This gives the result button a current status == 0 value even when only the probe
        // state changed.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                statusField = viewModel.getStatus();
            }
            updateRegistration(1, statusField);
            // read status == 0
            statusFieldEqual0 = (statusField != null ? statusField.get() : statusFieldGet) == 0;
        }
        boolean bitmapLiveDataValueNull = false;
        // The back-fat LiveData is read only when mode is 1; otherwise bitmapLiveDataValueNull
        // stays false, which the AND below makes irrelevant.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> bitmapLiveData = null;
            if (viewModel != null) {
                bitmapLiveData = viewModel.getBackFatResult();
            }
            updateLiveDataRegistration(2, bitmapLiveData);
            // read bitmapLiveData.getValue() == null
            bitmapLiveDataValueNull = (bitmapLiveData != null ? bitmapLiveData.getValue() : null) == null;
        }
        boolean modeFieldEqual1AndBitmapNull = false;
        // Example: mode 1 with an empty back-fat value gives true and local bit 0x4000, so the
        // yolo result is read next. Mode 0 gives false and bit 0x2000, and the yolo read is
        // skipped.
        if ((dirtyFlags & 0x195L) != 0) {
            // read mode == 1 && bitmapLiveData.getValue() == null
            modeFieldEqual1AndBitmapNull = modeFieldEqual1 && bitmapLiveDataValueNull;
            if ((dirtyFlags & 0x195L) != 0) {
                if (modeFieldEqual1AndBitmapNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // The result button is enabled only when probe state is INIT_COMPLETE and status is 0;
        // INIT_COMPLETE with status 1 leaves it disabled.
        long dirtyProbeState = dirtyFlags & 0x18aL;
        // read probeState == INIT_COMPLETE && status == 0
        boolean resultButtonEnabled = dirtyProbeState != 0 && probeStateFieldInitComplete && statusFieldEqual0;
        boolean resultBitmapLiveDataValueNull = false;
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> resultBitmapLiveData = null;
            if (viewModel != null) {
                resultBitmapLiveData = viewModel.getYoloResult();
            }
            updateLiveDataRegistration(4, resultBitmapLiveData);
            // read resultBitmapLiveData.getValue() == null
            resultBitmapLiveDataValueNull = (resultBitmapLiveData != null ? resultBitmapLiveData.getValue() : null) == null;
        }
        long dirtyMode = dirtyFlags & 0x195L;
        // True only when mode is 1 and both LiveData values are null; a value in either result
        // makes it false.
        boolean mboundView0Visible = dirtyMode != 0 && modeFieldEqual1AndBitmapNull && resultBitmapLiveDataValueNull;

        // initButton follows probe state alone; mask 0x188 leaves out the status bit.
        if ((dirtyFlags & 0x188L) != 0) {
            this.initButton.setEnabled(probeStateFieldInitComplete);
        }
        // Listeners are attached only on a full invalidation, which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x100L) != 0) {
            this.initButton.setOnClickListener(mCallback10);
            this.resultButton.setOnClickListener(mCallback9);
            this.statusText.setOnClickListener(mCallback8);
            this.modeText.setOnClickListener(mCallback11);
        }
        if (dirtyProbeState != 0) {
            this.resultButton.setEnabled(resultButtonEnabled);
        }
        if (dirtyMode != 0) {
            unnamed.ViewBindingAdapter.setVisible(this.mboundView0, mboundView0Visible);
        }
        // A count of exactly 2 passes true for statusText and modeText and false for the views at
        // 3 and 4; any other count does the reverse.
        if ((dirtyFlags & 0x1a0L) != 0) {
            unnamed.ViewBindingAdapter.setVisible(this.mboundView3, countFieldNotEqual2);
            unnamed.ViewBindingAdapter.setVisible(this.mboundView4, countFieldNotEqual2);
            unnamed.ViewBindingAdapter.setVisible(this.statusText, countFieldEqual2);
            unnamed.ViewBindingAdapter.setVisible(this.modeText, countFieldEqual2);
        }
        // Both texts are enabled only while status is 1; a null status counts as 0 and disables
        // them.
        if ((dirtyFlags & 0x182L) != 0) {
            this.statusText.setEnabled(statusFieldEqual1);
            this.modeText.setEnabled(statusFieldEqual1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // Every id forwards the clicked view to the same listener, so the listener tells the
        // controls apart by that view; with no listener set the click is dropped.
        switch(sourceId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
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
