/*
 * Binds the landscape veterinary camera layout to a CameraVeterinaryNViewModel and to one shared
 * click listener. Setters and LiveData change handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and rereads only the LiveData covered
 * by set bits, where the viewModel and invalidateAll bits cover all of them. It then pushes the
 * values into the preview bitmap and into setVisible calls. Five views are wired once to numbered
 * relays that all funnel through _internalCallbackOnClick into whichever clickListener is current
 * at click time. The constructor fills every view field from the mapBindings array before
 * invalidateAll schedules the first full bind.
 */
package com.solmetix.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.camera.BR;
import com.solmetix.camera.generated.callback.OnClickListener;

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

/**
 * Implements OnClickListener.Listener so that each mCallbackN relay can call back into
 * _internalCallbackOnClick with its own number.
 */
public class CameraActivityVeterinaryNewBindingLandImpl extends CameraActivityVeterinaryNewBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 26 of the 27-slot bindings array built by mapBindings. The
     * casts in the array constructor must use the same slot numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds5.camera_preview_view, 14);
        sViewsWithIds.put(ResourceIds5.camera_iv_pneumonia_boundary, 15);
        sViewsWithIds.put(ResourceIds5.fl_img_mark, 16);
        sViewsWithIds.put(ResourceIds5.tv_mark, 17);
        sViewsWithIds.put(ResourceIds5.camera_iv_pneumonia_outline, 18);
        sViewsWithIds.put(ResourceIds5.un_cut_open, 19);
        sViewsWithIds.put(ResourceIds5.tv_un_cut_open, 20);
        sViewsWithIds.put(ResourceIds5.cut_open, 21);
        sViewsWithIds.put(ResourceIds5.tv_cut_open, 22);
        sViewsWithIds.put(ResourceIds5.v_stomach, 23);
        sViewsWithIds.put(ResourceIds5.rl_bottom_opera, 24);
        sViewsWithIds.put(ResourceIds5.camera_tv_flash, 25);
        sViewsWithIds.put(ResourceIds5.camera_tv_back, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * One relay per wired view, where the number is the sourceId passed back: 1 shutterImage, 2
     * leftIconButton, 3 rightIconButton, 4 secondaryButton, 5 primaryButton.
     */
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    public CameraActivityVeterinaryNewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a bindings array of 27 slots (indices 0 to 26, the highest being the tv_back
        // entry in sViewsWithIds) and hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public CameraActivityVeterinaryNewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields, matching localFieldId 0 to 3 in onFieldChange and
        // the registration slots used in executeBindings. The remaining arguments hand the base
        // class its view fields by bindings slot.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.otaliastudios.cameraview.CameraView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , null
            , (android.view.View) bindings[24]
            , (com.solmetix.common.widget.RecycleTabLayout) bindings[6]
            , null
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            );
        // Clears each bound view's tag once the view has been taken from bindings.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rightIconButton.setTag(null);
        this.leftIconButton.setTag(null);
        this.bottomGroup.setTag(null);
        this.shutterImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tabLayout.setTag(null);
        // Attaches this binding to root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first bind; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.solmetix.camera.veterinary.CameraVeterinaryNViewModel) variable);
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.solmetix.camera.veterinary.CameraVeterinaryNViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBitmapData((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelOtherData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIntestineData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStomachData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1; any other fieldId is reported as
     * unhandled. The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeViewModelBitmapData(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelBitmapData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOtherData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtherData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIntestineData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIntestineData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStomachData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStomachData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the flags under the lock. A change arriving during this pass then sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOtherData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStomachData = null;
        java.lang.Boolean viewModelIntestineDataGet = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelBitmapData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIntestineData = null;
        boolean viewModelBitmapDataGetNotNull = false;
        java.lang.Boolean viewModelStomachDataGet = null;
        android.graphics.Bitmap viewModelBitmapDataGet = null;
        boolean viewModelIntestineDataGetUnboxed = false;
        // Reads mViewModel once, so every block below works on the same instance even if
        // setViewModel runs meanwhile.
        com.solmetix.camera.veterinary.CameraVeterinaryNViewModel viewModel = mViewModel;
        boolean viewModelOtherDataGetUnboxed = false;
        java.lang.Boolean viewModelOtherDataGet = null;
        boolean viewModelStomachDataGetUnboxed = false;
        boolean viewModelBitmapDataGetNull = false;

        // 0x6f is the four LiveData bits plus the viewModel and invalidateAll bits. When only 0x10
        // is set, no LiveData is read at all.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a bitmapData change sets 0x1, and 0x1 & 0x61 is nonzero, so this block and
            // the bitmap updates below run. A stomachData change (0x8) skips this block because
            // 0x8 & 0x61 is zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bitmapData
                        viewModelBitmapData = viewModel.getBitmapData();
                    }
                    // Registration runs even when viewModelBitmapData is null, so the observed
                    // slot always follows the current viewModel. With a null viewModel the
                    // getValue steps are skipped and the values stay null.
                    updateLiveDataRegistration(0, viewModelBitmapData);


                    if (viewModelBitmapData != null) {
                        // read viewModel.bitmapData.getValue()
                        viewModelBitmapDataGet = viewModelBitmapData.getValue();
                    }


                    // read viewModel.bitmapData.getValue() == null
                    viewModelBitmapDataGetNull = viewModelBitmapDataGet == null;
                    // read viewModel.bitmapData.getValue() != null
                    viewModelBitmapDataGetNotNull = viewModelBitmapDataGet != null;
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherData
                        viewModelOtherData = viewModel.getOtherData();
                    }
                    updateLiveDataRegistration(1, viewModelOtherData);


                    if (viewModelOtherData != null) {
                        // read viewModel.otherData.getValue()
                        viewModelOtherDataGet = viewModelOtherData.getValue();
                    }


                    // read ViewModelOtherDataGet
                    viewModelOtherDataGetUnboxed = ViewDataBinding.safeUnbox(viewModelOtherDataGet);
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.intestineData
                        viewModelIntestineData = viewModel.getIntestineData();
                    }
                    updateLiveDataRegistration(2, viewModelIntestineData);


                    if (viewModelIntestineData != null) {
                        // read viewModel.intestineData.getValue()
                        viewModelIntestineDataGet = viewModelIntestineData.getValue();
                    }


                    // read ViewModelIntestineDataGet
                    viewModelIntestineDataGetUnboxed = ViewDataBinding.safeUnbox(viewModelIntestineDataGet);
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stomachData
                        viewModelStomachData = viewModel.getStomachData();
                    }
                    updateLiveDataRegistration(3, viewModelStomachData);


                    if (viewModelStomachData != null) {
                        // read viewModel.stomachData.getValue()
                        viewModelStomachDataGet = viewModelStomachData.getValue();
                    }


                    // read ViewModelStomachDataGet
                    viewModelStomachDataGetUnboxed = ViewDataBinding.safeUnbox(viewModelStomachDataGet);
            }
        }
        // The relays never change, so they are installed only on the invalidateAll pass; later
        // listener swaps go through mClickListener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback4);
            this.rightIconButton.setOnClickListener(mCallback3);
            this.leftIconButton.setOnClickListener(mCallback2);
            this.shutterImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setVisible(this.bottomGroup, viewModelOtherDataGetUnboxed);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdapter.setImageBitmap(this.mboundView1, viewModelBitmapDataGet);
            // With a bitmap present, mboundView1, mboundView11 and mboundView2 get true and
            // mboundView7 and tabLayout get false. With no bitmap, each view gets the opposite
            // value.
            ViewBindingAdapter.setVisible(this.mboundView1, viewModelBitmapDataGetNotNull);
            ViewBindingAdapter.setVisible(this.mboundView11, viewModelBitmapDataGetNotNull);
            ViewBindingAdapter.setVisible(this.mboundView2, viewModelBitmapDataGetNotNull);
            ViewBindingAdapter.setVisible(this.mboundView7, viewModelBitmapDataGetNull);
            ViewBindingAdapter.setVisible(this.tabLayout, viewModelBitmapDataGetNull);
        }
        // 0x64 covers intestineData, viewModel and invalidateAll, so only those three bits reach
        // mboundView4.
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindingAdapter.setVisible(this.mboundView4, viewModelIntestineDataGetUnboxed);
        }
        // 0x68 covers stomachData, viewModel and invalidateAll. A lone stomachData change updates
        // mboundView5 and nothing else.
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.setVisible(this.mboundView5, viewModelStomachDataGetUnboxed);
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



        // Every sourceId from 1 to 5 does the same thing: it forwards the clicked View, so one
        // listener can tell the five views apart. A null listener drops the click, and an unknown
        // sourceId does nothing.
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
            case 5: {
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
        flag 0 (0x1L): viewModel.bitmapData
        flag 1 (0x2L): viewModel.otherData
        flag 2 (0x4L): viewModel.intestineData
        flag 3 (0x8L): viewModel.stomachData
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
