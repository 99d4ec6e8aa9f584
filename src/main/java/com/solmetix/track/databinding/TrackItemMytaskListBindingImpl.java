/*
 * Binds one task-list row from a MyTaskListBean. Each pass copies the bean's getters into the
 * row's text views, shows empty strings as "--", picks label visibility from whether a handler
 * name is present, colours the line-status text from the numeric status, and attaches a click
 * listener to the row. Setters and invalidateAll record changes as bits in dirtyFlags under this
 * object's lock and request a rebind. executeBindings later takes and clears those bits and writes
 * only the views they cover. Clicks go through _internalCallbackOnClick to whatever itemListener
 * is current at click time.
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
import unnamed.ViewBindingAdapter;
import unnamed.ViewIds3;

public class TrackItemMytaskListBindingImpl extends TrackItemMytaskListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView dutyNameText;
    @NonNull
    public final TextView handleUserNameText;
    @NonNull
    public final TextView handleMeasureText;
    @NonNull
    public final TextView deviceVersionText;
    @NonNull
    public final TextView lineStatusText;
    @NonNull
    public final TextView crtTimeText;
    @NonNull
    public final TextView handleTimeText;

    /**
     * Created once in the constructor with this object as its callback target and source id 1. It
     * is set on the root layout during the first binding pass.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bit set of pending changes: 1 is a new itemData, 2 is a new itemListener and 4 is a full
     * invalidation. The -1 start value is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // The layout has no included layouts, so mapBindings has nothing to expand.
        sIncludes = null;
        // Views reached by id rather than by binding tag get fixed slots in the bindings array.
        // These four land at slots 16 to 19, inside the 20 slots mapBindings allocates below, and
        // the constructor passes those slots to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds3.line1, 16);
        sViewsWithIds.put(ViewIds3.deviceType, 17);
        sViewsWithIds.put(ViewIds3.problemType, 18);
        sViewsWithIds.put(ViewIds3.time, 19);
    }

    public TrackItemMytaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated row once and collects its views into a 20-slot array, placing each
        // view at the slot given by its binding tag or by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public TrackItemMytaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass assigns its view fields from these slots in the order of its constructor
        // parameters, so reordering this list changes which view each inherited field points at.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (View) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[10]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
        );
        // Clears the tag on each view that mapBindings located by tag. Views that are only reached
        // by id keep their tags.
        this.localNameText.setTag(null);
        this.handleUserLabel.setTag(null);
        this.adviceTypeText.setTag(null);
        this.handleMeasureLabel.setTag(null);
        this.crtTimeLabel.setTag(null);
        this.handleTimeLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dutyNameText = (TextView) bindings[11];
        this.dutyNameText.setTag(null);
        this.handleUserNameText = (TextView) bindings[13];
        this.handleUserNameText.setTag(null);
        this.handleMeasureText = (TextView) bindings[15];
        this.handleMeasureText.setTag(null);
        this.deviceVersionText = (TextView) bindings[3];
        this.deviceVersionText.setTag(null);
        this.lineStatusText = (TextView) bindings[4];
        this.lineStatusText.setTag(null);
        this.crtTimeText = (TextView) bindings[5];
        this.crtTimeText.setTag(null);
        this.handleTimeText = (TextView) bindings[7];
        this.handleTimeText.setTag(null);
        this.handleUserContainer.setTag(null);
        this.warnGradeView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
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
        // Assigns rather than ORs. Bit 4 is enough on its own because both masks tested in
        // executeBindings include it.
        synchronized (this) {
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

    /**
     * Bit 1 makes the next pass recompute every text, colour and visibility from the new item.
     */
    public void setItemData(@Nullable MyTaskListBean ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    /**
     * Bit 2 is outside both masks tested in executeBindings, so a new listener alone rewrites no
     * view. Clicks pick up the new listener by reading the field.
     */
    public void setItemListener(@Nullable BaseBindingAdapter.OnItemListener ItemListener) {
        this.itemListener = ItemListener;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyTaskListBean itemDataVar = itemData;
        // Mask 5 means bit 1 (new item) or bit 4 (full invalidation). Only then are the getters
        // read.
        long itemDataDirty = dirtyFlags & 5L;
        String warnGradeStr;
        boolean dutyNameEmpty;
        boolean deviceVersionEmpty;
        boolean crtTimeEmpty;
        boolean adviceTypeEmpty;
        boolean handled;
        int warnGradeRes;
        boolean handleUserNameEmpty;
        boolean handleMeasureEmpty;
        String handleTime;
        String handleMeasure;
        String adviceType;
        String crtTime;
        String dutyNameStr;
        String lineStatusTrouble;
        String handleUserName;
        String localName;
        String deviceVersionStr;
        int lineStatusColor;
        boolean handleTimeEmpty;
        if (itemDataDirty != 0L) {
            Integer warnGradeResValue;
            Integer lineStatus;
            if (itemDataVar != null) {
                warnGradeResValue = itemDataVar.getWarnGradeRes();
                dutyNameStr = itemDataVar.getDutyNameStr();
                deviceVersionStr = itemDataVar.getDeviceVersionStr();
                localName = itemDataVar.getLocalName();
                handleUserName = itemDataVar.getHandleUserName();
                lineStatus = itemDataVar.getLineStatus();
                lineStatusTrouble = itemDataVar.getLineStatusTrouble();
                crtTime = itemDataVar.getCrtTime();
                adviceType = itemDataVar.getAdviceType();
                handleMeasure = itemDataVar.getHandleMeasure();
                handleTime = itemDataVar.getHandleTime();
                warnGradeStr = itemDataVar.getWarnGradeStr();
            } else {
                // A null item yields null strings. The emptiness checks below turn these into "--"
                // placeholders or null texts.
                warnGradeStr = null;
                warnGradeResValue = null;
                dutyNameStr = null;
                deviceVersionStr = null;
                localName = null;
                handleUserName = null;
                lineStatus = null;
                lineStatusTrouble = null;
                crtTime = null;
                adviceType = null;
                handleMeasure = null;
                handleTime = null;
            }
            // safeUnbox turns a null resource id into 0. Later, setBackgroundResource(0) clears
            // the grade background instead of failing.
            warnGradeRes = ViewDataBinding.safeUnbox(warnGradeResValue);
            dutyNameEmpty = TextUtils.isEmpty(dutyNameStr);
            deviceVersionEmpty = TextUtils.isEmpty(deviceVersionStr);
            handleUserNameEmpty = TextUtils.isEmpty(handleUserName);
            int lineStatusValue = ViewDataBinding.safeUnbox(lineStatus);
            crtTimeEmpty = TextUtils.isEmpty(crtTime);
            adviceTypeEmpty = TextUtils.isEmpty(adviceType);
            handleMeasureEmpty = TextUtils.isEmpty(handleMeasure);
            handleTimeEmpty = TextUtils.isEmpty(handleTime);
            if (itemDataDirty != 0L) {
                dirtyFlags |= dutyNameEmpty ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= deviceVersionEmpty ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= handleUserNameEmpty ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= crtTimeEmpty ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= adviceTypeEmpty ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= handleMeasureEmpty ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= handleTimeEmpty ? 16L : 8L;
            }
            // handled is the inverse of handleUserNameEmpty and drives the second visibility
            // group. For example, a handler name of "" gives handleUserNameEmpty true and handled
            // false.
            handled = !handleUserNameEmpty;
            // Only a status of exactly 1 counts as active. A null status unboxes to 0, so a
            // missing status gets color_C240 like any other value.
            boolean lineStatusActive = 1 == lineStatusValue;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= lineStatusActive ? 1024L : 512L;
            }
            int lineStatusColorRes;
            if (lineStatusActive) {
                lineStatusColorRes = ColorResources.green_4ed41e;
            } else {
                lineStatusColorRes = ColorResources.color_C240;
            }
            // Resolves the colour int here, against the status view's context, so the writing
            // block below only applies it.
            lineStatusColor = ViewDataBinding.getColorFromResource(this.lineStatusText, lineStatusColorRes);
        } else {
            warnGradeStr = null;
            handleUserNameEmpty = false;
            lineStatusTrouble = null;
            handleTimeEmpty = false;
            warnGradeRes = 0;
            handled = false;
            lineStatusColor = 0;
            deviceVersionStr = null;
            localName = null;
            crtTimeEmpty = false;
            handleUserName = null;
            dutyNameStr = null;
            crtTime = null;
            adviceType = null;
            handleMeasure = null;
            dutyNameEmpty = false;
            deviceVersionEmpty = false;
            handleTime = null;
            handleMeasureEmpty = false;
            adviceTypeEmpty = false;
        }
        // Uses the same mask as itemDataDirty. When neither bit is set, every write below is
        // skipped, so the default values in the else branches never reach a view.
        long textDirty = 5L & dirtyFlags;
        String deviceVersionText;
        String handleUserNameText;
        String dutyNameText;
        String crtTimeText;
        String handleMeasureText;
        String handleTimeText;
        String adviceTypeText;
        // empty values are shown as "--"
        if (textDirty != 0L) {
            // For example, a deviceVersionStr of null or "" is shown as "--", while any other
            // string is shown as is. localName, lineStatusTrouble and warnGradeStr get no
            // placeholder and may be written as null.
            deviceVersionText = deviceVersionEmpty ? "--" : deviceVersionStr;
            handleUserNameText = handleUserNameEmpty ? "--" : handleUserName;
            dutyNameText = dutyNameEmpty ? "--" : dutyNameStr;
            crtTimeText = crtTimeEmpty ? "--" : crtTime;
            handleMeasureText = handleMeasureEmpty ? "--" : handleMeasure;
            handleTimeText = handleTimeEmpty ? "--" : handleTime;
            adviceTypeText = adviceTypeEmpty ? "--" : adviceType;
        } else {
            handleTimeText = null;
            deviceVersionText = null;
            crtTimeText = null;
            adviceTypeText = null;
            dutyNameText = null;
            handleUserNameText = null;
            handleMeasureText = null;
        }

        if (textDirty != 0L) {
            // The local Strings share names with the view fields, so the views are reached through
            // this. in this block.
            TextViewBindingAdapter.setText(this.localNameText, localName);
            // Two visibility groups use opposite flags. The handler label, advice text, duty text
            // and handler container follow handleUserNameEmpty. The measure, create-time and
            // handle-time labels and the handler name, measure and handle-time texts follow
            // handled.
            ViewBindingAdapter.setVisible(this.handleUserLabel, handleUserNameEmpty);
            TextViewBindingAdapter.setText(this.adviceTypeText, adviceTypeText);
            ViewBindingAdapter.setVisible(this.adviceTypeText, handleUserNameEmpty);
            ViewBindingAdapter.setVisible(this.handleMeasureLabel, handled);
            ViewBindingAdapter.setVisible(this.crtTimeLabel, handled);
            ViewBindingAdapter.setVisible(this.handleTimeLabel, handled);
            TextViewBindingAdapter.setText(this.dutyNameText, dutyNameText);
            ViewBindingAdapter.setVisible(this.dutyNameText, handleUserNameEmpty);
            TextViewBindingAdapter.setText(this.handleUserNameText, handleUserNameText);
            ViewBindingAdapter.setVisible(this.handleUserNameText, handled);
            TextViewBindingAdapter.setText(this.handleMeasureText, handleMeasureText);
            ViewBindingAdapter.setVisible(this.handleMeasureText, handled);
            TextViewBindingAdapter.setText(this.deviceVersionText, deviceVersionText);
            TextViewBindingAdapter.setText(this.lineStatusText, lineStatusTrouble);
            this.lineStatusText.setTextColor(lineStatusColor);
            TextViewBindingAdapter.setText(this.crtTimeText, crtTimeText);
            TextViewBindingAdapter.setText(this.handleTimeText, handleTimeText);
            ViewBindingAdapter.setVisible(this.handleTimeText, handled);
            ViewBindingAdapter.setVisible(this.handleUserContainer, handleUserNameEmpty);
            TextViewBindingAdapter.setText(this.warnGradeView, warnGradeStr);
            this.warnGradeView.setBackgroundResource(warnGradeRes);
        }
        // The root click listener is attached only on a full invalidation, in practice the
        // constructor's invalidateAll, because the listener object never changes.
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
}
