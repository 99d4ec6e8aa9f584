/*
 * Declares the views and bindable variables of the fatten camera layout binding. A subclass passes
 * the views in through the constructor and implements the two setters, which record the change and
 * schedule a rebind.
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

import com.solmetix.camera.fatten.BioSafetyFattenCameraViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class FattenActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView captureImage;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView galleryImage;
    @NonNull
    public final TextView nameText;
    /**
     * Assigned by the subclass's setViewModel and read during binding and by its check-box
     * listener.
     */
    @Bindable
    public BioSafetyFattenCameraViewModel mViewModel;
    /**
     * Read by the subclass's click relays each time a click happens, so replacing it needs no
     * rewiring of views.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount sizes the observer slots that the subclass registers its observables into.
     */
    public FattenActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, CameraView cameraView, ImageView captureImage, CheckBox checkBox, ImageView galleryImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.cameraView = cameraView;
        this.captureImage = captureImage;
        this.checkBox = checkBox;
        this.galleryImage = galleryImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable BioSafetyFattenCameraViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
