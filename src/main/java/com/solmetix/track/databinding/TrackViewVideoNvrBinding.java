/*
 * Abstract binding for a layout whose only mapped view is a SurfaceView, exposed as the final
 * field surfaceView; it declares no bindable variables.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TrackViewVideoNvrBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.SurfaceView surfaceView;

  public TrackViewVideoNvrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }
}
