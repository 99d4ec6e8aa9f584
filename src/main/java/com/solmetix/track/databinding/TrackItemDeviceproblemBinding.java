/*
 * Abstract base for a device-problem list item: it holds the bindable item listener and the
 * MyTaskListBean item, together with six text views passed in by the caller. It does nothing
 * beyond storing these references.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;

public abstract class TrackItemDeviceproblemBinding extends ViewDataBinding {

    @Bindable
    public BaseBindingAdapter.OnItemListener mItemListener;
    /**
     * Assigning this directly marks nothing dirty, so the views refresh only through a setter that
     * requests a rebind.
     */
    @Bindable
    public com.solmetix.track.entity.MyTaskListBean mItemData;
    @NonNull
    public final android.widget.TextView currentLayout;
    @NonNull
    public final android.widget.TextView firstEdittext;
    @NonNull
    public final android.widget.TextView issueId;
    @NonNull
    public final android.widget.TextView machineCode;
    @NonNull
    public final android.widget.TextView secondEdittext;
    @NonNull
    public final android.widget.TextView status;

    /**
     * Stores each view in the field of the same name, so the order of the arguments must match the
     * parameter order.
     */
    public TrackItemDeviceproblemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView currentLayout, android.widget.TextView firstEdittext, android.widget.TextView issueId
        , android.widget.TextView machineCode, android.widget.TextView secondEdittext, android.widget.TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLayout = currentLayout;
        this.firstEdittext = firstEdittext;
        this.issueId = issueId;
        this.machineCode = machineCode;
        this.secondEdittext = secondEdittext;
        this.status = status;
    }
}
