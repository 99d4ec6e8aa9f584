/*
 * Declares the view handles and the two bindable variables for the bio-safety camera screen, and
 * both binding classes below extend it. The constructor stores the eight views that a subclass
 * pulls out of its mapped view array. The two abstract setters are where a subclass records a new
 * click listener or view model and schedules a rebind.
 */
package com.solmetix.camera.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.camera.bio_safety.BioSafetyCameraViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class BioSafetyActivityCameraBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView captureIcon;

    @NonNull
    public final CheckBox flipCheckBox;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView rotateIcon;

    @NonNull
    public final ImageView overlayIcon;

    @NonNull
    public final TextView hintText;

    /**
     * Every tap on the capture, close, rotate and overlay icons is forwarded here by the
     * subclasses; while it is null those taps do nothing.
     */
    @Bindable
    public android.view.View.OnClickListener mClickListener;

    /**
     * Supplies the uploading, photo path and upload URL values; the subclass bindings accept null
     * and then bind defaults.
     */
    @Bindable
    public BioSafetyCameraViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; both subclasses
     * pass 3.
     */
    public BioSafetyActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, CameraView cameraView, ImageView captureIcon, CheckBox flipCheckBox,
            ImageView closeIcon, ImageView rotateIcon, ImageView overlayIcon, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.cameraView = cameraView;
        this.captureIcon = captureIcon;
        this.flipCheckBox = flipCheckBox;
        this.closeIcon = closeIcon;
        this.rotateIcon = rotateIcon;
        this.overlayIcon = overlayIcon;
        this.hintText = hintText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable BioSafetyCameraViewModel viewModel);
}
