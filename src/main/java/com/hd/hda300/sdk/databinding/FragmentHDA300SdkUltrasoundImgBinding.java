/*
 * Abstract binding for the portrait ultrasound image screen. It holds final references to seven
 * views, including two image components each paired with its own auto-rate-size layout. It
 * declares no bindable variables, so callers use only the view fields.
 */
package com.hd.hda300.sdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

public abstract class FragmentHDA300SdkUltrasoundImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatAutoRateSizeLayout autoRateLayout;

  @NonNull
  public final MyImage myImage;

  @NonNull
  public final AppCompatAutoRateSizeLayout secondAutoRateLayout;

  @NonNull
  public final MyImage secondMyImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The subclass passes 0 for _localFieldCount and supplies each view by casting a slot of its
   * mapped bindings array.
   */
  public FragmentHDA300SdkUltrasoundImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, ConstraintLayout constraintLayout,
      AppCompatAutoRateSizeLayout autoRateLayout, MyImage myImage,
      AppCompatAutoRateSizeLayout secondAutoRateLayout, MyImage secondMyImage,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.autoRateLayout = autoRateLayout;
    this.myImage = myImage;
    this.secondAutoRateLayout = secondAutoRateLayout;
    this.secondMyImage = secondMyImage;
    this.relativeLayout = relativeLayout;
  }
}
