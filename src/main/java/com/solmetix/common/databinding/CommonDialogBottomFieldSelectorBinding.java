package com.solmetix.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the bottom field selector (BottomFieldSelectorDialog) and its one variable, the
 * dialog title.
 */
public abstract class CommonDialogBottomFieldSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerViewSel;
  @NonNull
  public final TextView tvAllArea;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvPrompt;
  @NonNull
  public final TextView tvTitle;
  @Bindable
  public String mDialogTitle;

  public CommonDialogBottomFieldSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewSel,
      TextView tvAllArea, TextView tvCancel, TextView tvConfirm, TextView tvPrompt,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewSel = recyclerViewSel;
    this.tvAllArea = tvAllArea;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialogTitle(@Nullable String dialogTitle);
}
