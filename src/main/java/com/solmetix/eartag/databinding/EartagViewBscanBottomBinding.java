/*
 * Abstract binding for a bottom bar with left and right buttons, holding a bindable BScanViewModel
 * and a click listener. The subclass constructor supplies both buttons, and its setViewModel and
 * setClickListener implementations decide how these variables reach the views.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.show.BScanViewModel;

public abstract class EartagViewBscanBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton leftButton;
  @NonNull
  public final AppCompatButton rightButton;
  @Bindable
  public BScanViewModel mViewModel;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Both buttons are stored exactly as passed, with no null check here.
   */
  public EartagViewBscanBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton leftButton, AppCompatButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setViewModel(@Nullable BScanViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
