/*
 * Binds one voice-device trouble row from a MyTaskListBean. Each pass writes the status, create
 * and handle times, handler name, measure and grade into text views, showing empty strings as
 * "--". It colours the status text by whether it contains a fixed substring and gives the grade
 * view a background resource taken from the item. Setters and invalidateAll set bits in dirtyFlags
 * under this object's lock and request a rebind; executeBindings takes and clears them and updates
 * only what they cover. Row clicks reach the current itemListener through
 * _internalCallbackOnClick.
 */
package com.solmetix.track.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.BR;
import com.solmetix.track.entity.MyTaskListBean;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ColorResources;
import unnamed.ViewIds3;

public class TrackItemVoicedeviceTroubleBindingImpl extends TrackItemVoicedeviceTroubleBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView lineStatusText;
    @NonNull
    public final TextView crtTimeText;
    @NonNull
    public final TextView handleTimeText;
    @NonNull
    public final TextView handleUserNameText;

    /**
     * Created once in the constructor with this object as its callback target and source id 1,
     * then attached to the root during the first pass.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bit 1 is a new itemData, bit 2 a new itemListener and bit 4 a full invalidation. The -1
     * start value is replaced by 4 in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Five views reached by id get slots 7 to 11 of the 12-slot bindings array. The
        // constructor passes them to the superclass without clearing their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds3.problemType, 7);
        sViewsWithIds.put(ViewIds3.time, 8);
        sViewsWithIds.put(ViewIds3.dealtime, 9);
        sViewsWithIds.put(ViewIds3.deal, 10);
        sViewsWithIds.put(ViewIds3.responsible, 11);
    }

    public TrackItemVoicedeviceTroubleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TrackItemVoicedeviceTroubleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass assigns its fields from these slots in its parameter order: dealText,
        // handleMeasureText, dealTimeText, problemTypeText, responsibleText, timeText, gradeText.
        // Reordering this list swaps which view each field points at.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.handleMeasureText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineStatusText = (TextView) bindings[2];
        this.lineStatusText.setTag(null);
        this.crtTimeText = (TextView) bindings[3];
        this.crtTimeText.setTag(null);
        this.handleTimeText = (TextView) bindings[4];
        this.handleTimeText.setTag(null);
        this.handleUserNameText = (TextView) bindings[6];
        this.handleUserNameText.setTag(null);
        this.gradeText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone is covered by both masks tested in
            // executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        BaseBindingAdapter.OnItemListener itemListenerVar = itemListener;
        MyTaskListBean itemDataVar = itemData;
        boolean itemListenerNotNull = (itemListenerVar) != (null);
        if (itemListenerNotNull) {
            itemListenerVar.onClick(view, itemDataVar);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemData == variableId) {
            setItemData((MyTaskListBean) variable);
        } else if (BR.itemListener == variableId) {
            setItemListener((BaseBindingAdapter.OnItemListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemData(@Nullable MyTaskListBean ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    public void setItemListener(@Nullable BaseBindingAdapter.OnItemListener ItemListener) {
        this.itemListener = ItemListener;
        // Bit 2 is outside both masks in executeBindings, so a listener change alone rewrites no
        // view.
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the change bits inside the lock, so changes made during the pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyTaskListBean itemDataVar = itemData;
        boolean lineOnline = false;
        boolean handleTimeEmpty = false;
        String handleMeasureText = null;
        // Mask 5 means bit 1 (new item) or bit 4 (full invalidation). Only then are the getters
        // read.
        long itemDataDirty = dirtyFlags & 5L;
        String lineStatusTrouble;
        String handleMeasure;
        String handleUserName;
        String handleTime;
        String crtTimeStr;
        String warnGradeStr;
        int warnGradeRes;
        boolean handleMeasureEmpty;
        boolean handleUserNameEmpty;
        boolean crtTimeEmpty;
        int lineStatusColor;
        if (itemDataDirty != 0L) {
            Integer warnGradeResValue;
            if (itemDataVar != null) {
                warnGradeResValue = itemDataVar.getWarnGradeRes();
                lineStatusTrouble = itemDataVar.getLineStatusTrouble();
                handleMeasure = itemDataVar.getHandleMeasure();
                handleUserName = itemDataVar.getHandleUserName();
                handleTime = itemDataVar.getHandleTime();
                crtTimeStr = itemDataVar.getCrtTimeStr();
                warnGradeStr = itemDataVar.getWarnGradeStr();
            } else {
                warnGradeStr = null;
                warnGradeResValue = null;
                lineStatusTrouble = null;
                handleMeasure = null;
                handleUserName = null;
                handleTime = null;
                crtTimeStr = null;
            }
            // A null resource id becomes 0, and setBackgroundResource(0) then clears the grade
            // background.
            warnGradeRes = ViewDataBinding.safeUnbox(warnGradeResValue);
            handleMeasureEmpty = TextUtils.isEmpty(handleMeasure);
            handleUserNameEmpty = TextUtils.isEmpty(handleUserName);
            handleTimeEmpty = TextUtils.isEmpty(handleTime);
            crtTimeEmpty = TextUtils.isEmpty(crtTimeStr);
            if (itemDataDirty != 0L) {
                dirtyFlags |= handleMeasureEmpty ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= handleUserNameEmpty ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= handleTimeEmpty ? 16L : 8L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= crtTimeEmpty ? 256L : 128L;
            }
            // lineOnline starts false, so a null status text counts as no match and gets
            // color_ff9523. Otherwise the colour depends only on whether the text contains the
            // fixed substring.
            if (lineStatusTrouble != null) {
                lineOnline = lineStatusTrouble.contains("\u5728\u7ebf");
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= lineOnline ? 4096L : 2048L;
            }
            int lineStatusColorRes;
            if (lineOnline) {
                lineStatusColorRes = ColorResources.color_4ed41e;
            } else {
                lineStatusColorRes = ColorResources.color_ff9523;
            }
            lineStatusColor = ViewDataBinding.getColorFromResource(this.lineStatusText, lineStatusColorRes);
        } else {
            warnGradeStr = null;
            lineStatusTrouble = null;
            handleMeasure = null;
            handleUserName = null;
            handleTime = null;
            crtTimeStr = null;
            warnGradeRes = 0;
            lineStatusColor = 0;
            handleMeasureEmpty = false;
            handleUserNameEmpty = false;
            crtTimeEmpty = false;
        }
        // When neither bit 1 nor bit 4 is set, all writes below are skipped. This is why
        // handleMeasureText can keep its null initial value in that case.
        long textDirty = 5L & dirtyFlags;
        String handleUserNameText;
        String handleTimeText;
        String crtTimeText;
        // empty values are shown as "--"
        if (textDirty != 0L) {
            // For example, a handleTime of null or "" is shown as "--", while any other string is
            // shown as is. lineStatusTrouble and warnGradeStr get no placeholder.
            handleUserNameText = handleUserNameEmpty ? "--" : handleUserName;
            handleTimeText = handleTimeEmpty ? "--" : handleTime;
            handleMeasureText = handleMeasureEmpty ? "--" : handleMeasure;
            crtTimeText = crtTimeEmpty ? "--" : crtTimeStr;
        } else {
            crtTimeText = null;
            handleTimeText = null;
            handleUserNameText = null;
        }

        if (textDirty != 0L) {
            // The local Strings shadow the view fields of the same names, so the views are reached
            // through this. in this block.
            TextViewBindingAdapter.setText(this.handleMeasureText, handleMeasureText);
            TextViewBindingAdapter.setText(this.lineStatusText, lineStatusTrouble);
            this.lineStatusText.setTextColor(lineStatusColor);
            TextViewBindingAdapter.setText(this.crtTimeText, crtTimeText);
            TextViewBindingAdapter.setText(this.handleTimeText, handleTimeText);
            TextViewBindingAdapter.setText(this.handleUserNameText, handleUserNameText);
            TextViewBindingAdapter.setText(this.gradeText, warnGradeStr);
            this.gradeText.setBackgroundResource(warnGradeRes);
        }
        // The root click listener is attached only on a full invalidation, since the listener
        // object never changes after the constructor.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
