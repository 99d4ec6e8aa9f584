package com.solmetix.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of CommonItemView's row: the required marker, the left label, the right text or the
 * input box, and the divider. The layout has no variables.
 */
public abstract class CommonLayoutItemViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;
  @NonNull
  public final View lineView;
  @NonNull
  public final TextView tvLeft;
  @NonNull
  public final TextView tvMust;
  @NonNull
  public final TextView tvRight;

  public CommonLayoutItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, View lineView, TextView tvLeft, TextView tvMust, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.lineView = lineView;
    this.tvLeft = tvLeft;
    this.tvMust = tvMust;
    this.tvRight = tvRight;
  }
}
