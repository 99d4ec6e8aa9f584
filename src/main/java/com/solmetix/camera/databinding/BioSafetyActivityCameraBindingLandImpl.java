/*
 * Connects the camera layout to a BioSafetyCameraViewModel and one click listener, using a
 * dirty-bit scheme. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates only the affected views.
 * The photo path string controls which icons and labels are shown, the upload URL becomes
 * hintText's text, and the uploading LiveData moves both ways through flipCheckBox. Four icon taps
 * return through _internalCallbackOnClick and are forwarded to the current click listener.
 */
package com.solmetix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.solmetix.camera.BR;
import com.solmetix.camera.bio_safety.BioSafetyCameraViewModel;

import unnamed.ViewBindingAdapter;
import unnamed.ViewIds;

/**
 * Acting as the callback Listener lets each wrapped icon tap arrive as a numbered source id
 * instead of needing its own listener class.
 */
public class BioSafetyActivityCameraBindingLandImpl extends BioSafetyActivityCameraBinding implements com.solmetix.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with ViewIds.camera carries no binding tag, so mapBindings locates it by id and
        // puts it in slot 12, where the constructor expects a CameraView.
        sViewsWithIds.put(ViewIds.camera, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 2 to 5 hold views driven only by the photo path: car_number, come_inspect, the red
     * frame label and fat_condition, in that order.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView5;
    /**
     * Source ids are capture 4, close 2, rotate 3, overlay 1. The id only picks a switch case, and
     * all cases call the same listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // listeners
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        // Fires on every check change of flipCheckBox once setListeners has connected it, and
        // stores isChecked in viewModel.uploading. If the view model or its LiveData is null, the
        // new state is kept nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.uploading.value
            boolean isUploadingViewModelValue = flipCheckBox.isChecked();
            // viewModel
            BioSafetyCameraViewModel viewModel = mViewModel;
            // viewModel.uploading
            MutableLiveData<Boolean> viewModelUploading = null;
            if (viewModel != null) {
                viewModelUploading = viewModel.getUploading();
                if (viewModelUploading != null) {
                    viewModelUploading.setValue(isUploadingViewModelValue);
                }
            }
        }
    };

    /**
     * mapBindings fills 13 slots: slots 0 to 11 from the layout's binding tags, and slot 12 from
     * sViewsWithIds.
     */
    public BioSafetyActivityCameraBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public BioSafetyActivityCameraBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots used by executeBindings: 0 uploading, 1 photo path, 2
        // upload URL.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (com.otaliastudios.cameraview.CameraView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags that mapBindings used to find each view; the fields keep the
        // references from here on.
        this.leftIcon.setTag(null);
        this.captureIcon.setTag(null);
        this.flipCheckBox.setTag(null);
        this.closeIcon.setTag(null);
        this.rotateIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.overlayIcon.setTag(null);
        this.hintText.setTag(null);
        // Attaches this binding to the root view, where DataBindingUtil.getBinding(root) can later
        // find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.solmetix.camera.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.solmetix.camera.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.solmetix.camera.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.solmetix.camera.generated.callback.OnClickListener(this, 1);
        // Placed after every view field and callback is assigned, because the first bind pass it
        // schedules uses them all.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x20, since that bit appears in every mask of executeBindings and
     * so forces a complete refresh plus listener attachment. During construction it also replaces
     * the all-ones initial mDirtyFlags value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work for any set bit, including a lone 0x8 from setClickListener, which
     * executeBindings does not act on.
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
     * Dispatches by BR id to the two typed setters. Any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BioSafetyCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Its 0x8 bit is absent from every mask in executeBindings, so no view is rebound. Taps still
     * reach the new listener, because _internalCallbackOnClick reads mClickListener when each tap
     * happens.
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
     * 0x10 appears in all three data masks. Swapping the view model, or clearing it to null,
     * re-reads uploading, photo path and upload URL and re-points each registration at the new
     * objects.
     */
    @Override
    public void setViewModel(@Nullable BioSafetyCameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Translates a registration slot into its dirty bit: 0 uploading, 1 photo path, 2 upload URL.
     * A true result makes the base class request a rebind; unknown slots give false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData updates are reported with BR._all, which marks 0x1. Any other fieldId is ignored,
     * and no rebind follows.
     */
    public final boolean onLiveDataChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the photo path field. Its set notifies with BR._all, and marking 0x2
     * re-evaluates every path-driven visibility.
     */
    public final boolean onStatusChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the upload URL field; 0x4 leads only to a new hintText value.
     */
    public final boolean onHintChanged(ObservableField<String> Field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots mDirtyFlags and resets it inside one synchronized block, so a concurrent change
     * sets a new bit for the next pass rather than vanishing. Reads happen per dirty mask, and
     * view writes follow once all reads are finished.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visibleFatCondition = false;
        boolean flipCheckBoxIsUploadingIsChecked = false;
        java.lang.String hint = null;
        java.lang.String modelPhotoPathGetValue = null;
        boolean visibleComeInspect = false;
        boolean modelPhotoPathCarNumber = false;
        boolean visibleCarEnd = false;
        boolean modelPhotoPathCarEndGetValueEqualsCarEnd = false;
        com.solmetix.camera.bio_safety.BioSafetyCameraViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUploading = null;
        boolean visibleClose = false;
        java.lang.String redFrameTextStr = null;
        boolean modelPhotoPathWatermarkFront = false;
        java.lang.Boolean viewModelUploadingGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhotoPath = null;
        boolean modelPhotoPathCarEndRedColorVisibleNextRedColor = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUploadUrl = null;
        boolean modelPhotoPathCarHead = false;

        // Mask 0x37 joins uploading, photo path, upload URL, view model and full rebind. A change
        // limited to the click listener bit skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // If the view model is null, slot 0 is updated with null, releasing any earlier
            // observer, and the check state unboxes to false. Values in this LiveData slot are
            // observed only after a lifecycle owner is set on the binding.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploading
                        viewModelUploading = viewModel.getUploading();
                    }
                    updateLiveDataRegistration(0, viewModelUploading);


                    if (viewModelUploading != null) {
                        // read viewModel.uploading.getValue()
                        viewModelUploadingGetValue = viewModelUploading.getValue();
                    }


                    // read viewModel.uploading.getValue().booleanValue()
                    flipCheckBoxIsUploadingIsChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUploadingGetValue);
            }
            // Each flag below is an exact, case-sensitive string match. Example: "watermark_front"
            // sets only modelPhotoPathWatermarkFront, so overlayIcon is shown, and visibleClose
            // stays true because fat_condition is false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photoPath
                        viewModelPhotoPath = viewModel.getPhotoPath();
                    }
                    updateRegistration(1, viewModelPhotoPath);


                    if (viewModelPhotoPath != null) {
                        // read viewModel.photoPath.get()
                        modelPhotoPathGetValue = viewModelPhotoPath.get();
                    }


                    // read model.photoPath == 'car_number'
                    modelPhotoPathCarNumber = "car_number".equals(modelPhotoPathGetValue);
                    // read model.photoPath == 'car_head'
                    modelPhotoPathCarEndRedColorVisibleNextRedColor = "car_head".equals(modelPhotoPathGetValue);
                    // read model.photoPath == 'come_inspect'
                    visibleComeInspect = "come_inspect".equals(modelPhotoPathGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelPhotoPathCarEndRedColorVisibleNextRedColor) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // These calls are made on the string itself, so this check keeps a null path from
                // throwing. With a null path, fat_condition, watermark_front and car_end remain
                // false.
                if (modelPhotoPathGetValue != null) {
                    // read viewModel.photoPath.get().equals('fat_condition')
                    visibleFatCondition = modelPhotoPathGetValue.equals("fat_condition");
                    // read viewModel.photoPath.get().equals('watermark_front')
                    modelPhotoPathWatermarkFront = modelPhotoPathGetValue.equals("watermark_front");
                    // read viewModel.photoPath.get().equals('car_end')
                    modelPhotoPathCarEndGetValueEqualsCarEnd = modelPhotoPathGetValue.equals("car_end");
                }
                // These two bits live only in the local flags copy and mark whether the path
                // equals car_end; 0x40 lets the later car_head check run.
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelPhotoPathCarEndGetValueEqualsCarEnd) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.photoPath == 'car_head' ? '红色框为车头位置大小' : '红色框为车尾位置大小'
                    redFrameTextStr = (modelPhotoPathCarEndRedColorVisibleNextRedColor) ? ("红色框为车头位置大小") : ("红色框为车尾位置大小");
                    // read model.photoPath == 'fat_condition' ? 'gone' : 'vib'
                    visibleClose = (visibleFatCondition) ? (false) : (true);
            }
            // hintText receives this value, or null when the view model or its upload URL field is
            // absent.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadUrl
                        viewModelUploadUrl = viewModel.getUploadUrl();
                    }
                    updateRegistration(2, viewModelUploadUrl);


                    if (viewModelUploadUrl != null) {
                        // read viewModel.uploadUrl.get()
                        hint = viewModelUploadUrl.get();
                    }
            }
        }
        // car_head is only checked when the path is not car_end
        if ((dirtyFlags & 0x40L) != 0 && modelPhotoPathGetValue != null) {
            // Example: "car_head" fails the car_end test, so 0x40 is set and this returns true,
            // making visibleCarEnd true. "come_inspect" also gets 0x40, but this returns false, so
            // the label view gets visibleCarEnd false.
            modelPhotoPathCarHead = modelPhotoPathGetValue.equals("car_head");
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // the red frame text shows for car_end or car_head
            visibleCarEnd = (modelPhotoPathCarEndGetValueEqualsCarEnd) ? (true) : (modelPhotoPathCarHead);
        }
        // Every path-driven view is written in this single block, so all of them follow the same
        // snapshot of the path.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setVisible(this.leftIcon, visibleFatCondition);
            ViewBindingAdapter.setVisible(this.closeIcon, visibleClose);
            ViewBindingAdapter.setVisible(this.rotateIcon, visibleFatCondition);
            ViewBindingAdapter.setVisible(this.mboundView2, modelPhotoPathCarNumber);
            ViewBindingAdapter.setVisible(this.mboundView3, visibleComeInspect);
            // car_head selects the first label string; every other path, null included, selects
            // the second, which is the one shown for car_end.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, redFrameTextStr);
            ViewBindingAdapter.setVisible(this.mboundView4, visibleCarEnd);
            ViewBindingAdapter.setVisible(this.mboundView5, visibleFatCondition);
            ViewBindingAdapter.setVisible(this.overlayIcon, modelPhotoPathWatermarkFront);
        }
        // Runs only on a full rebind (0x20). The final callbacks look up mClickListener on each
        // tap, so later setter calls do not require attaching them again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.captureIcon.setOnClickListener(mCallback5);
            // A null change listener plus checkedListener sends each user toggle back to the view
            // model; setChecked below carries changes the other way.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.flipCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            this.closeIcon.setOnClickListener(mCallback3);
            this.rotateIcon.setOnClickListener(mCallback4);
            this.overlayIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null uploading value unboxes to false, so the box shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.flipCheckBox, flipCheckBoxIsUploadingIsChecked);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Only a view model with a non-null upload URL field gives hintText a non-null value
            // in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hint);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        // All four ids take the same path to mClickListener.onClick, so the tapped icon is
        // identified only by the View passed along.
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
    // dirty flag
    // 0x1 uploading, 0x2 photo path, 0x4 upload URL, 0x8 click listener, 0x10 view model, 0x20 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
