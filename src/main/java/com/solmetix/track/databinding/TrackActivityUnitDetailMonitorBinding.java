/*
 * Holds references to a check box, a frame, an image, a progress bar, a tab layout, thirteen
 * AppCompatTextViews, a NoScrollViewViewPager and three ViewStubProxy holders, all passed in once
 * through the constructor. It also declares three bindable variables (a view model, a click
 * listener and a touch listener) for a subclass to store and bind. setTouchListener is the only
 * abstract method declared here, so any concrete binding must implement it.
 */
package com.solmetix.track.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.widget.NoScrollViewViewPager;
import com.solmetix.track.ui.unit_detail.UnitDetailMonitorViewModel;

public abstract class TrackActivityUnitDetailMonitorBinding extends ViewDataBinding {


    /**
     * Arguments are stored in the order given. A subclass must pass each view in the matching
     * position, because many of them share the AppCompatTextView type and a swap still compiles.
     */
    public TrackActivityUnitDetailMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, FrameLayout frameLayout, AppCompatImageView imageView, ProgressBar progressBar, TabLayout tabLayout, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, NoScrollViewViewPager viewPager, ViewStubProxy viewStub1, ViewStubProxy viewStub2, ViewStubProxy viewStub3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.viewPager = viewPager;
        this.viewStub1 = viewStub1;
        this.viewStub2 = viewStub2;
        this.viewStub3 = viewStub3;
    }

    /**
     * These are plain fields, so writing one directly starts no rebind. The other bindings in this
     * package get dirty marking only through their setters.
     */
    @Bindable
    public UnitDetailMonitorViewModel mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public View.OnTouchListener mTouchListener;

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;
    @NonNull
    public final AppCompatTextView textView9;
    @NonNull
    public final AppCompatTextView textView10;
    @NonNull
    public final AppCompatTextView textView11;
    @NonNull
    public final AppCompatTextView textView12;
    @NonNull
    public final AppCompatTextView textView13;
    @NonNull
    public final NoScrollViewViewPager viewPager;
    /**
     * A ViewStubProxy stands in for a ViewStub that may not be inflated yet. The inflated view is
     * reachable through the proxy only after inflation.
     */
    @NonNull
    public final ViewStubProxy viewStub1;
    @NonNull
    public final ViewStubProxy viewStub2;
    @NonNull
    public final ViewStubProxy viewStub3;

    /**
     * Lets code holding only this base type set the touch listener. No abstract setter for the
     * view model or click listener is declared in this class.
     */
    public abstract void setTouchListener(@Nullable View.OnTouchListener touchListener);
}
