package com.solmetix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.common.BR;
import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.common.widget.field.FieldEntity;

/**
 * Dirty bits: 0x1 itemData, 0x2 itemClickListener, 0x4 full rebind. A click hands the chip's
 * field to the listener, which reopens that level.
 */
public class CommonDialogBottomFieldSelectorItemSelBindingImpl extends CommonDialogBottomFieldSelectorItemSelBinding implements com.solmetix.common.generated.callback.OnClickListener.Listener {

    @NonNull
    public final android.widget.TextView textView;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public CommonDialogBottomFieldSelectorItemSelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    public CommonDialogBottomFieldSelectorItemSelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        mCallback2 = new com.solmetix.common.generated.callback.OnClickListener(this, 2);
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
            this.textView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, item != null ? item.getTitle() : null);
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
