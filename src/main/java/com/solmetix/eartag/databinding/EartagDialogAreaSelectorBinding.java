package com.solmetix.eartag.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the region, company and field selector dialog and its one variable, the dialog title.
 * The subclass passes the views found by id.
 */
public abstract class EartagDialogAreaSelectorBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RadioButton rbArea;
  @NonNull
  public final RadioButton rbSubsidiary;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerViewSel;
  @NonNull
  public final RadioGroup rgAreaType;
  @NonNull
  public final TextView tvAllArea;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final TextView tvPrompt;
  @Bindable
  public String mDialogTitle;

  public EartagDialogAreaSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RadioButton rbArea, RadioButton rbSubsidiary,
      RecyclerView recyclerView, RecyclerView recyclerViewSel, RadioGroup rgAreaType,
      TextView tvAllArea, TextView tvCancel, TextView tvConfirm, TextView tvError,
      TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rbArea = rbArea;
    this.rbSubsidiary = rbSubsidiary;
    this.recyclerView = recyclerView;
    this.recyclerViewSel = recyclerViewSel;
    this.rgAreaType = rgAreaType;
    this.tvAllArea = tvAllArea;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvPrompt = tvPrompt;
  }

  public abstract void setDialogTitle(@Nullable String dialogTitle);
}
