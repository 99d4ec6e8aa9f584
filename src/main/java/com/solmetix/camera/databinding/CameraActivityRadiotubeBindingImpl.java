/*
 * Binds a camera layout to a CameraRadiotubeViewModel and a single click listener. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, then pushes only the affected values into the
 * views. The landscape bitmap decides which other sources are read: when it is null, the portrait
 * bitmap supplies closeIcon and the file name decides whether linearLayout shows. Every clickable
 * view gets a listener with its own source id, and each one forwards to whatever click listener is
 * current when the click happens.
 */
package com.solmetix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.camera.BR;
import com.solmetix.camera.generated.callback.OnClickListener;

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

public class CameraActivityRadiotubeBindingImpl extends CameraActivityRadiotubeBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the slot in the bindings array, 9 through 14, for each view located by resource id.
     * The constructor asks mapBindings for 15 slots, one more than the highest index used here or
     * in the casts.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds5.camera_preview_view, 9);
        sViewsWithIds.put(ResourceIds5.fl_img_mark, 10);
        sViewsWithIds.put(ResourceIds5.tv_water_mark, 11);
        sViewsWithIds.put(ResourceIds5.rl_bottom_opera, 12);
        sViewsWithIds.put(ResourceIds5.camera_tv_picture, 13);
        sViewsWithIds.put(ResourceIds5.camera_tv_back, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    // variables
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * The digit in each callback field name does not always match the source id it is built with.
     * This one carries id 5 and is attached to startButton in executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 15-slot array, which the three-argument constructor then
     * unpacks into typed fields.
     */
    public CameraActivityRadiotubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count because executeBindings registers three LiveData slots: 0
     * for the landscape bitmap, 1 for the portrait bitmap and 2 for the file name. Each bindings
     * index must hold the type its cast names, for example slot 9 must be the CameraView.
     */
    public CameraActivityRadiotubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.otaliastudios.cameraview.CameraView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Resets each mapped view's tag to null now that the view is held in a field.
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.closeIcon.setTag(null);
        this.flashIcon.setTag(null);
        this.switchIcon.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[6];
        this.linearLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 3);
        // Replaces the starting -1 with just the full-refresh bit and schedules the first pass,
        // which attaches all click listeners and reads every LiveData.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20, because that bit alone is contained in every mask
     * executeBindings tests (0x37, 0x33, 0x35, 0x31 and 0x20), so finer bits already set add
     * nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings, including right after
     * construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. For any other id nothing changes and
     * false is returned. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.camera.radiotube.CameraRadiotubeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in none of the masks executeBindings tests, so the rebind requested here updates
     * no view. The new listener still takes effect, because the click callbacks read
     * mClickListener at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in all four value masks, so the next pass re-reads the new view model's LiveData
     * and moves the observers to it. A null view model leaves every read value null, so imageView
     * and linearLayout both get false.
     */
    @Override
    public void setViewModel(@Nullable com.solmetix.camera.radiotube.CameraRadiotubeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field ids match the slots passed to updateLiveDataRegistration: 0 for the landscape
     * bitmap, 1 for the portrait bitmap and 2 for the file name. Any other id returns false,
     * reporting no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelMarkBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the landscape bitmap, is marked with 0x1 only for a whole-value change (BR._all),
     * the id a LiveData update reports. Any other field id is ignored.
     */
    public final boolean onChangeViewModelBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the portrait bitmap LiveData. Its bit 0x2 falls only in masks 0x37 and 0x33, so
     * a portrait change re-reads the landscape bitmap and refreshes closeIcon and nothing else.
     */
    public final boolean onChangeViewModelMarkBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelMarkBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the file name LiveData. Its bit 0x4 is in 0x35 but not 0x33 or 0x31, so a name
     * change refreshes only linearLayout's visibility.
     */
    public final boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark LiveData changes, 0x8 the click listener, 0x10 the view model and
     * 0x20 a full refresh. Bits 0x40 to 0x200 are set only inside this pass to record whether the
     * landscape bitmap is null. The flags are taken and zeroed under the lock, so a change
     * arriving mid-pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.camera.radiotube.CameraRadiotubeViewModel viewModel = this.mViewModel;
        boolean linearLayoutVisible = false;
        android.graphics.Bitmap viewModelLandImageLiveGetValue = null;
        boolean viewModelLandImageLiveGetValueNull = false;
        boolean viewModelLandImageLiveGetValueNotNull = false;

        // 0x37 is every input bit except the click listener. All three view updates depend on the
        // landscape bitmap, so it is read whenever any of them will run.
        if ((dirtyFlags & 0x37L) != 0) {

                // read viewModel.landImageLive
                androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelLandImageLive = null;
                if (viewModel != null) {
                    viewModelLandImageLive = viewModel.getLandImageLive();
                }
                updateLiveDataRegistration(0, viewModelLandImageLive);

                // read viewModel.landImageLive.getValue()
                viewModelLandImageLiveGetValue = (viewModelLandImageLive != null) ? viewModelLandImageLive.getValue() : null;

                // Decides the closeIcon source: a null landscape bitmap sets 0x200 so the portrait
                // bitmap is read below, otherwise 0x100 is set.
                if ((dirtyFlags & 0x33L) != 0) {
                    // read viewModel.landImageLive.getValue() == null
                    viewModelLandImageLiveGetValueNull = viewModelLandImageLiveGetValue == null;
                    if(viewModelLandImageLiveGetValueNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Decides linearLayout. A non-null landscape bitmap (0x80) is enough to make the
                // visibility true, while a null one (0x40) means the file name must be read.
                if ((dirtyFlags & 0x35L) != 0) {
                    // read viewModel.landImageLive.getValue() != null
                    viewModelLandImageLiveGetValueNotNull = viewModelLandImageLiveGetValue != null;
                    if(viewModelLandImageLiveGetValueNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // the portrait image is only read when there is no landscape image
        android.graphics.Bitmap viewModelPortraitImageLiveGetValue = null;
        // Because this LiveData is registered only on passes that set 0x200, slot 1's observer is
        // refreshed only while the landscape bitmap is null.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel.portraitImageLive
                androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelPortraitImageLive = null;
                if (viewModel != null) {
                    viewModelPortraitImageLive = viewModel.getPortraitImageLive();
                }
                updateLiveDataRegistration(1, viewModelPortraitImageLive);

                // read viewModel.portraitImageLive.getValue()
                viewModelPortraitImageLiveGetValue = (viewModelPortraitImageLive != null) ? viewModelPortraitImageLive.getValue() : null;
        }
        // the file name is only read when there is no landscape image
        boolean viewModelTextGetValueNotNull = false;
        // Example: with no landscape bitmap and a file name of "a.jpg", 0x40 is set, this block
        // reads a non-empty name, and linearLayout gets true.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.fileNameLive
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
                if (viewModel != null) {
                    viewModelText = viewModel.getFileNameLive();
                }
                updateLiveDataRegistration(2, viewModelText);

                // read !TextUtils.isEmpty(viewModel.fileNameLive.getValue())
                viewModelTextGetValueNotNull = !android.text.TextUtils.isEmpty((viewModelText != null) ? viewModelText.getValue() : null);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing name with no landscape
        // bitmap yields false.
        if ((dirtyFlags & 0x35L) != 0) {
                // read (viewModel.landImageLive.getValue() != null) ? true : !TextUtils.isEmpty(viewModel.fileNameLive.getValue())
                linearLayoutVisible = ((viewModelLandImageLiveGetValueNotNull) ? true : viewModelTextGetValueNotNull);
        }
        android.graphics.Bitmap closeIconBitmap = null;
        // The portrait bitmap chosen here may itself be null, which hands null to closeIcon.
        if ((dirtyFlags & 0x33L) != 0) {
                // read (viewModel.landImageLive.getValue() == null) ? viewModel.portraitImageLive.getValue() : viewModel.landImageLive.getValue()
                closeIconBitmap = ((viewModelLandImageLiveGetValueNull) ? (viewModelPortraitImageLiveGetValue) : (viewModelLandImageLiveGetValue));
        }
        // batch finished

        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh, since each one dispatches through
            // mClickListener when clicked and never needs re-attaching. Source ids: previewImage
            // 1, switchIcon 2, closeIcon 3, flashIcon 4, startButton 5, stopButton 6.
            this.startButton.setOnClickListener(mCallback5);
            this.stopButton.setOnClickListener(mCallback6);
            this.closeIcon.setOnClickListener(mCallback1);
            this.flashIcon.setOnClickListener(mCallback4);
            this.switchIcon.setOnClickListener(mCallback3);
            this.previewImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            ViewBindingAdapter.setImageBitmap(this.closeIcon, closeIconBitmap);
        }
        // 0x31 leaves out the portrait and file-name bits, so imageView follows only the landscape
        // bitmap, the view model or a full refresh. Its visibility argument is true exactly when
        // that bitmap is non-null.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setImageBitmap(this.imageView, viewModelLandImageLiveGetValue);
            ViewBindingAdapter.setVisible(this.imageView, viewModelLandImageLiveGetValueNotNull);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            ViewBindingAdapter.setVisible(this.linearLayout, linearLayoutVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.mClickListener;


        // Every source id forwards the clicked view to the same listener, so the handler must tell
        // views apart by the View argument. A null listener or an id outside 1 to 6 makes the
        // click do nothing. The listener is copied to a local first so a concurrent
        // setClickListener cannot null it between the check and the call.
        switch(sourceId) {
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
            case 6: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
                }
        }
    }
}
