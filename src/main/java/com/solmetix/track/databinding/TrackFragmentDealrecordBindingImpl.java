/*
 * Connects a layout with a LinearLayout root and one RecyclerView to a binding object that also
 * holds a view-model reference. The constructor gathers the inflated views into an array, passes
 * the RecyclerView at index 1 to the superclass and marks the binding dirty. executeBindings only
 * clears the dirty flags, because no view here takes a bound value. setVariable accepts only the
 * viewModel id and stores the model without asking for a rebind.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.track.BR;

import unnamed.ViewIds3;

public class TrackFragmentDealrecordBindingImpl extends TrackFragmentDealrecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView's id goes to slot 1 of the bindings array, and the second constructor
        // casts that slot, so this map and that cast must agree.
        sViewsWithIds.put(ViewIds3.rec, 1);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout mRootLayout;

    public TrackFragmentDealrecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for slot 0, the root, and slot 1, the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TrackFragmentDealrecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings read from the layout.
        // setRootTag then links the root back to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
            // return true until executeBindings zeroes the flags.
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
        // Only an id equal to BR.viewModel is accepted. Any other id leaves the binding unchanged
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.deviceservice.devicedetails.dealrecord.DeviceDealRecordModle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.solmetix.track.ui.deviceservice.devicedetails.dealrecord.DeviceDealRecordModle ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read the field.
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
