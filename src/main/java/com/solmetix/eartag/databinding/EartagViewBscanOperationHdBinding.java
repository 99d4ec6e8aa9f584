/*
 * Declares the view references and bindable variables of a layout with two image views, a status
 * text and a mode text. The layout is driven by a BScanViewModel and one shared click listener.
 * The abstract setters are implemented by a subclass. That subclass looks the views up and passes
 * them to the constructor along with its own observable-slot count. The constructor stores the
 * four views and hands the binding component, root and slot count to ViewDataBinding.
 */
package com.solmetix.eartag.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.show.BScanViewModel;

public abstract class EartagViewBscanOperationHdBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView initButton;

  @NonNull public final AppCompatImageView resultButton;

  @NonNull public final TextView statusText;

  @NonNull public final AppCompatTextView modeText;

  @Bindable public BScanViewModel mViewModel;

  @Bindable public View.OnClickListener mClickListener;

  public EartagViewBscanOperationHdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView initButton, AppCompatImageView resultButton,
      TextView statusText, AppCompatTextView modeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initButton = initButton;
    this.resultButton = resultButton;
    this.statusText = statusText;
    this.modeText = modeText;
  }

  public abstract void setViewModel(@Nullable BScanViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
