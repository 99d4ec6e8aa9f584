/*
 * Abstract binding for a layout holding one RecyclerView, exposing that list and a bindable
 * DeviceDealRecordModle view model field.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.deviceservice.devicedetails.dealrecord.DeviceDealRecordModle;

public abstract class TrackFragmentDealrecordBinding extends ViewDataBinding {

    // viewModel
    @Bindable
    public DeviceDealRecordModle mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Keeps the given RecyclerView and forwards localFieldCount, the number of observable slots,
     * to ViewDataBinding.
     */
    public TrackFragmentDealrecordBinding(Object bindingComponent, View root, int localFieldCount , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
    }
}
