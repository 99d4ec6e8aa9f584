/*
 * Binds a device-details view model to five text views: location path, record count, device id,
 * device type and a coloured online status. The view model comes in through setViewModel (bit
 * 0x4). Its detailsData and recordCountText observable fields are registered as local fields 0 and
 * 1, and their changes reach onFieldChange and set bits 0x1 and 0x2. executeBindings uses masks
 * that combine each source bit with 0x4 and the invalidate-all bit 0x8, so it recomputes only the
 * texts whose inputs changed. For example, a recordCountText change (0x2) passes only the 0xe mask
 * and rewrites only tvRecordCount.
 */
package com.solmetix.track.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.track.BR;
import com.solmetix.track.entity.VoiceListBean;
import com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsModle;

import unnamed.ColorResources;
import unnamed.ViewIds3;

public class TrackVoicedeviceDetailsBindingImpl extends TrackVoicedeviceDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are looked up by id into slots 6 to 9 and never receive bound values;
        // slots 0 to 5 hold the root and the five expression-bound text views.
        sViewsWithIds.put(ViewIds3.onLineStatus, 6);
        sViewsWithIds.put(ViewIds3.onlineFlag, 7);
        sViewsWithIds.put(ViewIds3.table, 8);
        sViewsWithIds.put(ViewIds3.viewpager, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TrackVoicedeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9, the highest being the ViewPager in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TrackVoicedeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observation slots that updateRegistration uses
        // with indices 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.tvLocationPath.setTag(null);
        this.tvRecordCount.setTag(null);
        this.tvDeviceId.setTag(null);
        this.tvDeviceType.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc, 0xd and 0xe masks, so an invalidate recomputes every
                // text and renews both field registrations.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also part of every mask, so a new or null view model refreshes all texts and
            // moves both registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for detailsData and 1 for the
        // record-count field. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRowsBean((androidx.databinding.ObservableField<com.solmetix.track.entity.VoiceListBean.RowsBean>) object, fieldId);
            case 1 :
                return onChangeStatusField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRowsBean(androidx.databinding.ObservableField<com.solmetix.track.entity.VoiceListBean.RowsBean> RowsBean, int fieldId) {
        // ObservableField.set reports its change with BR._all. Returning true makes
        // ViewDataBinding schedule a rebind, which then picks up bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusField(androidx.databinding.ObservableField<java.lang.String> StatusField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed together, so a field change that arrives mid-bind
        // sets its bit for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationPath = null;
        java.lang.String viewModelRecordCount = null;
        java.lang.String deviceId = null;
        java.lang.String deviceType = null;
        java.lang.String statusOnline = null;
        java.lang.String statusText = null;
        java.lang.String deviceIdText = null;
        java.lang.String deviceTypeText = null;
        int statusColor = 0;
        boolean viewModelDetailsDataDeviceIdEmpty = false;
        boolean viewModelDetailsDataStatusOnline1 = false;
        boolean viewModelDetailsDataDeviceTypeEmpty = false;
        VoiceDeviceDetailsModle viewModel = mViewModel;
        ObservableField<VoiceListBean.RowsBean> viewModelDetailsData = null;
        VoiceListBean.RowsBean viewModelDetailsDatagetValue = null;
        ObservableField<String> viewModelRecordCountGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationPath
                    viewModelLocationPath = viewModel.getLocationPath();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsData
                    viewModelDetailsData = viewModel.getDetailsData();
                }
                // This runs even when the field is null, so a view model without detailsData, or a
                // null view model, drops the observation of the previous field.
                updateRegistration(0, viewModelDetailsData);

                if (viewModelDetailsData != null) {
                    // read viewModel.detailsData.get()
                    viewModelDetailsDatagetValue = viewModelDetailsData.get();
                }

                // With no RowsBean all three strings stay null. isEmpty(null) is then true, so
                // both labels show "--", and equals("1", null) is false, so the status shows
                // offline.
                if (viewModelDetailsDatagetValue != null) {
                    deviceId = viewModelDetailsDatagetValue.getDeviceId();
                    statusOnline = viewModelDetailsDatagetValue.getStatusOnline();
                    deviceType = viewModelDetailsDatagetValue.getDeviceType();
                }

                viewModelDetailsDataDeviceIdEmpty = TextUtils.isEmpty(deviceId);
                // Only the exact string "1" counts as online: "1" gives true, while "01", "true"
                // or null give false.
                viewModelDetailsDataStatusOnline1 = TextUtils.equals("1", statusOnline);
                viewModelDetailsDataDeviceTypeEmpty = TextUtils.isEmpty(deviceType);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDetailsDataDeviceIdEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDetailsDataStatusOnline1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDetailsDataDeviceTypeEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // green when online, grey otherwise
                statusColor = getColorFromResource(this.tvStatus, viewModelDetailsDataStatusOnline1 ? ColorResources.green_4ed41e : ColorResources.text_7B7);
                // Chosen by the same boolean as the colour, so the online label always appears in
                // green and the offline label in grey.
                statusText = viewModelDetailsDataStatusOnline1 ? "在线" : "离线";
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.recordCount
                    viewModelRecordCountGet = viewModel.getRecordCountText();
                }
                // Registered as local field 1, which onFieldChange routes to onChangeStatusField.
                updateRegistration(1, viewModelRecordCountGet);

                if (viewModelRecordCountGet != null) {
                    // read viewModel.recordCount.get()
                    viewModelRecordCount = viewModelRecordCountGet.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // An empty or null value becomes "--": a device type "A1" gives "设备类型: A1", while ""
            // gives "设备类型: --".
            deviceTypeText = "设备类型: " + (viewModelDetailsDataDeviceTypeEmpty ? "--" : deviceType);
            deviceIdText = "设备标识: " + (viewModelDetailsDataDeviceIdEmpty ? "--" : deviceId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only for a view-model change or an invalidate, because locationPath is read as
            // a plain value with no observable registration behind it.
            TextViewBindingAdapter.setText(this.tvLocationPath, viewModelLocationPath);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvRecordCount, viewModelRecordCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceId, deviceIdText);
            TextViewBindingAdapter.setText(this.tvDeviceType, deviceTypeText);
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            // statusColor is a resolved colour int from getColorFromResource, not a resource id,
            // so it can go straight to setTextColor.
            this.tvStatus.setTextColor(statusColor);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailsData
        flag 1 (0x2L): viewModel.recordCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
