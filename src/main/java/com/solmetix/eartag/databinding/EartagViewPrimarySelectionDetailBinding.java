package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.base.BaseBScanViewModel;

/**
 * The back-fat screen's selection detail (sty, serial, grade, back fat, weights, ear-tag input and
 * its two buttons), bound to the screen's view model and click listener.
 */
public abstract class EartagViewPrimarySelectionDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatTextView tvBackfat;
    @NonNull
    public final AppCompatTextView tvBackfatValue;
    @NonNull
    public final AppCompatTextView tvDayWeight;
    @NonNull
    public final AppCompatTextView tvDayWeightValue;
    @NonNull
    public final AppCompatTextView tvEarTagCode;
    @NonNull
    public final AppCompatTextView tvLevel;
    @NonNull
    public final AppCompatTextView tvLevelValue;
    @NonNull
    public final AppCompatTextView tvPrimaryDetail;
    @NonNull
    public final AppCompatTextView tvSerialNum;
    @NonNull
    public final AppCompatTextView tvSerialNumValue;
    @NonNull
    public final AppCompatTextView tvStyNum;
    @NonNull
    public final AppCompatTextView tvStyNumValue;
    @NonNull
    public final AppCompatTextView tvWeightRange;
    @NonNull
    public final AppCompatTextView tvWeightRangeValue;

    @Bindable
    public BaseBScanViewModel mViewModel;

    @Bindable
    public View.OnClickListener mClickListener;

    public EartagViewPrimarySelectionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton firstButton, AppCompatButton secondButton, AppCompatTextView tvBackfat, AppCompatTextView tvBackfatValue, AppCompatTextView tvDayWeight, AppCompatTextView tvDayWeightValue, AppCompatTextView tvEarTagCode, AppCompatTextView tvLevel, AppCompatTextView tvLevelValue, AppCompatTextView tvPrimaryDetail, AppCompatTextView tvSerialNum, AppCompatTextView tvSerialNumValue, AppCompatTextView tvStyNum, AppCompatTextView tvStyNumValue, AppCompatTextView tvWeightRange, AppCompatTextView tvWeightRangeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tvBackfat = tvBackfat;
        this.tvBackfatValue = tvBackfatValue;
        this.tvDayWeight = tvDayWeight;
        this.tvDayWeightValue = tvDayWeightValue;
        this.tvEarTagCode = tvEarTagCode;
        this.tvLevel = tvLevel;
        this.tvLevelValue = tvLevelValue;
        this.tvPrimaryDetail = tvPrimaryDetail;
        this.tvSerialNum = tvSerialNum;
        this.tvSerialNumValue = tvSerialNumValue;
        this.tvStyNum = tvStyNum;
        this.tvStyNumValue = tvStyNumValue;
        this.tvWeightRange = tvWeightRange;
        this.tvWeightRangeValue = tvWeightRangeValue;
    }

    public abstract void setViewModel(@Nullable BaseBScanViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
