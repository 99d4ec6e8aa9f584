package com.solmetix.track.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsModle;

/**
 * The views of the sound-device details header (track_voicedevice_details) and its view model;
 * the views are set once in the constructor.
 */
public abstract class TrackVoicedeviceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvLocationPath;
    @NonNull
    public final TextView tvRecordCount;
    @NonNull
    public final TextView tvDeviceId;
    @NonNull
    public final TextView tvDeviceType;
    @NonNull
    public final TextView onLineStatus;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final ImageView onlineFlag;
    @NonNull
    public final TabLayout table;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    public VoiceDeviceDetailsModle mViewModel;

    public TrackVoicedeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLocationPath, TextView tvRecordCount, TextView tvDeviceId, TextView tvDeviceType,
            TextView onLineStatus, TextView tvStatus, ImageView onlineFlag, TabLayout table, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLocationPath = tvLocationPath;
        this.tvRecordCount = tvRecordCount;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceType = tvDeviceType;
        this.onLineStatus = onLineStatus;
        this.tvStatus = tvStatus;
        this.onlineFlag = onlineFlag;
        this.table = table;
        this.viewpager = viewpager;
    }
}
