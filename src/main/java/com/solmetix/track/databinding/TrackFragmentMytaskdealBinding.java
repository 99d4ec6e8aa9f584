/*
 * Declares the abstract binding base for a task-handling form with two radio buttons in a
 * RadioGroup, two edit boxes, several labels, two divider views, a SelectPhotoView and an action
 * TextView. It also holds a bindable MyTaskDealModle and a click listener. The constructor stores
 * the fourteen views it receives in final fields, in parameter order.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealModle;

public abstract class TrackFragmentMytaskdealBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton rbChangeNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvChangeTip;
    @NonNull
    public final android.widget.RadioButton rbToggle;
    /**
     * The implementation binds this box two-way to the model's lineStatusText and shows its length
     * against 100 in a counter.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editContent;
    @NonNull
    public final android.widget.TextView tvDealLabel;
    /**
     * Unlike lineOne, this divider takes no bound value.
     */
    @NonNull
    public final View lineTwo;
    /**
     * The implementation sets this divider's visibility from the model's loadingFlag, together
     * with tvAction and the checked state of rbToggle.
     */
    @NonNull
    public final View lineOne;
    @NonNull
    public final android.widget.TextView tvRemark;
    /**
     * The implementation binds this box two-way to the model's faultText and shows its length
     * against 150 in a counter.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editNote;
    /**
     * The binding writes no value to this group. Its state is changed or read through this field.
     */
    @NonNull
    public final android.widget.RadioGroup radioGroupSelect;
    /**
     * The implementation shows selectedItemText here, routes its clicks to mClickListener and sets
     * its visibility from loadingFlag.
     */
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final com.solmetix.track.widget.SelectPhotoView selectPhotoView;
    @NonNull
    public final android.widget.TextView tvTakePhoto;
    @NonNull
    public final android.widget.TextView tvTipLabel;
    @Bindable
    public MyTaskDealModle mViewModel;
    /**
     * Read at click time by the implementation's callback, so replacing it needs no view update.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The parameter order differs from the slot order in the implementation's bindings array. For
     * example, rbChangeNo comes from slot 12 but is the first view argument.
     */
    public TrackFragmentMytaskdealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton rbChangeNo, androidx.appcompat.widget.AppCompatTextView tvChangeTip, android.widget.RadioButton rbToggle, androidx.appcompat.widget.AppCompatEditText editContent, android.widget.TextView tvDealLabel, View lineTwo, View lineOne, android.widget.TextView tvRemark, androidx.appcompat.widget.AppCompatEditText editNote, android.widget.RadioGroup radioGroupSelect, android.widget.TextView tvAction, com.solmetix.track.widget.SelectPhotoView selectPhotoView, android.widget.TextView tvTakePhoto, android.widget.TextView tvTipLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbChangeNo = rbChangeNo;
        this.tvChangeTip = tvChangeTip;
        this.rbToggle = rbToggle;
        this.editContent = editContent;
        this.tvDealLabel = tvDealLabel;
        this.lineTwo = lineTwo;
        this.lineOne = lineOne;
        this.tvRemark = tvRemark;
        this.editNote = editNote;
        this.radioGroupSelect = radioGroupSelect;
        this.tvAction = tvAction;
        this.selectPhotoView = selectPhotoView;
        this.tvTakePhoto = tvTakePhoto;
        this.tvTipLabel = tvTipLabel;
    }

}
