/*
 * Binds a device details header to a DeviceDetailsModle: the full path, the current row's device
 * id, type name and online status, and a record count text, plus one click proxy. Setters and the
 * two observed fields only set bits in mDirtyFlags, and executeBindings takes and clears them,
 * rebuilding just the texts whose inputs changed. The row and record count fields are observed
 * through slots 0 and 1. The full path comes from a plain getter and is refreshed only when the
 * view model is set or the binding is fully invalidated. Clicks on the one proxied view go
 * straight to the current click listener.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.BR;

import unnamed.ColorResources;
import unnamed.ViewIds3;

/**
 * Implementing the proxy callback interface lets mCallback1 route its click to
 * _internalCallbackOnClick.
 */
public class TrackDeviceDetailsBindingImpl extends TrackDeviceDetailsBinding implements com.solmetix.track.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than tag, mapped to slots 7 to 12 of the 13-entry
        // bindings array that the super call reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds3.line, 7);
        sViewsWithIds.put(ViewIds3.onLineStatus, 8);
        sViewsWithIds.put(ViewIds3.onlineFlag, 9);
        sViewsWithIds.put(ViewIds3.config, 10);
        sViewsWithIds.put(ViewIds3.table, 11);
        sViewsWithIds.put(ViewIds3.viewpager, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Pending-work bits: 0x1 is the row field, 0x2 is the record count field, 0x4 is the click
     * listener, 0x8 is the view model and 0x10 is full rebind. The -1 start holds until
     * invalidateAll in the constructor sets 0x10. Bits from 0x20 upward are set only on the local
     * copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TrackDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 13-slot array, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public TrackDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots: 0 for the row field and 1 for the record count field.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[11]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                );
        // Clears the binding tags on the views that were found by tag.
        this.fullPathText.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The single proxy has source id 1, which _internalCallbackOnClick never inspects.
        mCallback1 = new com.solmetix.track.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x10, so this one bit forces all
            // texts, the status color and the click proxy.
            mDirtyFlags = 0x10L;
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

    /**
     * Returns false for ids other than the click listener and view model; a value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which no mask in executeBindings tests. The proxy reads mClickListener at click
     * time, so a new listener takes effect without rebinding any view.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Sets 0x8, contained in 0x18, 0x19 and 0x1a, so a new view model re-reads the full path,
     * re-registers both fields and refreshes every text.
     */
    public void setViewModel(@Nullable com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsModle viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceRows((androidx.databinding.ObservableField<com.solmetix.track.entity.DeviceServiceBean.Rows>) object, fieldId);
            case 1 :
                return onChangeViewModelRecordCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the row dirty; other property ids return
     * false.
     */
    public final boolean onChangeViewModelDeviceRows(androidx.databinding.ObservableField<com.solmetix.track.entity.DeviceServiceBean.Rows> ViewModelDeviceRows, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler: a whole-object change sets 0x2 and refreshes only the record count text.
     */
    public final boolean onChangeViewModelRecordCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelRecordCountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so changes made during this pass
            // set new bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsModle viewModel = mViewModel;
        int viewModelDeviceRowsStatusOnline = 0;
        java.lang.String viewModelFullPathText = null;
        java.lang.String viewModelDeviceRowsDeviceId = null;
        java.lang.String viewModelDeviceRowsEquiptypeName = null;
        java.lang.String onlineStatusText = null;
        java.lang.String viewModelRecordCountTextGet = null;
        int onlineStatusColor = 0;
        boolean deviceIdEmpty = false;
        boolean equiptypeNameEmpty = false;

        // 0x1b gates every view model read. A pass started only by 0x4 reads nothing and, since
        // 0x4 is in no mask, updates no view.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The full path is not a registered field, so only 0x8 or 0x10 re-read it; with a null
            // view model the text becomes null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelFullPathText = viewModel.getFullPath();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.deviceRows
                androidx.databinding.ObservableField<com.solmetix.track.entity.DeviceServiceBean.Rows> viewModelDeviceRows = null;
                if (viewModel != null) {
                    viewModelDeviceRows = viewModel.getRows();
                }
                // Re-points slot 0 at the current row field so changes to it set 0x1.
                updateRegistration(0, viewModelDeviceRows);
                com.solmetix.track.entity.DeviceServiceBean.Rows rows = null;
                if (viewModelDeviceRows != null) {
                    rows = viewModelDeviceRows.get();
                }
                // A null row leaves id and type null and status 0, which render as "--", "--" and
                // offline.
                if (rows != null) {
                    viewModelDeviceRowsDeviceId = rows.getDeviceId();
                    viewModelDeviceRowsStatusOnline = rows.getStatusOnline();
                    viewModelDeviceRowsEquiptypeName = rows.getEquiptypeName();
                }
                deviceIdEmpty = android.text.TextUtils.isEmpty(viewModelDeviceRowsDeviceId);
                // Only a status of exactly 1 counts as online; 0, 2 or any other value shows
                // offline.
                boolean online = 1 == viewModelDeviceRowsStatusOnline;
                equiptypeNameEmpty = android.text.TextUtils.isEmpty(viewModelDeviceRowsEquiptypeName);
                if (deviceIdEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (online) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                if (equiptypeNameEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Resolves the color through mboundView4's context: green_4ed41e when online,
                // text_AEB otherwise.
                onlineStatusColor = ViewDataBinding.getColorFromResource(this.mboundView4, online ? ColorResources.green_4ed41e : ColorResources.text_AEB);
                // Picks one of two fixed status labels, the first for online.
                onlineStatusText = online ? "\u5728\u7ebf" : "\u79bb\u7ebf";
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.recordCountText
                androidx.databinding.ObservableField<java.lang.String> viewModelRecordCountText = null;
                if (viewModel != null) {
                    viewModelRecordCountText = viewModel.getRecordCountText();
                }
                // Re-points slot 1 at the current record count field; a null field or value leaves
                // the text null.
                updateRegistration(1, viewModelRecordCountText);
                if (viewModelRecordCountText != null) {
                    viewModelRecordCountTextGet = viewModelRecordCountText.get();
                }
            }
        }
        java.lang.String deviceIdText = null;
        java.lang.String equiptypeText = null;
        if ((dirtyFlags & 0x19L) != 0) {
            // An empty or null id becomes "--" after the fixed prefix. Example: id "A1" gives the
            // prefix followed by A1; an empty id gives the prefix followed by "--".
            deviceIdText = "\u8bbe\u5907\u6807\u8bc6: " + (deviceIdEmpty ? "--" : viewModelDeviceRowsDeviceId);
            // The type name, or "--" when empty, is appended straight after the fixed label.
            equiptypeText = "\u8bbe\u5907\u7c7b\u578b: \u5de1\u68c0\u5c0f\u8f66" + (equiptypeNameEmpty ? "--" : viewModelDeviceRowsEquiptypeName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPathText, viewModelFullPathText);
        }
        // The click proxy goes onto mboundView5 only on a full rebind, since it never changes.
        if ((dirtyFlags & 0x10L) != 0) {
                this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRecordCountTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceIdText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, equiptypeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, onlineStatusText);
                // The color is set together with the status text, both driven by the row bits in
                // 0x19.
                this.mboundView4.setTextColor(onlineStatusColor);
        }
    }
    /**
     * Every click, whatever its sourceId, goes to mClickListener, read once into a local; a null
     * listener makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0);
        }
    }
}
