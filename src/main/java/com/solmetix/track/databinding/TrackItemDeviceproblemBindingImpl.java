/*
 * Fills one list row from a MyTaskListBean and reports row clicks to a
 * BaseBindingAdapter.OnItemListener. The row shows a line-status text whose color depends on its
 * content, an advice type, a creation time, a duty name, and a handle-status label with a
 * background resource. Each setter stores a variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes only
 * the affected values into the views. Bit 0x1 marks item data, 0x2 the listener and 0x4 a full
 * refresh; only a full refresh attaches the click listener. Clicks read the current fields when
 * they fire, so a new listener takes effect without any view update.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.BR;
import com.solmetix.track.entity.MyTaskListBean;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ColorResources;
import unnamed.ViewIds3;

public class TrackItemDeviceproblemBindingImpl extends TrackItemDeviceproblemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views 6 to 9 are found by id, and views 0 to 5 are found through layout tags, which is
        // why the constructor calls setTag(null) only on those.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds3.problemType, 6);
        sViewsWithIds.put(ViewIds3.deal, 7);
        sViewsWithIds.put(ViewIds3.time, 8);
        sViewsWithIds.put(ViewIds3.responsible, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * This is the single click handler for the root row. It is created with source id 1 and leads
     * to _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    // number of observed local fields
    private static final int NUM_WRITABLE_DESCRIPTORS = 0;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TrackItemDeviceproblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 10 views of this layout into one array, indexed as given by
        // sViewsWithIds and the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TrackItemDeviceproblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps six of the views as named fields; a cast fails if the layout's view
        // at that index has another type.
        super(bindingComponent, root, NUM_WRITABLE_DESCRIPTORS
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.firstEdittext.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // invalidateAll runs last so the first bind pass finds every view and the click callback
        // already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones start value with the full-refresh bit alone.
            // executeBindings then treats it as a change in both its 0x5 and 0x4 checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until the first executeBindings, and again
            // after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The method returns false for any id other than itemData or itemListener. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.itemData == variableId) {
            setItemData((MyTaskListBean) variable);
        }
        else if (BR.itemListener == variableId) {
            setItemListener((BaseBindingAdapter.OnItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable MyTaskListBean ItemData) {
        this.mItemData = ItemData;
            // Bit 0x1 selects the item-data block in executeBindings. The lock keeps this OR from
            // racing with the take-and-clear there.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.itemData);
            super.requestRebind();
    }

    public void setItemListener(@Nullable BaseBindingAdapter.OnItemListener ItemListener) {
        this.mItemListener = ItemListener;
            // Bit 0x2 matches neither mask in executeBindings, so it causes no view update; the
            // click callback reads mItemListener when it fires.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.itemListener);
            super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter called while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemDataHandlerStatusRes = null;
        java.lang.String itemDataDutyNameStr = null;
        java.lang.String itemDataCrtTime = null;
        java.lang.String itemDataAdviceType = null;
        boolean androidTextUtilsIsEmptyItemDataDutyNameStr = false;
        boolean androidTextUtilsIsEmptyItemDataCrtTime = false;
        java.lang.String mboundView5AndroidStringDashDash = null;
        java.lang.String mboundView4AndroidStringDashDash = null;
        java.lang.String itemDataAdviceType2 = null;
        boolean androidTextUtilsIsEmptyItemDataAdviceType = false;
        java.lang.String itemDataLineStatusTrouble = null;
        boolean itemDataLineStatusTroubleContainsOnline = false;
        int mboundView1AndroidColorColor4494885 = 0;
        int itemDataHandlerStatusRes3 = 0;
        java.lang.String itemDataHandleStatusStr = null;

        MyTaskListBean itemData = mItemData;

        // This block runs when item data changed (0x1) or on a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves every read value null, so the three text fields fall back to
                // "--" and the status background resource unboxes to 0.
                if (itemData != null) {
                    // read itemData.handlerStatusRes
                    itemDataHandlerStatusRes = itemData.getHandlerStatusRes();
                    // read itemData.dutyNameStr
                    itemDataDutyNameStr = itemData.getDutyNameStr();
                    // read itemData.lineStatusTrouble
                    itemDataLineStatusTrouble = itemData.getLineStatusTrouble();
                    // read itemData.crtTime
                    itemDataCrtTime = itemData.getCrtTime();
                    // read itemData.handleStatusStr
                    itemDataHandleStatusStr = itemData.getHandleStatusStr();
                    // read itemData.adviceType
                    itemDataAdviceType = itemData.getAdviceType();
                }

                // read ItemData.handlerStatusRes.unbox();
                itemDataHandlerStatusRes3 = androidx.databinding.ViewDataBinding.safeUnbox(itemDataHandlerStatusRes);
                // read android.text.TextUtils.isEmpty(ItemData.dutyNameStr)
                androidTextUtilsIsEmptyItemDataDutyNameStr = android.text.TextUtils.isEmpty(itemDataDutyNameStr);
                // read android.text.TextUtils.isEmpty(ItemData.crtTime)
                androidTextUtilsIsEmptyItemDataCrtTime = android.text.TextUtils.isEmpty(itemDataCrtTime);
                // read android.text.TextUtils.isEmpty(ItemData.adviceType)
                androidTextUtilsIsEmptyItemDataAdviceType = android.text.TextUtils.isEmpty(itemDataAdviceType);
                // A null line status leaves the flag false. A status containing this literal picks
                // color_4ed41e, and anything else, including null, picks color_ff9523.
                if (itemDataLineStatusTrouble != null) {
                    // read ItemData.lineStatusTrouble.contains("在线")
                    itemDataLineStatusTroubleContainsOnline = itemDataLineStatusTrouble.contains("在线");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextUtilsIsEmptyItemDataDutyNameStr) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextUtilsIsEmptyItemDataCrtTime) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextUtilsIsEmptyItemDataAdviceType) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDataLineStatusTroubleContainsOnline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // TextUtils.isEmpty is true for both null and "", so either shows "--" in
                // mboundView5; any other duty name is shown as it is.
                if (androidTextUtilsIsEmptyItemDataDutyNameStr) {
                    // read "--"
                    mboundView5AndroidStringDashDash = "--";
                }
                else {
                    // read itemData.dutyNameStr
                    mboundView5AndroidStringDashDash = itemDataDutyNameStr;
                }
                // The creation time shown in mboundView4 uses the same "--" fallback.
                if (androidTextUtilsIsEmptyItemDataCrtTime) {
                    // read "--"
                    mboundView4AndroidStringDashDash = "--";
                }
                else {
                    // read itemData.crtTime
                    mboundView4AndroidStringDashDash = itemDataCrtTime;
                }
                // The advice type shown in firstEdittext uses the same "--" fallback.
                if (androidTextUtilsIsEmptyItemDataAdviceType) {
                    // read "--"
                    itemDataAdviceType2 = "--";
                }
                else {
                    // read itemData.adviceType
                    itemDataAdviceType2 = itemDataAdviceType;
                }

                // getColorFromResource resolves the chosen color resource to a color int using the
                // view's context.
                mboundView1AndroidColorColor4494885 = ViewDataBinding.getColorFromResource(mboundView1, itemDataLineStatusTroubleContainsOnline ? ColorResources.color_4ed41e : ColorResources.color_ff9523);
        }

        // Values are written only after an item-data change or a full refresh; a listener-only
        // change (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdittext, itemDataAdviceType2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDataLineStatusTrouble);
            this.mboundView1.setTextColor(mboundView1AndroidColorColor4494885);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringDashDash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringDashDash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemDataHandleStatusStr);
            // safeUnbox turns a null resource id into 0, and setBackgroundResource(0) removes the
            // background.
            this.status.setBackgroundResource(itemDataHandlerStatusRes3);
        }
        // The row listener is attached only on a full refresh. It never needs reattaching because
        // the callback reads the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    /**
     * No observable fields are tracked (NUM_WRITABLE_DESCRIPTORS is 0), so there is no field
     * change to handle and the result is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ItemListener
        BaseBindingAdapter.OnItemListener itemListener = mItemListener;
        // itemData
        MyTaskListBean itemData = mItemData;
        // ItemListener != null
        boolean itemListenerJavaLangObjectNull = false;

        // Both fields were copied into locals first, so a concurrent setter cannot swap them
        // between the null check and the call.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {

            // The listener receives the clicked view and the item bound at click time, which may
            // be null.
            itemListener.onClick(callbackArg_0, itemData);
        }
    }
}
