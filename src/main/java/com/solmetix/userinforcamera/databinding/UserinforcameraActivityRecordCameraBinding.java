package com.solmetix.userinforcamera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.solmetix.userinforcamera.RecordCameraViewModel;

/**
 * Binding of the record camera layout (userinforcamera_activity_record_camera): the camera, the
 * watermark panel that is captured with the photo, and its slogan image.
 */
public abstract class UserinforcameraActivityRecordCameraBinding extends ViewDataBinding {

    @NonNull
    public final CameraView camera;

    @NonNull
    public final ImageView ivSlogan;

    @NonNull
    public final FrameLayout layWaterView;

    @Bindable
    public RecordCameraViewModel mViewModel;

    @Bindable
    public View.OnClickListener mClickListener;

    protected UserinforcameraActivityRecordCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView camera, ImageView ivSlogan, FrameLayout layWaterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.ivSlogan = ivSlogan;
        this.layWaterView = layWaterView;
    }

    public abstract void setViewModel(@Nullable RecordCameraViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
