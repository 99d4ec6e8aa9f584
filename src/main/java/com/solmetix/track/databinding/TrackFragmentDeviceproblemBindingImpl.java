/*
 * Binds a layout with a LinearLayout root and a single RecyclerView to a DeviceProblemModle
 * holder. The constructor maps the views into a two-slot array, gives slot 1 to the base class as
 * the list and marks the binding dirty. executeBindings has no view values to push, so it only
 * resets the flags. setVariable routes the viewModel id to setViewModel, which stores the model
 * without requesting a rebind.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.track.BR;

import unnamed.ViewIds3;

public class TrackFragmentDeviceproblemBindingImpl extends TrackFragmentDeviceproblemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 here is the slot that the second constructor casts to RecyclerView. Changing one
        // without the other breaks the cast.
        sViewsWithIds.put(ViewIds3.rec, 1);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout mRootLayout;

    public TrackFragmentDeviceproblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: index 0 for the root and index 1 for the mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TrackFragmentDeviceproblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared. setRootTag then records
        // this binding on the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a pending refresh. hasPendingBindings reports true for any nonzero value,
            // and only executeBindings resets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.viewModel return false so the caller knows the variable did not belong
        // to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.deviceservice.devicedetails.deviceproble.DeviceProblemModle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.solmetix.track.ui.deviceservice.devicedetails.deviceproble.DeviceProblemModle ViewModel) {
        // Only the reference is stored. No flag is set and no rebind is requested, and nothing in
        // executeBindings reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
