/*
 * Abstract data-binding holder for the B-scan screen. It keeps typed references to the layout's
 * image, frame container and two text views, plus four nested bindings for the included title,
 * operation, bottom and selection-detail layouts. It also declares the bindable view model and
 * click listener that the concrete subclass pushes into these views.
 */
package com.solmetix.eartag.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.show.BScanViewModel;

public abstract class EartagActivityBscanBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView lockText;
    @NonNull
    public final EartagViewBscanBottomBinding bottomBinding;
    @NonNull
    public final EartagViewBscanOperationHdBinding operationHdBinding;
    @NonNull
    public final EartagViewPrimarySelectionDetailBinding primarySelectionDetailBinding;
    @NonNull
    public final EartagViewBscanTitleBinding titleBinding;

    /**
     * Source of every observable the subclass watches; a null value leaves text empty and flags
     * false.
     */
    @Bindable
    public BScanViewModel mViewModel;

    /**
     * Handed unchanged to all four nested bindings rather than used by views in this layout.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * _localFieldCount sizes the table of observable slots that the subclass fills with
     * updateRegistration.
     */
    public EartagActivityBscanBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView,
                                         FrameLayout containerLayout, AppCompatTextView infoText, AppCompatTextView lockText, EartagViewBscanBottomBinding bottomBinding, EartagViewBscanOperationHdBinding operationHdBinding, EartagViewPrimarySelectionDetailBinding primarySelectionDetailBinding, EartagViewBscanTitleBinding titleBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.infoText = infoText;
        this.lockText = lockText;
        this.bottomBinding = bottomBinding;
        // Linking each nested binding to this one as its container routes its rebind requests
        // through this binding instead of scheduling them separately.
        setContainedBinding(this.bottomBinding);
        this.operationHdBinding = operationHdBinding;
        setContainedBinding(this.operationHdBinding);
        this.primarySelectionDetailBinding = primarySelectionDetailBinding;
        setContainedBinding(this.primarySelectionDetailBinding);
        this.titleBinding = titleBinding;
        setContainedBinding(this.titleBinding);
    }
}
