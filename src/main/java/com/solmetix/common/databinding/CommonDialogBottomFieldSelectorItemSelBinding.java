package com.solmetix.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.common.widget.field.FieldEntity;

/**
 * A chip of the picked path: the field's title. Variables: itemData and itemClickListener.
 */
public abstract class CommonDialogBottomFieldSelectorItemSelBinding extends ViewDataBinding {
  @Bindable
  public FieldEntity mItemData;
  @Bindable
  public BaseBindingAdapter.OnItemListener<FieldEntity> mItemClickListener;

  public CommonDialogBottomFieldSelectorItemSelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
