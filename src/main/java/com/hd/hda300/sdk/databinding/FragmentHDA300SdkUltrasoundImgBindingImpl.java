/*
 * Concrete binding for the portrait ultrasound image layout. It has no bound expressions: the
 * constructor maps the view tree, all seven named views are found by ID, and executeBindings only
 * clears the dirty flag. invalidateAll and hasPendingBindings work through that single 0x1 bit.
 */
package com.hd.hda300.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

import unnamed.ViewIds;

public class FragmentHDA300SdkUltrasoundImgBindingImpl extends FragmentHDA300SdkUltrasoundImgBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // IDs map to slots 1 through 7; slot 0 is the root FrameLayout, which mapBindings fills as the
    // bound view.
    sViewsWithIds.put(ViewIds.imageAreaParent, 1);
    sViewsWithIds.put(ViewIds.imageLayoutImg, 2);
    sViewsWithIds.put(ViewIds.imageBgLayout, 3);
    sViewsWithIds.put(ViewIds.imageSaveParentLayout, 4);
    sViewsWithIds.put(ViewIds.imageSaveLayoutImg, 5);
    sViewsWithIds.put(ViewIds.imageSaveLayout, 6);
    sViewsWithIds.put(ViewIds.falseColorDemos, 7);
  }
  @NonNull
  public final FrameLayout frameLayout;

  public FragmentHDA300SdkUltrasoundImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an 8-slot array, indexed 0 to 7, matching the slot numbers registered in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentHDA300SdkUltrasoundImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order. For example, imageView comes from slot 7
    // and relativeLayout from slot 4.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (AppCompatAutoRateSizeLayout) bindings[3]
        , (MyImage) bindings[2]
        , (AppCompatAutoRateSizeLayout) bindings[6]
        , (MyImage) bindings[5]
        , (RelativeLayout) bindings[4]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one dirty bit so hasPendingBindings reports true until the next pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so a pass only resets the flag to zero.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
