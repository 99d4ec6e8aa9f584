/*
 * Declares the view fields and bindable state for bindings of a StyCameraViewModel camera layout:
 * a CameraView, five image views, a radio group with three radio buttons and a text view. The
 * constructor only stores the views it is handed and passes the component, root and local field
 * count up to ViewDataBinding. Subclasses implement the two setters that fill the view model and
 * click listener fields.
 */
package com.solmetix.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.camera.sty_camera.StyCameraViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraActivityStyCameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final AppCompatImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final AppCompatImageView imageViewThird;
    @NonNull
    public final AppCompatImageView imageViewFourth;
    @NonNull
    public final AppCompatImageView imageViewFifth;
    @NonNull
    public final RadioButton radioButtonFirst;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioButtonSecond;
    @NonNull
    public final RadioButton radioButtonThird;
    @NonNull
    public final AppCompatTextView textView;
    /**
     * Non-final so subclass setters can replace them; both start as null until set.
     */
    @Bindable
    public StyCameraViewModel mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;

    public CameraActivityStyCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, AppCompatImageView imageViewFirst, ImageView imageViewSecond, AppCompatImageView imageViewThird, AppCompatImageView imageViewFourth, AppCompatImageView imageViewFifth, RadioButton radioButtonFirst, RadioGroup radioGroup,
            RadioButton radioButtonSecond, RadioButton radioButtonThird, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.imageViewFifth = imageViewFifth;
        this.radioButtonFirst = radioButtonFirst;
        this.radioGroup = radioGroup;
        this.radioButtonSecond = radioButtonSecond;
        this.radioButtonThird = radioButtonThird;
        this.textView = textView;
    }

    /**
     * Both setters accept null, as their annotations state.
     */
    public abstract void setViewModel(@Nullable StyCameraViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
