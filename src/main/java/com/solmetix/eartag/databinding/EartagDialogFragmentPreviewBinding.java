/*
 * Abstract binding for a preview dialog. It holds two buttons, two images, a bottom layout and a
 * title text, all handed in by the subclass constructor, plus a bindable view model and one shared
 * click listener. The subclass implements setViewModel and setClickListener, which store these
 * fields, mark them dirty and schedule a rebind, and it decides which views use them.
 */
package com.solmetix.eartag.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.eartag.ui.boar.preview.PreviewViewModel;

public abstract class EartagDialogFragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;
  @NonNull
  public final AppCompatButton confirmButton;
  @NonNull
  public final AppCompatImageView imageLeft;
  @NonNull
  public final AppCompatImageView imageRight;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final AppCompatTextView titleView;
  @Bindable
  public PreviewViewModel mViewModel;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Each view argument is stored as given; the subclass casts them from its mapped view array
   * before passing them in.
   */
  public EartagDialogFragmentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatImageView imageLeft, AppCompatImageView imageRight, LinearLayout bottomLayout,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
