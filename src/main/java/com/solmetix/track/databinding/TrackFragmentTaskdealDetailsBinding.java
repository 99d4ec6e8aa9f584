package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.ui.mytask.taskdeal.deal.details.TaskDealDetailsModle;

/**
 * The track_fragment_taskdeal_details layout's lists, with its view model and click listener.
 */
public abstract class TrackFragmentTaskdealDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recImgs;
    @NonNull
    public final RecyclerView recTaskDeal;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public TaskDealDetailsModle mViewModel;

    public TrackFragmentTaskdealDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recImgs, RecyclerView recTaskDeal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recImgs = recImgs;
        this.recTaskDeal = recTaskDeal;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable TaskDealDetailsModle viewModel);
}
