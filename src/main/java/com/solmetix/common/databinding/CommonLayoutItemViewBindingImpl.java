package com.solmetix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the row's views by id; there is nothing to bind.
 */
public class CommonLayoutItemViewBindingImpl extends CommonLayoutItemViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the count passed to mapBindings is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(unnamed.ViewIds2.tv_must, 1);
        sViewsWithIds.put(unnamed.ViewIds2.tv_left, 2);
        sViewsWithIds.put(unnamed.ViewIds2.tv_right, 3);
        sViewsWithIds.put(unnamed.ViewIds2.et_input, 4);
        sViewsWithIds.put(unnamed.ViewIds2.line_view, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public CommonLayoutItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommonLayoutItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
