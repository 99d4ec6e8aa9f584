package com.solmetix.common.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.common.widget.field.FieldEntity;

/**
 * A row of the field list: the field's title, with a check icon while it is selected. Variables: itemData and itemClickListener.
 */
public abstract class CommonDialogBottomFieldSelectorItemBinding extends ViewDataBinding {
  @Bindable
  public FieldEntity mItemData;
  @Bindable
  public BaseBindingAdapter.OnItemListener<FieldEntity> mItemClickListener;

  public CommonDialogBottomFieldSelectorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
