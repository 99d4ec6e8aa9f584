/*
 * Concrete binding for the gestation measurement layout. It works like the back-fat binding, but
 * has no text value. Its only bound input is the play tip, from which executeBindings derives four
 * show/hide flags for four views. setVideoPlayTip stores the tip, sets dirty bit 0x1 under the
 * object lock, notifies listeners and requests a rebind. executeBindings copies and clears the
 * bits, then applies the flags when the tip bit or the full-rebind bit 0x4 is set. The constructor
 * calls invalidateAll, so the views get their first state without any setter call.
 */
package com.hd.hda300.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.BR;
import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

import unnamed.ViewIds;
import unnamed.ViewVisibilityAdapter;

public class FragmentHDA300SdkGestationMeasureBindingImpl extends FragmentHDA300SdkGestationMeasureBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // ID-only views occupy slots 5 through 8 of the bindings array and feed the base-class view
    // fields.
    sViewsWithIds.put(ViewIds.imageSaveResultParent, 5);
    sViewsWithIds.put(ViewIds.imageAreaParent, 6);
    sViewsWithIds.put(ViewIds.imageLayoutImg, 7);
    sViewsWithIds.put(ViewIds.imageBgLayout, 8);
  }
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final RelativeLayout mboundView1;
  @NonNull
  public final AppCompatTextView mboundView2;
  @NonNull
  public final AppCompatTextView mboundView3;
  @NonNull
  public final AppCompatTextView mboundView4;

  public FragmentHDA300SdkGestationMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 9-slot array: slots 0 to 4 are the bound views, and slots 5 to 8 are
    // the ID views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentHDA300SdkGestationMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (AppCompatAutoRateSizeLayout) bindings[8]
        , (MyImage) bindings[7]
        , (RelativeLayout) bindings[5]
        );
    // Each bound view has its binding tag reset to null once mapping is done.
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // The first call marks the full-rebind bit and schedules the pass that sets every view's
    // initial visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the all-ones starting value with the full-rebind bit 0x4, which is part of
        // the 0x5 mask checked in executeBindings.
        mDirtyFlags = 0x4L;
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

  /**
   * Routes videoPlayTip and click by BR id. Any other id returns false so callers can try another
   * binding. A mistyped value fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.videoPlayTip == variableId) {
      setVideoPlayTip((VideoPlayTipEnum) variable);
    }
    else if (BR.click == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideoPlayTip(@Nullable VideoPlayTipEnum VideoPlayTip) {
    this.mVideoPlayTip = VideoPlayTip;
    synchronized(this) {
      // 0x1 is the only per-variable bit in this binding; it alone triggers recomputing the four
      // visibility flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoPlayTip);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying then zeroing under the lock means a tip set mid-pass raises its bit again and is
      // picked up by the next rebind.
      mDirtyFlags = 0;
    }
    VideoPlayTipEnum videoPlayTip = mVideoPlayTip;
    boolean videoPlayTipNPassMVideoPlayTi = false;
    boolean videoPlayTipProbeUnfrozenMVideoPlayTi = false;
    boolean videoPlayTipProbeIncompleteConnecti = false;
    boolean videoPlayTipNoCacheMVideoPlayTipAnd = false;
    boolean videoPlayTipPassMVideoPlayTipNPass = false;

    // Mask 0x5 is the tip bit 0x1 plus the full-rebind bit 0x4. The flags use equals, so a null
    // tip makes the three single-tip flags false and the not-PASS flag true. With PROBE_UNFROZEN,
    // the flags for mboundView1 and mboundView3 are true.
    if ((dirtyFlags & 0x5L) != 0) {
      // read videoPlayTip.PASS
      videoPlayTipNPassMVideoPlayTi = VideoPlayTipEnum.PASS.equals(videoPlayTip);
      // read videoPlayTip.PROBE_UNFROZEN
      videoPlayTipProbeUnfrozenMVideoPlayTi = VideoPlayTipEnum.PROBE_UNFROZEN.equals(videoPlayTip);
      // read videoPlayTip.PROBE_INCOMPLETE_CONNECTION
      videoPlayTipProbeIncompleteConnecti = VideoPlayTipEnum.PROBE_INCOMPLETE_CONNECTION.equals(videoPlayTip);
      // read videoPlayTip.NO_CACHE
      videoPlayTipNoCacheMVideoPlayTipAnd = VideoPlayTipEnum.NO_CACHE.equals(videoPlayTip);

      // read !videoPlayTip.PASS
      videoPlayTipPassMVideoPlayTipNPass = !videoPlayTipNPassMVideoPlayTi;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // mboundView1 follows not-PASS. mboundView2, 3 and 4 follow PROBE_INCOMPLETE_CONNECTION,
      // PROBE_UNFROZEN and NO_CACHE respectively.
      ViewVisibilityAdapter.setVisible(this.mboundView1, videoPlayTipPassMVideoPlayTipNPass);
      ViewVisibilityAdapter.setVisible(this.mboundView2, videoPlayTipProbeIncompleteConnecti);
      ViewVisibilityAdapter.setVisible(this.mboundView3, videoPlayTipProbeUnfrozenMVideoPlayTi);
      ViewVisibilityAdapter.setVisible(this.mboundView4, videoPlayTipNoCacheMVideoPlayTipAnd);
    }
  }
  // dirty flags: 0x1 videoPlayTip, 0x4 full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
