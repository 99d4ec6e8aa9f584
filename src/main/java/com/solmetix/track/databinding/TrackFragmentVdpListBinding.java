package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.ui.voiceequip.devicedetails.deviceproble.VoiceDeviceProblemListModle;

/**
 * The list of a sound device's problems (its layout's one view, rec) and its view model.
 */
public abstract class TrackFragmentVdpListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rec;
    @Bindable
    public VoiceDeviceProblemListModle mViewModel;

    public TrackFragmentVdpListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rec = rec;
    }
}
