package com.solmetix.track.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsModle;

/**
 * The views of the device-details header (track_device_details) and its two variables; the
 * views are set once in the constructor.
 */
public abstract class TrackDeviceDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView fullPathText;
    @NonNull
    public final TextView config;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final View line;
    @NonNull
    public final TextView onLineStatus;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;
    @Bindable
    @Nullable
    public View.OnClickListener mClickListener;
    @Bindable
    @Nullable
    public DeviceDetailsModle mViewModel;

    public TrackDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView fullPathText, TextView config, TextView mboundView5, TextView mboundView6,
            TextView mboundView3, TextView mboundView2, View line, TextView onLineStatus,
            TextView mboundView4, ImageView statusIcon, TabLayout tabLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullPathText = fullPathText;
        this.config = config;
        this.mboundView5 = mboundView5;
        this.mboundView6 = mboundView6;
        this.mboundView3 = mboundView3;
        this.mboundView2 = mboundView2;
        this.line = line;
        this.onLineStatus = onLineStatus;
        this.mboundView4 = mboundView4;
        this.statusIcon = statusIcon;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}
