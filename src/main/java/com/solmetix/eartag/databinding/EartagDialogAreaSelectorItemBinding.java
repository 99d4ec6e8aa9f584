/*
 * Abstract base for a list-row binding that holds the row's area entity and its click listener as
 * @Bindable fields; the implementing class assigns both through setters that also schedule a
 * rebind.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.entity.EartagAreaEntity;

public abstract class EartagDialogAreaSelectorItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public EartagAreaEntity mItem;
    @Bindable
    public BaseBindingAdapter.OnItemListener<EartagAreaEntity> mItemClickListener;
    public EartagDialogAreaSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
            super(_bindingComponent, _root, _localFieldCount);
    }
}
