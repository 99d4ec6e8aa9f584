/*
 * Holds the six bound views and two bindable variables for a layout with a button, an image, two
 * TextViews, a second TextView found by id and an EditText. TrackActivitySmartBScanBindBindingImpl
 * fills them through this constructor and reads mViewModel and mClickListener when it binds and
 * handles clicks.
 */
package com.solmetix.track.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.b_scan.bind.SmartBScanBindViewMode;

public abstract class TrackActivitySmartBScanBindBinding extends ViewDataBinding {


    public TrackActivitySmartBScanBindBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView imageView, TextView tvDeploymentLocation, TextView textView, TextView tvDeviceId, EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.tvDeploymentLocation = tvDeploymentLocation;
        this.textView = textView;
        this.tvDeviceId = tvDeviceId;
        this.editText = editText;
    }

    /**
     * TrackActivitySmartBScanBindBindingImpl writes this through setViewModel, which also sets a
     * dirty bit. Assigning the field directly schedules no rebind.
     */
    @Bindable
    public SmartBScanBindViewMode mViewModel;
    @Bindable
    public View.OnClickListener mClickListener;

    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvDeploymentLocation;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvDeviceId;
    @NonNull
    public final EditText editText;
}
