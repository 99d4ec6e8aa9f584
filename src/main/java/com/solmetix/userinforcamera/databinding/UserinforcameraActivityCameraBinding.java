package com.solmetix.userinforcamera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.solmetix.userinforcamera.UserInforCameraViewModel;

/**
 * Binding of the user-info camera layout (userinforcamera_activity_camera): the camera and the
 * watermark panel that is captured with the photo.
 */
public abstract class UserinforcameraActivityCameraBinding extends ViewDataBinding {

    @NonNull
    public final CameraView camera;

    @NonNull
    public final FrameLayout layWaterView;

    @Bindable
    public UserInforCameraViewModel mViewModel;

    @Bindable
    public View.OnClickListener mClick;

    protected UserinforcameraActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView camera, FrameLayout layWaterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.layWaterView = layWaterView;
    }

    @Nullable
    public UserInforCameraViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    public abstract void setViewModel(@Nullable UserInforCameraViewModel viewModel);

    public abstract void setClick(@Nullable View.OnClickListener click);
}
