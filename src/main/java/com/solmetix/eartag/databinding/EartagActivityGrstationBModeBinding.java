/*
 * Abstract binding holder for a layout of four text views. It exposes them as typed fields,
 * together with a bindable view model and click listener for the generated subclass to apply; no
 * nested bindings are involved.
 */
package com.solmetix.eartag.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.GrstationBModeViewModel;

public abstract class EartagActivityGrstationBModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    /**
     * Stored by the subclass setter but not read by its binding pass.
     */
    @Bindable
    public GrstationBModeViewModel mViewModel;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount is 0 here, as the subclass registers no observables.
     */
    public EartagActivityGrstationBModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
}
