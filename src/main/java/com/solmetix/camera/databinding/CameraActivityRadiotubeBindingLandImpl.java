/*
 * Binds a camera layout to a CameraRadiotubeViewModel and a single click listener, reacting to the
 * landscape bitmap alone: one LiveData slot drives closeIcon, imageView and linearLayout together.
 * Setters and the LiveData change callback OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only what they reach. Six
 * click listeners, each with a source id, forward to whatever click listener is current when a
 * view is clicked.
 */
package com.solmetix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.camera.BR;
import com.solmetix.camera.generated.callback.OnClickListener;

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

public class CameraActivityRadiotubeBindingLandImpl extends CameraActivityRadiotubeBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the bindings-array slot, 9 through 14, for each view located by resource id. The
     * constructor asks for 15 slots, one more than the highest index used.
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
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Here each callback field's digit matches the source id it is built with; this one, id 3,
     * goes to closeIcon.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public CameraActivityRadiotubeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 covers the single LiveData slot, 0, registered in
     * executeBindings. Each bindings index must hold the view type its cast names.
     */
    public CameraActivityRadiotubeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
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
        // Resets each mapped view's tag to null once the view is held in a field.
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
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        // Replaces the starting -1 with just the full-refresh bit and schedules the first pass,
        // which attaches the click listeners and reads the landscape bitmap.
        invalidateAll();
    }

    /**
     * 0x8 is contained in both masks executeBindings tests (0xd and 0x8), so assigning it alone
     * forces every update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Unknown ids change nothing and return false. A value of the wrong type fails the cast with
     * ClassCastException.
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
     * Bit 0x2 is in neither 0xd nor 0x8, so this rebind updates no view. Clicks still reach the
     * new listener because the callbacks read mClickListener when they fire.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in 0xd, so the next pass reads the new view model's landscape LiveData and moves
     * slot 0's observer to it. With a null view model the bitmap is null, and imageView and
     * linearLayout both get false.
     */
    @Override
    public void setViewModel(@Nullable com.solmetix.camera.radiotube.CameraRadiotubeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists here; any other local field id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 and returns true for a whole-value LiveData change (BR._all). Any other field id
     * leaves the flags alone and returns false.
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
     * Bits: 0x1 landscape LiveData, 0x2 click listener, 0x4 view model, 0x8 full refresh. The
     * flags are swapped to zero under the lock, so changes arriving during the pass are kept for
     * the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelLandImageLive = null;
        boolean viewModelViewModelBitmapGetValueBindingAdapterViewVisibilityBindingAdapterGet = false;
        android.graphics.Bitmap viewModelLandImageLiveGetValue = null;
        com.solmetix.camera.radiotube.CameraRadiotubeViewModel viewModel = this.mViewModel;

        // 0xd is every bit but the click listener. Example: a new landscape bitmap sets 0x1, and
        // 0x1 & 0xd is non-zero, so the value is read and its null test computed; 0x1 & 0x8 is
        // zero, so the listeners are not touched.
        if ((dirtyFlags & 0xdL) != 0) {



                // read viewModel.landImageLive
                viewModelLandImageLive = null;
                if (viewModel != null) {
                    viewModelLandImageLive = viewModel.getLandImageLive();
                }
                updateLiveDataRegistration(0, viewModelLandImageLive);


                // read viewModel.landImageLive.getValue()
                viewModelLandImageLiveGetValue = (viewModelLandImageLive != null) ? viewModelLandImageLive.getValue() : null;


                // read viewModel.landImageLive.getValue() != null
                viewModelViewModelBitmapGetValueBindingAdapterViewVisibilityBindingAdapterGet = (viewModelLandImageLiveGetValue) != (null);
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only during a full refresh. Source ids: previewImage 1,
            // switchIcon 2, closeIcon 3, flashIcon 4, startButton 5, stopButton 6.
            this.startButton.setOnClickListener(mCallback5);
            this.stopButton.setOnClickListener(mCallback6);
            this.closeIcon.setOnClickListener(mCallback3);
            this.flashIcon.setOnClickListener(mCallback4);
            this.switchIcon.setOnClickListener(mCallback2);
            this.previewImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // No portrait image or file name is read, so closeIcon and imageView get the same
            // landscape bitmap (possibly null), and imageView and linearLayout get the same
            // non-null flag.
            ViewBindingAdapter.setImageBitmap(this.closeIcon, viewModelLandImageLiveGetValue);
            ViewBindingAdapter.setImageBitmap(this.imageView, viewModelLandImageLiveGetValue);
            ViewBindingAdapter.setVisible(this.imageView, viewModelViewModelBitmapGetValueBindingAdapterViewVisibilityBindingAdapterGet);
            ViewBindingAdapter.setVisible(this.linearLayout, viewModelViewModelBitmapGetValueBindingAdapterViewVisibilityBindingAdapterGet);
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


        // Every source id forwards the clicked view to the same listener, so the handler tells
        // views apart by the View argument. A null listener or an id outside 1 to 6 makes the
        // click a no-op. The listener is copied to a local first so a concurrent setClickListener
        // cannot null it between the check and the call.
        switch(sourceId) {
            case 5: {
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
            case 1: {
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
            case 6: {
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
        }
    }
}
