package com.solmetix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.common.BR;
import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.common.widget.field.FieldEntity;

import unnamed.DrawableResources2;

/**
 * Dirty bits: 0x1 itemData, 0x2 itemClickListener, 0x4 full rebind. A click hands the row's
 * field to the listener.
 */
public class CommonDialogBottomFieldSelectorItemBindingImpl extends CommonDialogBottomFieldSelectorItemBinding implements com.solmetix.common.generated.callback.OnClickListener.Listener {

    @NonNull
    public final android.widget.TextView textView;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public CommonDialogBottomFieldSelectorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public CommonDialogBottomFieldSelectorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        mCallback1 = new com.solmetix.common.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.itemData == variableId) {
            this.mItemData = (FieldEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (BR.itemClickListener == variableId) {
            this.mItemClickListener = (BaseBindingAdapter.OnItemListener<FieldEntity>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FieldEntity item = mItemData;
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, item != null ? item.getTitle() : null);
            // The check icon shows while the field is selected.
            this.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    item != null && item.isSelected() ? DrawableResources2.common_ic_checked : 0, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        BaseBindingAdapter.OnItemListener<FieldEntity> itemClickListener = mItemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onClick(callbackArg_0, mItemData);
        }
    }
}
