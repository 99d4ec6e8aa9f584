/*
 * Binds a key/value row from an OfflineCaseBean into two text views inside a LinearLayout.
 * setItemData and invalidateAll set bits in dirtyFlags under this object's lock and request a
 * rebind. executeBindings takes and clears those bits and, when a new item or a full invalidation
 * is pending, writes the bean's key and value. The listener variable is accepted and stored but
 * plays no part in binding.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.BR;
import com.solmetix.track.entity.OfflineCaseBean;

public class TrackItemOfflinecaseDetailsBindingImpl extends TrackItemOfflinecaseDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView keyText;
    @NonNull
    public final TextView valueText;

    /**
     * Bit 2 marks a new item and bit 4 a full invalidation. The -1 start value is replaced by 4 in
     * the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no includes and no id-only views, mapBindings finds all three views through their
        // binding tags.
        sViewsWithIds = null;
    }

    public TrackItemOfflinecaseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TrackItemOfflinecaseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass declares no views, so this class takes slots 0 to 2 of the bindings array
        // itself.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyText = (TextView) bindings[1];
        this.keyText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemListener == variableId) {
            setItemListener((BaseBindingAdapter.OnItemListener) variable);
        } else if (BR.itemData == variableId) {
            setItemData((OfflineCaseBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemData(@Nullable OfflineCaseBean ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    public void setItemListener(@Nullable BaseBindingAdapter.OnItemListener ItemListener) {
        // Only stores the listener. It sets no change bit, requests no rebind, and executeBindings
        // never reads it.
        this.itemListener = ItemListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the change bits inside the lock, so a change made during the pass
        // schedules another one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OfflineCaseBean itemDataVar = itemData;
        java.lang.String itemDataKey = null;
        // Mask 6 covers bit 2 (new item) and bit 4 (full invalidation).
        long itemDataDirty = dirtyFlags & 6L;
        java.lang.String itemDataValue;

        // A null item leaves both strings null, so both texts are written as null. Nothing is
        // written when neither bit is set.
        if (itemDataDirty != 0L && itemDataVar != null) {
            itemDataKey = itemDataVar.getKey();
            itemDataValue = itemDataVar.getValue();
        } else {
            itemDataValue = null;
        }
        if (itemDataDirty != 0L) {
            TextViewBindingAdapter.setText(this.keyText, itemDataKey);
            TextViewBindingAdapter.setText(this.valueText, itemDataValue);
        }
    }
}
