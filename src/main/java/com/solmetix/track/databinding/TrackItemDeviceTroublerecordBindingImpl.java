/*
 * Fills a trouble-record list row from a MyTaskListBean. Four text fields fall back to "--" when
 * empty, a line-status text takes one of two colors depending on whether it contains a fixed
 * substring, and the status view shows the warn-grade text over the warn-grade background
 * resource. Setters only mark mDirtyFlags and request a rebind. executeBindings clears the flags
 * and redraws every bound view whenever the item bit (0x1) or the initial bit (0x4) is set. Row
 * taps go to the item listener with the item held at tap time.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ColorResources;
import unnamed.ViewIds3;

public class TrackItemDeviceTroublerecordBindingImpl extends TrackItemDeviceTroublerecordBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 11 receive the id-only views (problem type, time, deal time, deal, responsible)
     * that the super call takes; this binding never sets their text.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds3.problemType, 7);
        sViewsWithIds.put(ViewIds3.time, 8);
        sViewsWithIds.put(ViewIds3.dealtime, 9);
        sViewsWithIds.put(ViewIds3.deal, 10);
        sViewsWithIds.put(ViewIds3.responsible, 11);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows lineStatusTrouble, colored by whether it contains the fixed substring.
     */
    @NonNull
    public final android.widget.TextView lineStatusView;
    /**
     * Shows crtTimeStr, or "--" when it is empty.
     */
    @NonNull
    public final android.widget.TextView createTimeView;
    /**
     * Shows handleTime, or "--" when it is empty.
     */
    @NonNull
    public final android.widget.TextView handleTimeView;
    /**
     * Shows handleUserName, or "--" when it is empty.
     */
    @NonNull
    public final android.widget.TextView handleUserView;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TrackItemDeviceTroublerecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, and the indices must match the casts below: 0 is the root, 1 the
        // status view, 2 to 6 the bound texts and 7 to 11 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TrackItemDeviceTroublerecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: item properties are read through plain getters, so a change
        // inside the bean shows only after setItemData is called again.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]);
        this.measure.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineStatusView = (android.widget.TextView) bindings[2];
        this.lineStatusView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[3];
        this.createTimeView.setTag(null);
        this.handleTimeView = (android.widget.TextView) bindings[4];
        this.handleTimeView.setTag(null);
        this.handleUserView = (android.widget.TextView) bindings[6];
        this.handleUserView.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks of executeBindings, so the first pass fills every view and
            // attaches the row click wrapper.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((com.solmetix.track.entity.MyTaskListBean) variable);
        } else if (BR.itemListener == variableId) {
            setItemListener((com.solmetix.common.base.adapter.BaseBindingAdapter.OnItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in no mask: the listener is read at tap time, so replacing it redraws nothing.
     */
    public void setItemListener(@Nullable com.solmetix.common.base.adapter.BaseBindingAdapter.OnItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }
    /**
     * Bit 0x1 redraws all item views on the next pass, even when the same bean is passed again.
     */
    public void setItemData(@Nullable com.solmetix.track.entity.MyTaskListBean ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer warnGradeRes = null;
        java.lang.String itemDataWarnGradeStr = null;
        java.lang.String itemDataHandleTime = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemDataWarnGradeRes = 0;
        java.lang.String itemDataHandleUserName = null;
        boolean lineStatus = false;
        java.lang.String itemDataLineStatusTrouble = null;
        java.lang.String itemDataHandleMeasure = null;
        int lineStatusColorRes = 0;
        int lineStatusColor = 0;
        java.lang.String itemDataCrtTimeStr = null;
        com.solmetix.track.entity.MyTaskListBean itemData = mItemData;

        boolean itemDataHandleTimeEmptyItemDataHandleMeasureIsEmpty = false;
        boolean itemDataHandleUserNameIsEmpty = false;
        boolean itemDataHandleTimeIsEmpty = false;
        boolean itemDataCrtTimeStrIsEmpty = false;

        // 0x5 means the item bit or the initial bit; with a null item every getter result stays
        // null, and the four texts become "--".
        if ((dirtyFlags & 0x5L) != 0) {

                    // read itemData.warnGradeRes
                    if (itemData != null) {
                        warnGradeRes = itemData.getWarnGradeRes();
                        // read itemData.warnGradeStr
                        itemDataWarnGradeStr = itemData.getWarnGradeStr();
                        // read itemData.handleTime
                        itemDataHandleTime = itemData.getHandleTime();
                        // read itemData.handleUserName
                        itemDataHandleUserName = itemData.getHandleUserName();
                        // read itemData.lineStatusTrouble
                        itemDataLineStatusTrouble = itemData.getLineStatusTrouble();
                        // read itemData.handleMeasure
                        itemDataHandleMeasure = itemData.getHandleMeasure();
                        // read itemData.crtTimeStr
                        itemDataCrtTimeStr = itemData.getCrtTimeStr();
                    }
                    // read ViewDataBinding.safeUnbox(itemData.warnGradeRes)
                    androidxDatabindingViewDataBindingSafeUnboxItemDataWarnGradeRes = androidx.databinding.ViewDataBinding.safeUnbox(warnGradeRes);
                    // read TextUtils.isEmpty(itemData.handleMeasure)
                    itemDataHandleTimeEmptyItemDataHandleMeasureIsEmpty = android.text.TextUtils.isEmpty(itemDataHandleMeasure);
                    // read TextUtils.isEmpty(itemData.handleUserName)
                    itemDataHandleUserNameIsEmpty = android.text.TextUtils.isEmpty(itemDataHandleUserName);
                    // read TextUtils.isEmpty(itemData.handleTime)
                    itemDataHandleTimeIsEmpty = android.text.TextUtils.isEmpty(itemDataHandleTime);
                    // read TextUtils.isEmpty(itemData.crtTimeStr)
                    itemDataCrtTimeStrIsEmpty = android.text.TextUtils.isEmpty(itemDataCrtTimeStr);
                if((dirtyFlags & 0x5L) != 0) {
                    // This flag is the emptiness test of handleMeasure, and it is read below to
                    // choose between "--" and the measure text.
                    if(itemDataHandleTimeEmptyItemDataHandleMeasureIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemDataHandleUserNameIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemDataHandleTimeIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemDataCrtTimeStrIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // A null lineStatusTrouble leaves lineStatus false, so the row takes color_ff9523.
                // Otherwise the check is a plain substring match, and any text containing the
                // fixed substring takes color_4ed41e.
                if (itemDataLineStatusTrouble != null) {
                    // read (itemData.lineStatusTrouble).contains(("在线"))
                    lineStatus = (itemDataLineStatusTrouble).contains(("在线"));
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(lineStatus) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (itemData.lineStatusTrouble).contains(("在线")) ? color_4ed41e : color_ff9523
                lineStatusColorRes = lineStatus ? ColorResources.color_4ed41e : ColorResources.color_ff9523;
                // read ViewDataBinding.getColorFromResource(lineStatusView, lineStatusColorRes)
                lineStatusColor = androidx.databinding.ViewDataBinding.getColorFromResource(lineStatusView, lineStatusColorRes);
            }
        // These locals are declared outside the block above so the view-setting block can read
        // them; they stay null when the item bits are clear, but that block is then skipped as
        // well.
        java.lang.String responsibleItemDataHandleUserName = null;
        java.lang.String dealtimeItemDataHandleTime = null;
        java.lang.String measureItemDataHandleMeasure = null;
        java.lang.String timeItemDataCrtTimeStr = null;

        // TextUtils.isEmpty treats null and "" alike, so both show "--". For example,
        // handleUserName "" shows "--", while a single space is not empty and is shown as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // read TextUtils.isEmpty(itemData.handleUserName) ? "--" : itemData.handleUserName
                responsibleItemDataHandleUserName = itemDataHandleUserNameIsEmpty ? "--" : itemDataHandleUserName;
                // read TextUtils.isEmpty(itemData.handleTime) ? "--" : itemData.handleTime
                dealtimeItemDataHandleTime = itemDataHandleTimeIsEmpty ? "--" : itemDataHandleTime;
                // read TextUtils.isEmpty(itemData.handleMeasure) ? "--" : itemData.handleMeasure
                measureItemDataHandleMeasure = itemDataHandleTimeEmptyItemDataHandleMeasureIsEmpty ? "--" : itemDataHandleMeasure;
                // read TextUtils.isEmpty(itemData.crtTimeStr) ? "--" : itemData.crtTimeStr
                timeItemDataCrtTimeStr = itemDataCrtTimeStrIsEmpty ? "--" : itemDataCrtTimeStr;
            }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.measure, measureItemDataHandleMeasure);
            // lineStatusTrouble is shown raw, so a null value clears the text with no "--"
            // fallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineStatusView, itemDataLineStatusTrouble);
            // lineStatusColor is already a resolved color int, not a resource id.
            this.lineStatusView.setTextColor(lineStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, timeItemDataCrtTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleTimeView, dealtimeItemDataHandleTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleUserView, responsibleItemDataHandleUserName);
            // warnGradeStr has no "--" fallback either.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemDataWarnGradeStr);
            // A null warnGradeRes unboxes to 0, and setBackgroundResource(0) removes the status
            // background.
            this.status.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxItemDataWarnGradeRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The whole row is the tap target.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        com.solmetix.common.base.adapter.BaseBindingAdapter.OnItemListener itemListener = mItemListener;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemData
        com.solmetix.track.entity.MyTaskListBean itemData = mItemData;



        // The listener and the item are read at tap time; a null listener drops the tap, and a
        // null item is passed through.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onClick(callbackArg_0, itemData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): null
    flag mapping end*/
}
