/*
 * Abstract base for a trouble-record list item: it holds the bindable item listener and the
 * MyTaskListBean item, plus seven text views handed in by the subclass from its mapped bindings
 * array. The subclass fills the bound views from the item in executeBindings.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;

public abstract class TrackItemDeviceTroublerecordBinding extends ViewDataBinding {

    @Bindable
    public BaseBindingAdapter.OnItemListener mItemListener;
    /**
     * Assigning this directly sets no dirty bit, so the views refresh only through the subclass's
     * setItemData.
     */
    @Bindable
    public com.solmetix.track.entity.MyTaskListBean mItemData;
    @NonNull
    public final android.widget.TextView deal;
    @NonNull
    public final android.widget.TextView measure;
    @NonNull
    public final android.widget.TextView dealtime;
    @NonNull
    public final android.widget.TextView problemType;
    @NonNull
    public final android.widget.TextView responsible;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView status;

    /**
     * _localFieldCount goes straight to the base class; the subclass passes 0 because it observes
     * no fields.
     */
    public TrackItemDeviceTroublerecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView deal, android.widget.TextView measure, android.widget.TextView dealtime
        , android.widget.TextView problemType, android.widget.TextView responsible, android.widget.TextView time
        , android.widget.TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deal = deal;
        this.measure = measure;
        this.dealtime = dealtime;
        this.problemType = problemType;
        this.responsible = responsible;
        this.time = time;
        this.status = status;
    }
}
