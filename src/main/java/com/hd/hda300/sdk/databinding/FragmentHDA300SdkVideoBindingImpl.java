/*
 * Binds the video fragment's layout to two variables, a VideoPlayTipEnum and a click listener. The
 * constructor gets fifteen views from mapBindings, keeps the root, the tip container and three tip
 * texts itself, and passes the rest to the superclass. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose input changed: tip visibility for the tip bit,
 * the four image views' listeners for the listener bit, and both after invalidateAll.
 */
package com.hd.hda300.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.hda300.sdk.BR;

import unnamed.ViewVisibilityAdapter;
import unnamed.ViewIds;

public class FragmentHDA300SdkVideoBindingImpl extends FragmentHDA300SdkVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view ID to its slot in the bindings array, giving slots 9 to 14.
     * mapBindings fills slots 0 to 8 from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageAreaParent, 9);
        sViewsWithIds.put(ViewIds.imageLayoutImg, 10);
        sViewsWithIds.put(ViewIds.imageBgLayout, 11);
        sViewsWithIds.put(ViewIds.progressValue, 12);
        sViewsWithIds.put(ViewIds.videoProgress, 13);
        sViewsWithIds.put(ViewIds.progressMaxValue, 14);
    }
    /**
     * Dirty bits: 0x1 means the play tip changed, 0x2 the click listener, 0x4 everything. It
     * starts at -1, so all bits are set and the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.RelativeLayout passTipLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView incompleteTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unfrozenTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noCacheTipText;

    public FragmentHDA300SdkVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index 0 to 14 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentHDA300SdkVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The 0 is the count
        // of observed local fields, which matches onFieldChange never tracking any.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout) bindings[11]
            , (com.hd.hda300.sdk.view.img.MyImage) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Each view found through a binding tag has that tag cleared once it is mapped.
        this.rootFrame.setTag(null);
        this.passTipLayout = (android.widget.RelativeLayout) bindings[5];
        this.passTipLayout.setTag(null);
        this.incompleteTipText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.incompleteTipText.setTag(null);
        this.unfrozenTipText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.unfrozenTipText.setTag(null);
        this.noCacheTipText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.noCacheTipText.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.thirdImageView.setTag(null);
        this.fourthImageView.setTag(null);
        // invalidateAll schedules the first full pass, so the views reflect the initial null
        // variables: tip container shown, all three texts hidden.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already falls in both the 0x5
                // and 0x6 masks in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.videoPlayTip == variableId) {
            setVideoPlayTip((com.hd.hda300.sdk.enumerate.VideoPlayTipEnum) variable);
        }
        else if (BR.click == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoPlayTip(@Nullable com.hd.hda300.sdk.enumerate.VideoPlayTipEnum VideoPlayTip) {
        // There is no comparison with the old value, so setting the same tip again still marks it
        // dirty and rebinds.
        this.mVideoPlayTip = VideoPlayTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoPlayTip);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter called while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hd.hda300.sdk.enumerate.VideoPlayTipEnum videoPlayTip = this.mVideoPlayTip;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean playTipIsPass = false;
        boolean progressTipIsUnfrozen = false;
        boolean progressTipIsIncompleteConnection = false;
        boolean progressTipIsNoCache = false;

        // 0x5 covers the tip bit and the invalidate-all bit. After only setClickListener the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the tip views keep their state. Calling equals on the
        // constant makes a null tip give false for all four checks.
        if ((dirtyFlags & 0x5L) != 0) {

                // read videoPlayTip == com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.PASS
                playTipIsPass = com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.PASS.equals(videoPlayTip);
                // read videoPlayTip == com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.PROBE_UNFROZEN
                progressTipIsUnfrozen = com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.PROBE_UNFROZEN.equals(videoPlayTip);
                // read videoPlayTip == com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.PROBE_INCOMPLETE_CONNECTION
                progressTipIsIncompleteConnection = com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.PROBE_INCOMPLETE_CONNECTION.equals(videoPlayTip);
                // read videoPlayTip == com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.NO_CACHE
                progressTipIsNoCache = com.hd.hda300.sdk.enumerate.VideoPlayTipEnum.NO_CACHE.equals(videoPlayTip);
        }

        // A null tip leaves passTipLayout visible with all three texts hidden. A tip matching none
        // of the three probe values shows the container with no text.
        if ((dirtyFlags & 0x5L) != 0) {

            // the tip layout is shown for every tip except PASS
            ViewVisibilityAdapter.setVisible(this.passTipLayout, !playTipIsPass);
            ViewVisibilityAdapter.setVisible(this.incompleteTipText, progressTipIsIncompleteConnection);
            ViewVisibilityAdapter.setVisible(this.unfrozenTipText, progressTipIsUnfrozen);
            ViewVisibilityAdapter.setVisible(this.noCacheTipText, progressTipIsNoCache);
        }
        // 0x6 covers the listener bit and the invalidate-all bit. The same listener, null
        // included, goes to all four image views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.firstImageView.setOnClickListener(clickListener);
            this.secondImageView.setOnClickListener(clickListener);
            this.thirdImageView.setOnClickListener(clickListener);
            this.fourthImageView.setOnClickListener(clickListener);
        }
    }
}
