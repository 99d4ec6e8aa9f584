/*
 * Declares the abstract binding base for a layout with one RecyclerView and a bindable
 * DeviceProblemModle reference. The constructor hands the component, root and observable-field
 * count to ViewDataBinding and keeps the list view in a final field.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.ui.deviceservice.devicedetails.deviceproble.DeviceProblemModle;

public abstract class TrackFragmentDeviceproblemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DeviceProblemModle mViewModel;

    public TrackFragmentDeviceproblemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
