/*
 * Holds typed references to the camera watermark screen's views and its two bindable variables,
 * the camera view model and a shared click listener. WatermarkActivityCameraBindingImpl locates
 * each view in the inflated layout and passes it to this constructor. It then fills the two
 * variables through its setters and keeps the views in step with the view model's observable
 * fields.
 */
package com.solmetix.watermark.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.solmetix.watermark.camera.CameraViewModel;
import com.solmetix.watermark.camera.weight.RecordView;
import com.otaliastudios.cameraview.CameraView;

public abstract class WatermarkActivityCameraBinding extends ViewDataBinding {

    /**
     * Source of the observable fields that the concrete binding reads while binding. Its setter
     * also marks the binding dirty and requests a rebind, so assigning this field directly skips
     * both.
     */
    @Bindable
    public CameraViewModel mViewModel;

    /**
     * Receives every click routed through the generated callbacks. It is read when the click
     * happens, so a new listener takes effect without rebinding the views.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Located by view id rather than by a binding tag, so no binding expression updates it.
     */
    @NonNull
    public final CameraView camera;

    /** The photo taken, under the watermark. */
    @NonNull
    public final AppCompatImageView imagePreview;

    /**
     * Shows the image named by the string from the view model's getPhotoPath, and is hidden when
     * that string is empty.
     */
    @NonNull
    public final AppCompatImageView ivPhotoWatermark;

    /** Qualified/unqualified quality indicator icon. */
    @NonNull
    public final AppCompatImageView ivQualityStatus;

    @NonNull
    public final AppCompatImageView ivSwitchCamera;

    @NonNull
    public final AppCompatImageView ivFlash;

    @NonNull
    public final AppCompatImageView ivSettings;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivGallery;

    /**
     * Its drawable and visibility follow the photo mode, which holds the id of the selected radio
     * button.
     */
    @NonNull
    public final AppCompatImageView ivTakePhotoGuide;

    /**
     * Shows the upload or complete icon depending on the record state, and is hidden when there is
     * no watermark photo path.
     */
    @NonNull
    public final AppCompatImageView ivTakePhoto;

    @NonNull
    public final RelativeLayout layoutWatermark;

    @NonNull
    public final RadioButton radioBy;

    /**
     * Visible only while the record state is 0, together with tvUploadTip and tvRecordHint.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioOther;

    @NonNull
    public final RadioButton radioYf;

    @NonNull
    public final RecordView rvTakePhoto;

    @NonNull
    public final AppCompatTextView tvUploadTip;

    @NonNull
    public final AppCompatTextView tvGuideText;

    @NonNull
    public final AppCompatTextView tvRecordHint;

    /**
     * Shows the view model's tip text; it and viewDivider are hidden when that text is empty.
     */
    @NonNull
    public final AppCompatTextView tvStatusText;

    /** Stub for the model download layout. */
    @NonNull
    public final ViewStubProxy vsModelDownload;

    @NonNull
    public final View viewDivider;

    /**
     * Registers the root view and the number of observed fields with ViewDataBinding, then stores
     * each view. The subclass passes these views cast from its mapped bindings array, so the
     * argument order must match the order of the casts there.
     */
    public WatermarkActivityCameraBinding(Object _bindingComponent,
                                          View _root,
                                          int _localFieldCount,
                                          CameraView camera,
                                          AppCompatImageView imagePreview,
                                          AppCompatImageView ivPhotoWatermark,
                                          AppCompatImageView ivQualityStatus,
                                          AppCompatImageView ivSwitchCamera,
                                          AppCompatImageView ivFlash,
                                          AppCompatImageView ivSettings,
                                          AppCompatImageView ivClose,
                                          AppCompatImageView ivGallery,
                                          AppCompatImageView ivTakePhotoGuide,
                                          AppCompatImageView ivTakePhoto,
                                          RelativeLayout layoutWatermark,
                                          RadioButton radioBy,
                                          RadioGroup radioGroup,
                                          RadioButton radioOther,
                                          RadioButton radioYf,
                                          RecordView rvTakePhoto,
                                          AppCompatTextView tvUploadTip,
                                          AppCompatTextView tvGuideText,
                                          AppCompatTextView tvRecordHint,
                                          AppCompatTextView tvStatusText,
                                          ViewStubProxy vsModelDownload,
                                          View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.imagePreview = imagePreview;
        this.ivPhotoWatermark = ivPhotoWatermark;
        this.ivQualityStatus = ivQualityStatus;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivFlash = ivFlash;
        this.ivSettings = ivSettings;
        this.ivClose = ivClose;
        this.ivGallery = ivGallery;
        this.ivTakePhotoGuide = ivTakePhotoGuide;
        this.ivTakePhoto = ivTakePhoto;
        this.layoutWatermark = layoutWatermark;
        this.radioBy = radioBy;
        this.radioGroup = radioGroup;
        this.radioOther = radioOther;
        this.radioYf = radioYf;
        this.rvTakePhoto = rvTakePhoto;
        this.tvUploadTip = tvUploadTip;
        this.tvGuideText = tvGuideText;
        this.tvRecordHint = tvRecordHint;
        this.tvStatusText = tvStatusText;
        this.vsModelDownload = vsModelDownload;
        this.viewDivider = viewDivider;
    }
}
