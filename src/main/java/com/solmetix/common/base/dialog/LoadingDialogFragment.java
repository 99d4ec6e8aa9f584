/*
 * Loading spinner dialog built on BaseDialogFragment. It inflates a fixed layout and takes the
 * AnimationDrawable from its image. onVisible (from onStart) starts the animation and onInvisible
 * (from onStop) stops it. releaseAnimation, which the hosting dialog calls on release, stops it,
 * detaches every frame's callback and drops the references. The class is final, and its initData
 * does nothing.
 */
package com.solmetix.common.base.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.StyleIds;

/**
 * The basic info loading dialog , by default , {@link #onVisible()} will call when the dialog visible
 * {@link #onInvisible()} will call when the dialog invisible
 */
public final class
LoadingDialogFragment extends BaseDialogFragment {


  public AppCompatImageView loadingImage ;
  public AnimationDrawable loadingAnimation ;

  @Override
  public
  @Nullable
  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
     View view = inflater.inflate(LayoutIds.common_dialog_loading,container , false) ;
     loadingImage = view.findViewById(IdRes.dialog_loading_iv) ;
     // The image in this layout must hold an AnimationDrawable, or this cast throws
     // ClassCastException.
     loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
    return view;
  }

  public LoadingDialogFragment() {
    // Replaces the base dialog style set by the superclass constructor with the loading style.
    setStyle(STYLE_NO_TITLE, StyleIds.LoadDialogStyle);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public void onVisible() {
    // The isRunning check keeps a repeated onStart from restarting the animation.
    if (loadingAnimation != null && !loadingAnimation.isRunning()) {
      loadingAnimation.start();
    }
  }

  @Override
  public void onInvisible() {
    if (loadingAnimation != null && loadingAnimation.isRunning()) {
      loadingAnimation.stop();
    }
  }

  public boolean autoStart = true ;



  public void releaseAnimation(){
    if (loadingAnimation != null) {
      if (loadingAnimation.isRunning()) {
        loadingAnimation.stop();
      }
      // Clearing each frame's callback and the drawable's own callback keeps them from holding
      // references to the image view.
      for (int i = 0; i < loadingAnimation.getNumberOfFrames(); i++) {
        loadingAnimation.getFrame(i).setCallback(null);
      }
      loadingAnimation.setCallback(null);
      // Once this is null, onVisible and onInvisible do nothing.
      loadingAnimation = null;
    }
    if (loadingImage != null) {
      loadingImage = null ;
    }
  }

}
