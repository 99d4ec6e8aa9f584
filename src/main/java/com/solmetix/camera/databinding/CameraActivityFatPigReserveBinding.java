/*
 * Declares the binding surface for a camera reserve screen: one final field per view that binding
 * code writes to, plus two bindable variables, a FatPigReserveViewModel and a shared
 * View.OnClickListener. The constructor passes the binding component, root view and local field
 * count up to ViewDataBinding and then stores the views it is given. A concrete subclass locates
 * the views, supplies them here, and implements the two abstract setters, which change the
 * variables and schedule a rebind.
 */
package com.solmetix.camera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.appupdate.dialog.NumberProgressBar;
import com.solmetix.camera.fatpig.FatPigReserveViewModel;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraActivityFatPigReserveBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Marked nullable, so any code that reads this field must check it first.
   */
  @Nullable
  public final AppCompatImageView imageView;

  /**
   * Nullable; the implementation in this document always passes null for this view.
   */
  @Nullable
  public final AppCompatImageView imageViewOptional;

  @NonNull
  public final AppCompatImageView imageViewPrimary;

  @NonNull
  public final AppCompatTextView textViewLabel;

  @NonNull
  public final AppCompatTextView textViewAction;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout layoutControls;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final AppCompatImageView imageViewTop;

  @NonNull
  public final AppCompatImageView imageViewBottom;

  @NonNull
  public final AppCompatImageView imageViewMiddle;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView imageViewPreview;

  /**
   * Binding code reads this field during a rebind. Assign it through setViewModel, because a
   * direct assignment does not mark the binding dirty and so never refreshes the views.
   */
  @Bindable
  public FatPigReserveViewModel mViewModel;

  /**
   * Set through setClickListener for the same reason; every clickable view in the layout forwards
   * its clicks to this one listener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding and must cover every observable registration
   * id the subclass uses. The view arguments are stored in the order given, so a caller must pass
   * them in exactly this parameter order.
   */
  public CameraActivityFatPigReserveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, AppCompatImageView imageView,
      AppCompatImageView imageViewOptional, AppCompatImageView imageViewPrimary,
      AppCompatTextView textViewLabel, AppCompatTextView textViewAction, CameraView cameraView,
      ConstraintLayout layoutControls, ConstraintLayout layoutPanel, EditText editText,
      FrameLayout frameLayout, ImageButton imageButton, LinearLayout linearLayout,
      NumberProgressBar progressBar, TextView textViewStatus, TextView textViewSubtitle,
      AppCompatImageView imageViewTop, AppCompatImageView imageViewBottom,
      AppCompatImageView imageViewMiddle, VideoView videoView, ImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.imageViewOptional = imageViewOptional;
    this.imageViewPrimary = imageViewPrimary;
    this.textViewLabel = textViewLabel;
    this.textViewAction = textViewAction;
    this.cameraView = cameraView;
    this.layoutControls = layoutControls;
    this.layoutPanel = layoutPanel;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.textViewStatus = textViewStatus;
    this.textViewSubtitle = textViewSubtitle;
    this.imageViewTop = imageViewTop;
    this.imageViewBottom = imageViewBottom;
    this.imageViewMiddle = imageViewMiddle;
    this.videoView = videoView;
    this.imageViewPreview = imageViewPreview;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind, so views refresh
   * on the next frame rather than immediately.
   */
  public abstract void setViewModel(@Nullable FatPigReserveViewModel viewModel);

  /**
   * Same contract as setViewModel, but for the click listener shared by all clickable views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
