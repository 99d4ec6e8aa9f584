/*
 * Abstract binding for a layout whose only mapped view is a TextureView, exposed as the final
 * field textureView; it declares no bindable variables.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TrackViewVideoIscBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.TextureView textureView;

  public TrackViewVideoIscBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.TextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureView = textureView;
  }
}
