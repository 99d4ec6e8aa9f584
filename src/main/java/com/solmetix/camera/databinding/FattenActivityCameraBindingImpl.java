/*
 * Binds the fatten camera layout to a BioSafetyFattenCameraViewModel. It keeps the check box and
 * the uploadStatus LiveData in sync in both directions and shows imagePath in a text view. The
 * setters, the LiveData and the ObservableField only set bits in mDirtyFlags; executeBindings
 * takes and clears those bits, rereads what they cover and updates the views. The inverse listener
 * writes the user's check changes into uploadStatus, and that observer marks bit 0x1 so the next
 * pass pushes the value back to the box. Three views forward clicks through numbered relays to the
 * current clickListener.
 */
package com.solmetix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.camera.BR;
import com.solmetix.camera.generated.callback.OnClickListener;

import unnamed.ResourceIds5;

public class FattenActivityCameraBindingImpl extends FattenActivityCameraBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds5.camera, 6);
        sViewsWithIds.put(ResourceIds5.bottom_color, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * sourceIds as wired in executeBindings: 1 galleryImage, 2 nameText, 3 captureImage.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check box state back into viewModel.uploadStatus
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.uploadStatus
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUploadStatus = null;
            // viewModel
            com.solmetix.camera.fatten.BioSafetyFattenCameraViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUploadStatus = viewModel.getUploadStatus();

                if (viewModelUploadStatus != null) {
                    // This value reaches the observer registered at slot 0, which sets bit 0x1, so
                    // the next pass calls setChecked with the value just written.
                    viewModelUploadStatus.setValue((java.lang.Boolean) ((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FattenActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FattenActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the uploadStatus LiveData and slot 1 is the imagePath
        // ObservableField.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.captureImage.setTag(null);
        this.checkBox.setTag(null);
        this.galleryImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1b, 0x19, 0x1a, 0x10), so
                // setting it alone forces a full pass, including listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            setViewModel((com.solmetix.camera.fatten.BioSafetyFattenCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, because the relays read mClickListener at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.solmetix.camera.fatten.BioSafetyFattenCameraViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in both 0x19 and 0x1a, so a new or null viewModel rereads both
            // observables and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings. Any other slot returns
        // false without marking anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelImagePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUploadStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUploadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors the uploadStatus handler but sets bit 0x2 for the ObservableField.
     */
    public final boolean onChangeViewModelImagePath(androidx.databinding.ObservableField<java.lang.String> ViewModelImagePath, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes during this pass schedule another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImagePathGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImagePath = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUploadStatus = null;
        java.lang.Boolean viewModelUploadStatusGet = null;
        com.solmetix.camera.fatten.BioSafetyFattenCameraViewModel viewModel = mViewModel;
        boolean ViewModelUploadStatusGet = false;

        // 0x1b is the uploadStatus, imagePath, viewModel and invalidateAll bits; a
        // clickListener-only change skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadStatus
                        viewModelUploadStatus = viewModel.getUploadStatus();
                    }
                    // The LiveData uses updateLiveDataRegistration while the ObservableField
                    // further down uses updateRegistration, because each kind of observable needs
                    // its own observer type.
                    updateLiveDataRegistration(0, viewModelUploadStatus);


                    if (viewModelUploadStatus != null) {
                        // read viewModel.uploadStatus.getValue()
                        viewModelUploadStatusGet = viewModelUploadStatus.getValue();
                    }


                    // read ViewModelUploadStatusGet
                    ViewModelUploadStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUploadStatusGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagePath
                        viewModelImagePath = viewModel.getImagePath();
                    }
                    updateRegistration(1, viewModelImagePath);


                    if (viewModelImagePath != null) {
                        // read viewModel.imagePath.get()
                        viewModelImagePathGet = viewModelImagePath.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.captureImage.setOnClickListener(mCallback3);
            // A null OnCheckedChangeListener plus the inverse listener means check changes flow
            // only into uploadStatus.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            this.galleryImage.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: uploadStatus becomes true and sets 0x1. 0x1 & 0x19 is nonzero, so
            // setChecked(true) runs; 0x1 & 0x1a is zero, so the imagePath text is left alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, ViewModelUploadStatusGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null viewModel or imagePath value is passed through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelImagePathGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Each sourceId from 1 to 3 forwards the clicked View to the listener; a null listener
        // drops the click and an unknown id does nothing.
        switch(sourceId) {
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadStatus
        flag 1 (0x2L): viewModel.imagePath
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
