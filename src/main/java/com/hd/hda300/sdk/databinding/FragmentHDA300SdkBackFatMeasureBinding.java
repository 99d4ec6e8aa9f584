/*
 * Abstract binding for the back-fat measurement screen. It holds final references to five views of
 * the inflated layout and three bindable variables: a play-tip enum, a back-fat value string and a
 * click listener. A subclass fills the view references through this constructor and implements the
 * three setters, which callers use to push new values into the layout.
 */
package com.hd.hda300.sdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

public abstract class FragmentHDA300SdkBackFatMeasureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backFatValueText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatAutoRateSizeLayout autoRateLayout;

  @NonNull
  public final MyImage myImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Current play tip; the subclass setter stores it here before marking its dirty bit and
   * requesting a rebind.
   */
  @Bindable
  public VideoPlayTipEnum mVideoPlayTip;

  /**
   * Text shown in backFatValueText on the next binding pass; null is allowed.
   */
  @Bindable
  public String mBackFatValue;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  public FragmentHDA300SdkBackFatMeasureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView backFatValueText,
      ConstraintLayout constraintLayout, AppCompatAutoRateSizeLayout autoRateLayout,
      MyImage myImage, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backFatValueText = backFatValueText;
    this.constraintLayout = constraintLayout;
    this.autoRateLayout = autoRateLayout;
    this.myImage = myImage;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setVideoPlayTip(@Nullable VideoPlayTipEnum videoPlayTip);

  public abstract void setBackFatValue(@Nullable String backFatValue);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
