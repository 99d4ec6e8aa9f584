/*
 * Concrete binding for the back-fat measurement layout. It maps the inflated view tree into fields
 * and keeps a bit set of pending changes. On executeBindings it writes the back-fat string into a
 * text view and derives four show/hide flags from the play tip, passing them to
 * ViewVisibilityAdapter.setVisible. The tip and value setters store the value, set their dirty bit
 * under the object lock, notify property listeners and request a rebind. executeBindings then
 * snapshots and clears the bits and updates only the views whose bits are set. The constructor
 * calls invalidateAll, so the first pass applies every binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hd.hda300.sdk.BR;
import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;
import com.hd.hda300.sdk.view.img.MyImage;

import unnamed.ViewIds;
import unnamed.ViewVisibilityAdapter;

public class FragmentHDA300SdkBackFatMeasureBindingImpl extends FragmentHDA300SdkBackFatMeasureBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by ID rather than by binding tag go into slots 6 through 9 of the bindings
    // array. The constructor unpacks those slots into the base-class fields.
    sViewsWithIds.put(ViewIds.imageSaveResultParent, 6);
    sViewsWithIds.put(ViewIds.imageAreaParent, 7);
    sViewsWithIds.put(ViewIds.imageLayoutImg, 8);
    sViewsWithIds.put(ViewIds.imageBgLayout, 9);
  }
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final RelativeLayout mboundView2;
  @NonNull
  public final AppCompatTextView mboundView3;
  @NonNull
  public final AppCompatTextView mboundView4;
  @NonNull
  public final AppCompatTextView mboundView5;

  /**
   * mapBindings walks the root and returns a 10-slot array. Slots 0 to 5 hold the bound views, and
   * slots 6 to 9 hold the ID views listed in sViewsWithIds.
   */
  public FragmentHDA300SdkBackFatMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentHDA300SdkBackFatMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (AppCompatAutoRateSizeLayout) bindings[9]
        , (MyImage) bindings[8]
        , (RelativeLayout) bindings[6]
        );
    // The binding tags are needed only while mapBindings runs, so each bound view's tag is reset
    // to null.
    this.backFatValueText.setTag(null);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit and schedules the first pass, so every view gets its initial state
    // even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. It replaces the all-ones starting value with the
        // single full-rebind bit 0x8, which both masks in executeBindings include.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work, including 0x8 right after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Dispatches by BR id to the typed setters and returns false for ids this layout does not
   * declare. A value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.videoPlayTip == variableId) {
      setVideoPlayTip((VideoPlayTipEnum) variable);
    }
    else if (BR.backFatValue == variableId) {
      setBackFatValue((String) variable);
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
      // Bit 0x1 selects only the visibility group, so the text view is not rewritten on the next
      // pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoPlayTip);
    super.requestRebind();
  }
  @Override
  public void setBackFatValue(@Nullable String BackFatValue) {
    this.mBackFatValue = BackFatValue;
    synchronized(this) {
      // Bit 0x2 selects only the text update (mask 0xa) in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.backFatValue);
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
      // The flags are copied and cleared under the lock. A setter that runs during this pass sets
      // its bit again and triggers another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoPlayTipEnum videoPlayTip = mVideoPlayTip;
    String backFatValue = mBackFatValue;
    boolean videoPlayTipNPassMVideoPlayTi = false;
    boolean videoPlayTipProbeUnfrozenMVideoPlayTi = false;
    boolean videoPlayTipProbeIncompleteConnecti = false;
    boolean videoPlayTipNoCacheMVideoPlayTipAnd = false;
    boolean videoPlayTipPassMVideoPlayTipNPass = false;

    // Mask 0x9 is the tip bit 0x1 plus the full-rebind bit 0x8. Each flag compares with equals, so
    // a null tip yields false for all four and the not-PASS flag becomes true. Example: with
    // NO_CACHE, the flags for mboundView2 and mboundView5 are true. With PASS, all four are false.
    if ((dirtyFlags & 0x9L) != 0) {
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
    // Mask 0xa is the value bit 0x2 plus the full-rebind bit 0x8. A null value is handed to
    // TextViewBindingAdapter unchanged.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.backFatValueText, backFatValue);
    }
    // Uses the same 0x9 mask as the block above, so the flags applied here were computed in this
    // pass. mboundView2 follows not-PASS, and views 3 to 5 each follow one tip.
    if ((dirtyFlags & 0x9L) != 0) {
      ViewVisibilityAdapter.setVisible(this.mboundView2, videoPlayTipPassMVideoPlayTipNPass);
      ViewVisibilityAdapter.setVisible(this.mboundView3, videoPlayTipProbeIncompleteConnecti);
      ViewVisibilityAdapter.setVisible(this.mboundView4, videoPlayTipProbeUnfrozenMVideoPlayTi);
      ViewVisibilityAdapter.setVisible(this.mboundView5, videoPlayTipNoCacheMVideoPlayTipAnd);
    }
  }
  // dirty flags: 0x1 videoPlayTip, 0x2 backFatValue, 0x8 full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
