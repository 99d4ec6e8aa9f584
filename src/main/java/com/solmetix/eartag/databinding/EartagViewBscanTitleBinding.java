/*
 * Declares the view references and bindable variables of a title row: a back image view, an action
 * text and a title text. The row is driven by a BScanViewModel and one shared click listener. The
 * constructor only stores the views passed in by the subclass and gives ViewDataBinding the
 * binding component, root and observable-slot count. The abstract setters are implemented by that
 * subclass.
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

public abstract class EartagViewBscanTitleBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView backButton;

  @NonNull public final TextView actionText;

  @NonNull public final AppCompatTextView titleText;

  @Bindable public BScanViewModel mViewModel;

  @Bindable public View.OnClickListener mClickListener;

  public EartagViewBscanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextView actionText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable BScanViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
