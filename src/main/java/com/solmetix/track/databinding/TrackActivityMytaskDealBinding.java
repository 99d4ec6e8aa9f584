package com.solmetix.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealModle;

/**
 * The task-deal screen: the task's label/value rows, the two fragment holders and the submit
 * button, with its view model and click listener.
 */
public abstract class TrackActivityMytaskDealBinding extends ViewDataBinding {
    @NonNull
    public final TextView localNameText;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final TextView configActionText;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView deal;
    @NonNull
    public final TextView adviceTypeText;
    @NonNull
    public final TextView configLabelText;
    @NonNull
    public final TextView deviceFlag;
    @NonNull
    public final TextView deviceType;
    @NonNull
    public final TextView editableLabelText;
    @NonNull
    public final TextView editableActionText;
    @NonNull
    public final LinearLayout layFragmentOffline;
    @NonNull
    public final LinearLayout layFragmentTaskdeal;
    @NonNull
    public final View line;
    @NonNull
    public final TextView problemType;
    @NonNull
    public final TextView responseTip;
    @NonNull
    public final TextView dutyNameText;
    @NonNull
    public final TextView submitLabelText;
    @NonNull
    public final TextView tvTroubleInfo;
    @NonNull
    public final TextView warnGradeText;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public MyTaskDealModle mViewModel;

    public TrackActivityMytaskDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView localNameText, Button btnCommit, TextView configActionText, TextView createTime, TextView deal,
            TextView adviceTypeText, TextView configLabelText, TextView deviceFlag, TextView deviceType,
            TextView editableLabelText, TextView editableActionText, LinearLayout layFragmentOffline,
            LinearLayout layFragmentTaskdeal, View line, TextView problemType, TextView responseTip,
            TextView dutyNameText, TextView submitLabelText, TextView tvTroubleInfo, TextView warnGradeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localNameText = localNameText;
        this.btnCommit = btnCommit;
        this.configActionText = configActionText;
        this.createTime = createTime;
        this.deal = deal;
        this.adviceTypeText = adviceTypeText;
        this.configLabelText = configLabelText;
        this.deviceFlag = deviceFlag;
        this.deviceType = deviceType;
        this.editableLabelText = editableLabelText;
        this.editableActionText = editableActionText;
        this.layFragmentOffline = layFragmentOffline;
        this.layFragmentTaskdeal = layFragmentTaskdeal;
        this.line = line;
        this.problemType = problemType;
        this.responseTip = responseTip;
        this.dutyNameText = dutyNameText;
        this.submitLabelText = submitLabelText;
        this.tvTroubleInfo = tvTroubleInfo;
        this.warnGradeText = warnGradeText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable MyTaskDealModle viewModel);
}
