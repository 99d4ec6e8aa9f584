/*
 * Binds the camera watermark screen to a CameraViewModel. Six observable fields on the view model
 * are watched; each change sets a bit in mDirtyFlags and requests a rebind, and executeBindings
 * later turns the pending bits into visibility, image and text updates. Bits 0x1 to 0x10 and
 * 0x40000 stand for the observed fields, 0x20 for the click listener, 0x40 for the view model and
 * 0x80 for a full refresh; higher bits are only set inside one pass to choose drawables. Seven
 * click callbacks, each with its own id, forward to whatever mClickListener holds at click time.
 * Every change to mDirtyFlags after construction happens under the instance lock.
 */
package com.solmetix.watermark.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.watermark.BR;
import com.solmetix.watermark.camera.CameraViewModel;
import com.solmetix.watermark.generated.callback.OnClickListener;

import kotlin.Triple;

import unnamed.ViewBindingAdapter;
import unnamed.DrawableIds3;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.StringUtils;

public class WatermarkActivityCameraBindingImpl extends WatermarkActivityCameraBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and stored at fixed
        // indices 16 to 22 of the bindings array. The other non-root indices are filled from
        // binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds7.camera, 16);
        sViewsWithIds.put(ResourceIds7.layout_watermark, 17);
        sViewsWithIds.put(ResourceIds7.rv_take_photo, 18);
        sViewsWithIds.put(ResourceIds7.radio_yf, 19);
        sViewsWithIds.put(ResourceIds7.radio_by, 20);
        sViewsWithIds.put(ResourceIds7.radio_other, 21);
        sViewsWithIds.put(ResourceIds7.vs_model_download, 22);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x80.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root FrameLayout at index 0 of the bindings array.
     */
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The callback wrappers are created once in the constructor and never replaced. Their ids 1 to
     * 7 let _internalCallbackOnClick tell the sources apart.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Maps 24 slots, indices 0 to 23, from the inflated root, using sViewsWithIds for the views
     * found by id.
     */
    public WatermarkActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, sViewsWithIds));
    }
    public WatermarkActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, matching local field ids 0 to 5 in
        // onFieldChange. Each cast index must match the slot that mapBindings filled for that
        // view; for example, camera is slot 16 and imagePreview is slot 23.
        super(bindingComponent, root, 6
            , (com.otaliastudios.cameraview.CameraView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[19]
            , (com.solmetix.watermark.camera.weight.RecordView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views. The views
        // found by id at slots 16 to 22 carry no such tag and are left alone.
        this.imagePreview.setTag(null);
        this.ivPhotoWatermark.setTag(null);
        this.ivQualityStatus.setTag(null);
        this.ivSwitchCamera.setTag(null);
        this.ivFlash.setTag(null);
        this.ivSettings.setTag(null);
        this.ivClose.setTag(null);
        this.ivGallery.setTag(null);
        this.ivTakePhotoGuide.setTag(null);
        this.ivTakePhoto.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup.setTag(null);
        this.tvUploadTip.setTag(null);
        this.tvGuideText.setTag(null);
        this.tvRecordHint.setTag(null);
        this.tvStatusText.setTag(null);
        // Links the stub proxy to this binding, so a layout it inflates later can be bound from
        // here.
        this.vsModelDownload.setContainingBinding(this);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // Each wrapper calls _internalCallbackOnClick with its id. executeBindings attaches id 1
        // to ivFlash, 2 to ivSwitchCamera, 3 to ivSettings, 4 to ivGallery, 5 to ivTakePhoto, 6 to
        // ivClose and 7 to tvRecordHint.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full bind, so every view gets its initial state and its click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so other pending bits are dropped. This is harmless
                // because 0x80 is in every update mask used by executeBindings, so all views are
                // recomputed anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the click listener bit 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than clickListener and viewModel, telling the caller this
        // layout has no such variable. A value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration for
        // that field. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelWatermarkInfo((ObservableField<Triple<Boolean, Integer, String>>) object, fieldId);
            case 1 :
                return onChangeModelWatermarkText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelTipText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelRecordState((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelPhotoMode((ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelPhotoPath((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelWatermarkInfo(ObservableField<Triple<Boolean, Integer, String>> ModelWatermarkInfo, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField and ObservableInt send from
        // set) marks the bit. Any other property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelWatermarkText(ObservableField<String> ModelWatermarkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTipText(ObservableField<String> ModelTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelRecordState(ObservableInt ModelRecordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPhotoPath(ObservableField<String> ModelPhotoPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40000 is tested only by the last block of executeBindings, which also
                    // runs on 0x40 and 0x80.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPhotoMode(ObservableInt ModelPhotoMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 4 maps to bit 0x10, while slot 5 jumps to 0x40000.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once for the whole pass. A null model leaves every field null, and
        // each value below falls back to its default.
        CameraViewModel viewModel = mViewModel;
        int qualityLevel;
        boolean qualified;
        String photoPath;
        String tipText;
        boolean showQualityStatus;
        boolean showModeSelection;
        Drawable takePhotoDrawable;
        int photoMode;
        boolean photoModeBy;
        boolean showGuide;
        boolean showPhoto;
        boolean showTipText;

        // Mask 0xdf covers 0x1 to 0x10, 0x40 and 0x80, which is every source bit except the click
        // listener's 0x20. The callbacks read the listener at click time, so 0x20 needs no view
        // update.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Triple<Boolean, Integer, String>> modelWatermarkInfo = null;
                if (viewModel != null) {
                    // read ViewModel.watermarkInfo
                    modelWatermarkInfo = viewModel.getDiscernResult();
                }
                // Subscribes slot 0 to the current field object, replacing the previous
                // subscription when the view model has changed. A null field ends the
                // subscription.
                updateRegistration(0, modelWatermarkInfo);

                Triple<Boolean, Integer, String> modelWatermarkInfoGet = null;
                if (modelWatermarkInfo != null) {
                    // read ViewModel.watermarkInfo.get()
                    modelWatermarkInfoGet = modelWatermarkInfo.get();
                }
                // read ViewModel.watermarkInfo.get().second
                qualityLevel = ViewDataBinding.safeUnbox(modelWatermarkInfoGet != null ? modelWatermarkInfoGet.getSecond() : null);
                // A missing triple or a null second value unboxes to 0. Level 1 is qualified and
                // later picks the qualified icon. Any other level sets 0x4000, where level 2 picks
                // the unqualified icon and a level such as 0 leaves no icon.
                qualified = qualityLevel == 1;
                if (qualified) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            else {
                qualityLevel = 0;
                qualified = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> modelWatermarkText = null;
                if (viewModel != null) {
                    // read ViewModel.watermarkText
                    modelWatermarkText = viewModel.getPhotoPath();
                }
                // Slot 1 watches the field returned by getPhotoPath. Its string is both the image
                // source for ivPhotoWatermark and the visibility switch for three views.
                updateRegistration(1, modelWatermarkText);

                if (modelWatermarkText != null) {
                    photoPath = modelWatermarkText.get();
                }
                else {
                    photoPath = null;
                }
                // When StringUtils.isEmpty reports the path empty, the photo, close button and
                // take-photo button are all hidden.
                showPhoto = !StringUtils.isEmpty(photoPath);
            }
            else {
                photoPath = null;
                showPhoto = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> modelTipText = null;
                if (viewModel != null) {
                    // read ViewModel.tipText
                    modelTipText = viewModel.getTipText();
                }
                // Slot 2 watches the tip text; an empty or null tip hides the status line and the
                // divider.
                updateRegistration(2, modelTipText);

                if (modelTipText != null) {
                    tipText = modelTipText.get();
                }
                else {
                    tipText = null;
                }
                showTipText = !StringUtils.isEmpty(tipText);
            }
            else {
                tipText = null;
                showTipText = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableInt modelRecordState = null;
                if (viewModel != null) {
                    // read ViewModel.recordState
                    modelRecordState = viewModel.getRecordState();
                }
                // Slot 3 watches the record state; a missing field reads as 0.
                updateRegistration(3, modelRecordState);

                int recordState;
                if (modelRecordState != null) {
                    recordState = modelRecordState.get();
                }
                else {
                    recordState = 0;
                }
                // State 0 shows the mode selection views, state 1 the quality icon, and state 2
                // the complete icon on ivTakePhoto. Any other state, such as 3, hides both view
                // groups and shows the upload icon.
                boolean showComplete = recordState == 2;
                showQualityStatus = recordState == 1;
                showModeSelection = recordState == 0;
                dirtyFlags |= showComplete ? 0x20000L : 0x10000L;
                takePhotoDrawable = showComplete
                        ? ViewDataBinding.getDrawableFromResource(ivTakePhoto, DrawableIds3.watermark_img_complete)
                        : ViewDataBinding.getDrawableFromResource(ivTakePhoto, DrawableIds3.watermark_img_upload);
            }
            else {
                showModeSelection = false;
                takePhotoDrawable = null;
                showQualityStatus = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableInt modelPhotoMode = null;
                if (viewModel != null) {
                    // read ViewModel.photoMode
                    modelPhotoMode = viewModel.getRadioType();
                }
                updateRegistration(4, modelPhotoMode);

                if (modelPhotoMode != null) {
                    photoMode = modelPhotoMode.get();
                }
                else {
                    photoMode = 0;
                }
                // photoMode holds the id of a radio button and is compared with the ids of the
                // three buttons. The guide shows for any mode except radio_other, including the 0
                // read when the field is missing.
                photoModeBy = photoMode == ResourceIds7.radio_by;
                showGuide = photoMode != ResourceIds7.radio_other;
                if (photoModeBy) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            else {
                photoMode = 0;
                showGuide = false;
                photoModeBy = false;
            }
        }
        else {
            photoMode = 0;
            showGuide = false;
            showPhoto = false;
            qualityLevel = 0;
            qualified = false;
            showModeSelection = false;
            photoPath = null;
            tipText = null;
            showTipText = false;
            photoModeBy = false;
            takePhotoDrawable = null;
            showQualityStatus = false;
        }

        Drawable guideDrawable;
        // Bit 0x1000 is set in this pass only when the mode is not radio_by. In that case radio_yf
        // picks the second guide and any other mode picks none.
        if ((dirtyFlags & 0x1000L) != 0) {
            boolean photoModeYf = photoMode == ResourceIds7.radio_yf;
            dirtyFlags |= photoModeYf ? 0x800L : 0x400L;
            if (photoModeYf) {
                guideDrawable = ViewDataBinding.getDrawableFromResource(ivTakePhotoGuide, DrawableIds3.icon_take_photo_guide_2);
            }
            else {
                guideDrawable = null;
            }
        }
        else {
            guideDrawable = null;
        }
        Drawable qualityDrawable;
        // Bit 0x4000 marks a level other than 1 seen in this pass.
        if ((dirtyFlags & 0x4000L) != 0) {
            boolean unqualified = qualityLevel == 2;
            dirtyFlags |= unqualified ? 0x200L : 0x100L;
            if (unqualified) {
                qualityDrawable = ViewDataBinding.getDrawableFromResource(ivQualityStatus, DrawableIds3.watermark_ic_unqualified);
            }
            else {
                qualityDrawable = null;
            }
        }
        else {
            qualityDrawable = null;
        }
        // When the mode was recomputed and is radio_by, the first guide replaces the null from the
        // block above. Otherwise the drawable chosen there stays.
        long photoModeFlags = dirtyFlags & 0xd0L;
        if (photoModeFlags != 0) {
            if (photoModeBy) {
                guideDrawable = ViewDataBinding.getDrawableFromResource(ivTakePhotoGuide, DrawableIds3.icon_take_photo_guide_1);
            }
        }
        else {
            guideDrawable = null;
        }
        long watermarkInfoFlags = dirtyFlags & 0xc1L;
        // When the quality was recomputed and is level 1, the qualified icon replaces the null
        // from the block above. Otherwise the drawable chosen there stays.
        if (watermarkInfoFlags != 0) {
            if (qualified) {
                qualityDrawable = ViewDataBinding.getDrawableFromResource(ivQualityStatus, DrawableIds3.watermark_ic_qualified);
            }
        }
        else {
            qualityDrawable = null;
        }

        // Runs on a new photo path, a new view model or a full refresh. The path string goes
        // straight to the image loader.
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindingAdapter.setVisible(this.ivPhotoWatermark, showPhoto);
            ViewBindingAdapter.loadImage(this.ivPhotoWatermark, photoPath, null, null);
            ViewBindingAdapter.setVisible(this.ivClose, showPhoto);
            ViewBindingAdapter.setVisible(this.ivTakePhoto, showPhoto);
        }
        if (watermarkInfoFlags != 0) {
            // A null drawable clears the icon, as happens at level 0.
            ImageViewBindingAdapter.setImageDrawable(this.ivQualityStatus, qualityDrawable);
        }
        // Runs when the record state, the view model or a full refresh is pending.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setVisible(this.ivQualityStatus, showQualityStatus);
            ImageViewBindingAdapter.setImageDrawable(this.ivTakePhoto, takePhotoDrawable);
            ViewBindingAdapter.setVisible(this.radioGroup, showModeSelection);
            ViewBindingAdapter.setVisible(this.tvUploadTip, showModeSelection);
            ViewBindingAdapter.setVisible(this.tvRecordHint, showModeSelection);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers. This is
        // enough because the callback objects never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivSwitchCamera.setOnClickListener(mCallback2);
            this.ivFlash.setOnClickListener(mCallback1);
            this.ivSettings.setOnClickListener(mCallback3);
            this.ivClose.setOnClickListener(mCallback6);
            this.ivGallery.setOnClickListener(mCallback4);
            this.ivTakePhoto.setOnClickListener(mCallback5);
            this.tvRecordHint.setOnClickListener(mCallback7);
        }
        if (photoModeFlags != 0) {
            // The guide image and its text share the same visibility.
            ImageViewBindingAdapter.setImageDrawable(this.ivTakePhotoGuide, guideDrawable);
            ViewBindingAdapter.setVisible(this.ivTakePhotoGuide, showGuide);
            ViewBindingAdapter.setVisible(this.tvGuideText, showGuide);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The divider is shown or hidden together with the status text.
            TextViewBindingAdapter.setText(this.tvStatusText, tipText);
            ViewBindingAdapter.setVisible(this.tvStatusText, showTipText);
            ViewBindingAdapter.setVisible(this.viewDivider, showTipText);
        }
        // The photo taken shows under the watermark until it is retaken.
        if ((dirtyFlags & 0x400c0L) != 0) {
            // Slot 5 is registered here rather than inside the 0xdf branch, so its subscription is
            // renewed only when the path changes, the view model changes or a full refresh is
            // pending.
            ObservableField<String> modelIPhotoPath = viewModel != null ? viewModel.getIPhotoPath() : null;
            updateRegistration(5, modelIPhotoPath);
            String iPhotoPath = modelIPhotoPath != null ? modelIPhotoPath.get() : null;
            ViewBindingAdapter.setVisible(this.imagePreview, !StringUtils.isEmpty(iPhotoPath));
            // A non-empty path is wrapped in a File before loading; an empty path passes null
            // instead.
            ViewBindingAdapter.loadImage(this.imagePreview, StringUtils.isEmpty(iPhotoPath) ? null : new java.io.File(iPhotoPath), null, null);
        }
        // If the stub has already inflated its layout, that binding is brought up to date in the
        // same pass.
        if (vsModelDownload.getBinding() != null) {
            executeBindingsOn(vsModelDownload.getBinding());
        }
    }

    // Every callback id forwards the click to the bound click listener.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener receives the clicked view, not the id, so it must tell the sources apart by
        // the view. When no listener is set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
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
    // Setters
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Sets bit 0x20, which executeBindings does not test. The callbacks pick up the new
        // listener on the next click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solmetix.watermark.camera.CameraViewModel ViewModel) {
        // Sets bit 0x40, which is in every field mask, so the next pass rereads all six fields
        // from the new model and moves the subscriptions to them. With a null model the views fall
        // back to an empty path and tip, record state 0 and mode 0, which shows the mode selection
        // and the guide.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
