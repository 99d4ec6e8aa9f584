/*
 * Abstract binding for the gestation measurement screen. It keeps final references to four views
 * of the layout plus two bindable variables: a play-tip enum and a click listener. A subclass
 * supplies the views through this constructor and implements the setters that feed new values into
 * the layout.
 */
package com.hd.hda300.sdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

public abstract class FragmentHDA300SdkGestationMeasureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatAutoRateSizeLayout autoRateLayout;

  @NonNull
  public final MyImage myImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Latest play tip. The subclass setter stores it here before flagging the visibility bindings
   * for the next pass.
   */
  @Bindable
  public VideoPlayTipEnum mVideoPlayTip;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array;
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  public FragmentHDA300SdkGestationMeasureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout,
      AppCompatAutoRateSizeLayout autoRateLayout, MyImage myImage, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.autoRateLayout = autoRateLayout;
    this.myImage = myImage;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setVideoPlayTip(@Nullable VideoPlayTipEnum videoPlayTip);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
