/*
 * Abstract binding for the video playback screen. It holds final references to ten views: a
 * constraint container, an auto-rate-size layout and image component, four image views, two text
 * views and a seek bar. It also holds two bindable variables, a play-tip enum and a click
 * listener. A subclass fills the view references through this constructor and implements the
 * setters that callers use to push the tip and listener into the layout.
 */
package com.hd.hda300.sdk.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

public abstract class FragmentHDA300SdkVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatAutoRateSizeLayout autoRateLayout;

  @NonNull
  public final MyImage myImage;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final AppCompatImageView fourthImageView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Latest play tip for this layout. Like the other measurement bindings, it is declared nullable
   * through its setter.
   */
  @Bindable
  public VideoPlayTipEnum mVideoPlayTip;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * All ten views must be passed in parameter order. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  public FragmentHDA300SdkVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout,
      AppCompatAutoRateSizeLayout autoRateLayout, MyImage myImage, AppCompatImageView firstImageView,
      AppCompatImageView secondImageView, AppCompatImageView thirdImageView,
      AppCompatImageView fourthImageView, AppCompatTextView firstTextView,
      AppCompatTextView secondTextView, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.autoRateLayout = autoRateLayout;
    this.myImage = myImage;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.seekBar = seekBar;
  }

  /**
   * The subclass implementation decides how the listener reaches the views. This class only
   * declares the abstract setter.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setVideoPlayTip(@Nullable VideoPlayTipEnum videoPlayTip);
}
