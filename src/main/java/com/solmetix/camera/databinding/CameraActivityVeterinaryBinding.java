/*
 * Declares the typed view references and the two bindable variables of the veterinary camera
 * layout. The implementing subclass locates the views, passes them in through the constructor in
 * parameter order, and implements both setters.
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

import com.solmetix.camera.veterinary.CameraVeterinaryViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraActivityVeterinaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView captureImageView;

  @Nullable
  public final AppCompatImageView overlayImageView;

  @NonNull
  public final AppCompatImageView boundaryImageView;

  @NonNull
  public final AppCompatImageView cameraFlashIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final AppCompatTextView backText;

  @Nullable
  public final AppCompatTextView flashText;

  @NonNull
  public final AppCompatTextView pictureText;

  @Nullable
  public final AppCompatTextView pneumoniaTypeText;

  @NonNull
  public final View imageMarkLayout;

  @Nullable
  public final AppCompatImageView markImageView;

  @NonNull
  public final AppCompatImageView tipImageView;

  @NonNull
  public final View bottomOperaLayout;

  @Nullable
  public final View topMaskView;

  @NonNull
  public final TextView bottomTipView;

  @Nullable
  public final TextView topTipsText;

  /**
   * Read by the subclass's executeBindings to fetch the preview bitmap, album bitmap and image
   * path LiveData; null makes all three read as absent.
   */
  @Bindable
  public CameraVeterinaryViewModel mViewModel;

  /**
   * Read when a click arrives rather than when bindings run, so replacing it needs no view update.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public CameraActivityVeterinaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton leftButton, AppCompatButton rightButton, AppCompatImageView imageView,
      AppCompatImageView captureImageView, AppCompatImageView overlayImageView,
      AppCompatImageView boundaryImageView, AppCompatImageView cameraFlashIcon,
      AppCompatImageView backIcon, CameraView cameraView, AppCompatTextView backText,
      AppCompatTextView flashText, AppCompatTextView pictureText,
      AppCompatTextView pneumoniaTypeText, View imageMarkLayout, AppCompatImageView markImageView,
      AppCompatImageView tipImageView, View bottomOperaLayout, View topMaskView,
      TextView bottomTipView, TextView topTipsText) {
    // _localFieldCount sets how many observable slots the base class keeps. The subclass passes 3,
    // one each for the preview bitmap, album bitmap and image path LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    // Argument order must match the subclass's casts; for example, leftButton comes from slot 14
    // and rightButton from slot 13 of its bindings array.
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.imageView = imageView;
    this.captureImageView = captureImageView;
    this.overlayImageView = overlayImageView;
    this.boundaryImageView = boundaryImageView;
    this.cameraFlashIcon = cameraFlashIcon;
    this.backIcon = backIcon;
    this.cameraView = cameraView;
    this.backText = backText;
    this.flashText = flashText;
    this.pictureText = pictureText;
    this.pneumoniaTypeText = pneumoniaTypeText;
    this.imageMarkLayout = imageMarkLayout;
    this.markImageView = markImageView;
    this.tipImageView = tipImageView;
    this.bottomOperaLayout = bottomOperaLayout;
    this.topMaskView = topMaskView;
    this.bottomTipView = bottomTipView;
    this.topTipsText = topTipsText;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind rather than updating
   * views directly.
   */
  public abstract void setViewModel(@Nullable CameraVeterinaryViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
