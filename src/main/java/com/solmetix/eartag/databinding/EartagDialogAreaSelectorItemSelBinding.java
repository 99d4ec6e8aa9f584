/*
 * Abstract base for the selected-area row binding. It keeps the row's single TextView, which the
 * subclass constructor passes in, plus the bindable area entity and click listener that the
 * implementing class assigns and binds to that view.
 */
package com.solmetix.eartag.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.entity.EartagAreaEntity;

public abstract class EartagDialogAreaSelectorItemSelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView textView;
  @Bindable
  public EartagAreaEntity mItem;

  @Bindable
  public BaseBindingAdapter.OnItemListener<EartagAreaEntity> mItemClickListener;

  public EartagDialogAreaSelectorItemSelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
