/*
 * Holds an empty-state view and two TextViews, plus the bindable view model and click listener.
 * TrackActivitySmartBScanBindingImpl fills these through this constructor and reads them when it
 * binds and handles clicks.
 */
package com.solmetix.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.b_scan.SmartBScanViewMode;

public abstract class TrackActivitySmartBScanBinding extends ViewDataBinding {


    public TrackActivitySmartBScanBinding(Object _bindingComponent, View _root, int _localFieldCount, View layoutEmpty, TextView textViewPrimary, TextView textViewSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
    }

    /**
     * The subclass writes this through setViewModel, which sets a dirty bit and requests a rebind.
     */
    @Bindable
    public SmartBScanViewMode mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;

    @NonNull
    public final View layoutEmpty;
    @NonNull
    public final TextView textViewPrimary;
    @NonNull
    public final TextView textViewSecondary;
}
