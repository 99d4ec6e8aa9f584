package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.ui.mytask.taskdeal.offlinecase.details.OfflineCaseDetailsModle;

/**
 * The track_fragment_offlinecase_details layout's lists, with its view model and click listener.
 */
public abstract class TrackFragmentOfflinecaseDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recOfflinecase;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public OfflineCaseDetailsModle mViewModel;

    public TrackFragmentOfflinecaseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recOfflinecase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recOfflinecase = recOfflinecase;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable OfflineCaseDetailsModle viewModel);
}
