/*
 * Declares the abstract binding base for an unbind form: four radio buttons inside a MyRadioGroup,
 * a reason box with its EditText and counter TextView, and a submit button. It also holds a
 * bindable click listener and a DeviceUnbindModle reference. The constructor stores each view
 * passed in, so the order of its parameters decides which view lands in which field.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind.DeviceUnbindModle;

public abstract class TrackFragmentDeviceunbindBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton rbCustom;
    @NonNull
    public final android.widget.RadioButton rbError;
    @NonNull
    public final android.widget.RadioButton rbOffline;
    @NonNull
    public final android.widget.RadioButton rbReplace;
    @NonNull
    public final com.solmetix.common.widget.MyRadioGroup typeGroup;
    @NonNull
    public final android.widget.RelativeLayout unbindReasonLayout;
    /**
     * The implementation attaches its click callback to this button, and each click is forwarded
     * to mClickListener.
     */
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.TextView textCount;
    @NonNull
    public final android.widget.EditText unbindReason;
    /**
     * The implementation reads this field on every click instead of copying it into the button, so
     * a new listener takes effect at the next click.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public DeviceUnbindModle mViewModel;

    /**
     * The parameter order differs from the slot order in the implementation's bindings array. Each
     * cast there must match the parameter position, not the slot number.
     */
    public TrackFragmentDeviceunbindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton rbCustom, android.widget.RadioButton rbError, android.widget.RadioButton rbOffline, android.widget.RadioButton rbReplace, com.solmetix.common.widget.MyRadioGroup typeGroup, android.widget.RelativeLayout unbindReasonLayout, android.widget.Button submitButton, android.widget.TextView textCount, android.widget.EditText unbindReason
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbCustom = rbCustom;
        this.rbError = rbError;
        this.rbOffline = rbOffline;
        this.rbReplace = rbReplace;
        this.typeGroup = typeGroup;
        this.unbindReasonLayout = unbindReasonLayout;
        this.submitButton = submitButton;
        this.textCount = textCount;
        this.unbindReason = unbindReason;
    }

}
