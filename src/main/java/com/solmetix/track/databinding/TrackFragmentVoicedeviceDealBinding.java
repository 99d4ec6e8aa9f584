package com.solmetix.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealModle;
import com.solmetix.track.widget.SelectPhotoView;

/**
 * The sound-device deal form: handling and remark inputs, photo picker and submit, with its view
 * model and click listener.
 */
public abstract class TrackFragmentVoicedeviceDealBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText titleInput;
    @NonNull
    public final TextView dealLable;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView remark;
    @NonNull
    public final AppCompatEditText remarkInput;
    @NonNull
    public final SelectPhotoView photoSelector;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final TextView tipLable;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public MyTaskVoiceDeviceDealModle mViewModel;

    public TrackFragmentVoicedeviceDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText titleInput, TextView dealLable, View line2, TextView remark,
            AppCompatEditText remarkInput, SelectPhotoView photoSelector, TextView submitView, TextView tipLable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInput = titleInput;
        this.dealLable = dealLable;
        this.line2 = line2;
        this.remark = remark;
        this.remarkInput = remarkInput;
        this.photoSelector = photoSelector;
        this.submitView = submitView;
        this.tipLable = tipLable;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable MyTaskVoiceDeviceDealModle viewModel);
}
