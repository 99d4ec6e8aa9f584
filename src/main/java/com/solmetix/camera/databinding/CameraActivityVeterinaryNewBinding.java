/*
 * Declares the views of a camera layout that the binding exposes by name, plus two bindable
 * variables: a click listener and a CameraVeterinaryNViewModel. The constructor hands the
 * observed-field count to ViewDataBinding and then only stores the view references a subclass
 * passes in. CameraActivityVeterinaryNewBindingImpl locates the views, supplies them here, and
 * implements the two setters to record the new value and schedule a rebind. Nothing in this class
 * reads the views or the variables itself.
 */
package com.solmetix.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.camera.veterinary.CameraVeterinaryNViewModel;
import com.solmetix.common.widget.RecycleTabLayout;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraActivityVeterinaryNewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatImageView leftIconButton;
    @NonNull
    public final AppCompatImageView rightIconButton;
    /**
     * Nullable views may be absent; CameraActivityVeterinaryNewBindingImpl passes null for
     * bottomGroup and viewDivider.
     */
    @Nullable
    public final View bottomGroup;
    @NonNull
    public final AppCompatImageView frameImage;
    @NonNull
    public final AppCompatImageView toggleImage;
    @NonNull
    public final AppCompatImageView shutterImage;
    @NonNull
    public final CameraView cameraPreview;
    @NonNull
    public final AppCompatTextView topTextLabel;
    @NonNull
    public final AppCompatTextView bottomTextLabel;
    @NonNull
    public final View cutOpenView;
    @NonNull
    public final View flMarkView;
    @Nullable
    public final AppCompatImageView markImage;
    @NonNull
    public final View bottomPanelLayout;
    @NonNull
    public final RecycleTabLayout tabLayout;
    @Nullable
    public final View topMaskView;
    @NonNull
    public final TextView tvCutOpen;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvUnCutOpen;
    @NonNull
    public final View unCutOpenView;
    @Nullable
    public final View viewDivider;
    // variables
    @Bindable
    public View.OnClickListener mClickListener;
    /**
     * Both variables are meant to be set through the setters below. The subclass reads mViewModel
     * while binding and mClickListener at click time.
     */
    @Bindable
    public CameraVeterinaryNViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass may register;
     * CameraActivityVeterinaryNewBindingImpl passes 2.
     */
    public CameraActivityVeterinaryNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton primaryButton
        , AppCompatButton secondaryButton
        , AppCompatImageView leftIconButton
        , AppCompatImageView rightIconButton
        , View bottomGroup
        , AppCompatImageView frameImage
        , AppCompatImageView toggleImage
        , AppCompatImageView shutterImage
        , CameraView cameraPreview
        , AppCompatTextView topTextLabel
        , AppCompatTextView bottomTextLabel
        , View cutOpenView
        , View flMarkView
        , AppCompatImageView markImage
        , View bottomPanelLayout
        , RecycleTabLayout tabLayout
        , View topMaskView
        , TextView tvCutOpen
        , TextView tvMark
        , TextView tvUnCutOpen
        , View unCutOpenView
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final, so each one is assigned exactly once here, null included.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftIconButton = leftIconButton;
        this.rightIconButton = rightIconButton;
        this.bottomGroup = bottomGroup;
        this.frameImage = frameImage;
        this.toggleImage = toggleImage;
        this.shutterImage = shutterImage;
        this.cameraPreview = cameraPreview;
        this.topTextLabel = topTextLabel;
        this.bottomTextLabel = bottomTextLabel;
        this.cutOpenView = cutOpenView;
        this.flMarkView = flMarkView;
        this.markImage = markImage;
        this.bottomPanelLayout = bottomPanelLayout;
        this.tabLayout = tabLayout;
        this.topMaskView = topMaskView;
        this.tvCutOpen = tvCutOpen;
        this.tvMark = tvMark;
        this.tvUnCutOpen = tvUnCutOpen;
        this.unCutOpenView = unCutOpenView;
        this.viewDivider = viewDivider;
    }

    /**
     * The implementation stores the listener, marks its dirty bit, notifies observers of the
     * property and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The implementation stores the model and marks it dirty so the next bind re-reads and
     * re-observes its LiveData; null is accepted.
     */
    public abstract void setViewModel(@Nullable CameraVeterinaryNViewModel viewModel);
}
