package com.solmetix.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.entity.MyTaskListBean;

/**
 * One row of the task list, with the task it shows and the row's item listener.
 */
public abstract class TrackItemMytaskListBinding extends ViewDataBinding {
    @NonNull
    public final TextView localNameText;
    @NonNull
    public final TextView handleUserLabel;
    @NonNull
    public final TextView adviceTypeText;
    @NonNull
    public final TextView deviceType;
    @NonNull
    public final TextView handleMeasureLabel;
    @NonNull
    public final TextView crtTimeLabel;
    @NonNull
    public final TextView handleTimeLabel;
    @NonNull
    public final View line1;
    @NonNull
    public final TextView problemType;
    @NonNull
    public final TextView handleUserContainer;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView warnGradeView;
    @Bindable
    public MyTaskListBean itemData;
    @Bindable
    public BaseBindingAdapter.OnItemListener itemListener;

    public TrackItemMytaskListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView localNameText, TextView handleUserLabel, TextView adviceTypeText, TextView deviceType, TextView handleMeasureLabel, TextView crtTimeLabel, TextView handleTimeLabel, View line1, TextView problemType, TextView handleUserContainer, TextView time, TextView warnGradeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localNameText = localNameText;
        this.handleUserLabel = handleUserLabel;
        this.adviceTypeText = adviceTypeText;
        this.deviceType = deviceType;
        this.handleMeasureLabel = handleMeasureLabel;
        this.crtTimeLabel = crtTimeLabel;
        this.handleTimeLabel = handleTimeLabel;
        this.line1 = line1;
        this.problemType = problemType;
        this.handleUserContainer = handleUserContainer;
        this.time = time;
        this.warnGradeView = warnGradeView;
    }
}
