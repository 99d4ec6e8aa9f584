/*
 * Base type for a recording screen's binding that holds fixed references to its views and the two
 * bound variables, a CameraRadiotubeViewModel and a click listener. A subclass implements the two
 * abstract setters and fills the view fields through this constructor.
 */
package com.solmetix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.camera.radiotube.CameraRadiotubeViewModel;
import com.otaliastudios.cameraview.CameraView;

/**
 * Extends ViewDataBinding, which provides the rebind scheduling and observable registration that
 * subclasses use to keep these views in step with the bound variables.
 */
public abstract class CameraActivityRadiotubeBinding extends ViewDataBinding {

    /**
     * Bound variables written by the subclass setters; they may be null until a caller sets them.
     */
    @Bindable
    public CameraRadiotubeViewModel mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;

    @NonNull
    public final AppCompatButton startButton;
    @NonNull
    public final AppCompatButton stopButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView flashIcon;
    @NonNull
    public final AppCompatImageView switchIcon;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final View recordIndicator;
    @NonNull
    public final AppCompatImageView previewImage;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView statusText;

    /**
     * Stores each supplied view as-is; interfaceId is passed to ViewDataBinding as the number of
     * observable slots the subclass will register.
     */
    public CameraActivityRadiotubeBinding(Object bindingComponent
                                          , View rootView
                                          , int interfaceId
                                          , AppCompatButton startButton
                                          , AppCompatButton stopButton
                                          , AppCompatImageView closeIcon
                                          , AppCompatImageView flashIcon
                                          , AppCompatImageView switchIcon
                                          , CameraView cameraView
                                          , AppCompatTextView titleText
                                          , AppCompatTextView timeText
                                          , View recordIndicator
                                          , AppCompatImageView previewImage
                                          , View overlay
                                          , TextView statusText
    ) {
        super(bindingComponent, rootView, interfaceId);
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.closeIcon = closeIcon;
        this.flashIcon = flashIcon;
        this.switchIcon = switchIcon;
        this.cameraView = cameraView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.recordIndicator = recordIndicator;
        this.previewImage = previewImage;
        this.overlay = overlay;
        this.statusText = statusText;
    }
    /**
     * Subclasses store the value, mark it dirty and request a rebind; null is accepted for both
     * variables.
     */
    public abstract void setViewModel(@Nullable CameraRadiotubeViewModel ViewModel);
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
