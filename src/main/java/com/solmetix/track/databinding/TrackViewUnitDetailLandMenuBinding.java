/*
 * Abstract data-binding class for a landscape menu layout. It holds final references to sixteen
 * views (six touch buttons, three click buttons, an image, two linear layouts and four text views)
 * plus two bindable listener variables. The views arrive through the constructor, which the
 * concrete subclass calls with casts from its mapped view array. The listeners are set later
 * through that subclass's setters and applied when its bindings execute.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class TrackViewUnitDetailLandMenuBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton touchButton1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton touchButton2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton touchButton3;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton touchButton4;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton touchButton5;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton touchButton6;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton clickButton1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton clickButton2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton clickButton3;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView clickImage;
  @NonNull
  public final android.widget.LinearLayout leftLayout;
  @NonNull
  public final android.widget.LinearLayout rightLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickText1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickText2;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickText3;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView clickText4;
  /**
   * Installed directly on all six touch buttons by executeBindings whenever it changes or all
   * bindings are invalidated, so a null value removes their touch listener.
   */
  @Bindable
  public android.view.View.OnTouchListener mTouchListener;
  /**
   * Never attached to a view itself: seven clickable views carry numbered callbacks that read this
   * field at click time, so a click goes to whatever listener is stored here then, and a null
   * value makes clicks do nothing.
   */
  @Bindable
  public android.view.View.OnClickListener mClickListener;

  /**
   * Stores each view exactly as passed, with no null checks. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the binding can watch; the subclass passes
   * 0 because it registers none.
   */
  public TrackViewUnitDetailLandMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton touchButton1, androidx.appcompat.widget.AppCompatButton touchButton2,
      androidx.appcompat.widget.AppCompatButton touchButton3, androidx.appcompat.widget.AppCompatButton touchButton4,
      androidx.appcompat.widget.AppCompatButton touchButton5, androidx.appcompat.widget.AppCompatButton touchButton6,
      androidx.appcompat.widget.AppCompatButton clickButton1, androidx.appcompat.widget.AppCompatButton clickButton2,
      androidx.appcompat.widget.AppCompatButton clickButton3, androidx.appcompat.widget.AppCompatImageView clickImage,
      android.widget.LinearLayout leftLayout, android.widget.LinearLayout rightLayout,
      androidx.appcompat.widget.AppCompatTextView clickText1, androidx.appcompat.widget.AppCompatTextView clickText2,
      androidx.appcompat.widget.AppCompatTextView clickText3, androidx.appcompat.widget.AppCompatTextView clickText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchButton1 = touchButton1;
    this.touchButton2 = touchButton2;
    this.touchButton3 = touchButton3;
    this.touchButton4 = touchButton4;
    this.touchButton5 = touchButton5;
    this.touchButton6 = touchButton6;
    this.clickButton1 = clickButton1;
    this.clickButton2 = clickButton2;
    this.clickButton3 = clickButton3;
    this.clickImage = clickImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.clickText1 = clickText1;
    this.clickText2 = clickText2;
    this.clickText3 = clickText3;
    this.clickText4 = clickText4;
  }
}
