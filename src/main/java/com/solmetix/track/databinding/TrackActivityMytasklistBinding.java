package com.solmetix.track.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmetix.track.ui.mytask.MyTaskListViewModle;

/**
 * The task list screen: tab strip, four filter labels, refresh layout and task list, with its
 * view model and click listener.
 */
public abstract class TrackActivityMytasklistBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final RecyclerView recTask;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView selectArea;
    @NonNull
    public final TextView selectLevel;
    @NonNull
    public final TextView selectOnlineProblem;
    @NonNull
    public final TextView selectType;
    @NonNull
    public final TabLayout table;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public MyTaskListViewModle mViewModel;

    public TrackActivityMytasklistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRoot,
            RecyclerView recTask, SmartRefreshLayout refresh, TextView selectArea, TextView selectLevel,
            TextView selectOnlineProblem, TextView selectType, TabLayout table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.recTask = recTask;
        this.refresh = refresh;
        this.selectArea = selectArea;
        this.selectLevel = selectLevel;
        this.selectOnlineProblem = selectOnlineProblem;
        this.selectType = selectType;
        this.table = table;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable MyTaskListViewModle viewModel);
}
