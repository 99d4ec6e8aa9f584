/*
 * Binds the views of a bind-image reject screen to a VoiceDeviceBindImgRejectDealModle and
 * forwards the submit button's click to a listener that can be set from outside. setViewModel,
 * setClickListener, invalidateAll and LiveData change callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes only the views whose inputs are marked. The view model supplies location, device type
 * and device id directly, and supplies the reject details through an observed LiveData whose value
 * changes set bit 0x1. Most empty or missing texts are replaced with "--" before display.
 */
package com.solmetix.track.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.BR;
import com.solmetix.track.entity.SoundBindImgRejectInfoBean;
import com.solmetix.track.generated.callback.OnClickListener;
import com.solmetix.track.ui.voiceequip.devicedetails.bindImage.VoiceDeviceBindImgRejectDealModle;
import com.solmetix.track.widget.SelectPhotoView;

import unnamed.ViewIds3;

/**
 * Dirty bits: 0x1 is a rejectInfo LiveData change, 0x2 a replaced click listener, 0x4 a replaced
 * view model and 0x8 a full invalidation. Bits from 0x10 upward are set only in the local copy
 * inside executeBindings, where they record which side of each "--" fallback was taken.
 */
public class TrackActivityBingimgRejectdealDealBindingImpl extends TrackActivityBingimgRejectdealDealBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings resolves only the views tagged or
     * listed by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Maps layout view ids to slots in the bindings array, so slots 10 to 25 are found by id.
        // Slots 0 to 9 are found through their binding tags.
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewIds3.line, 10);
        sViewIds.put(ViewIds3.deviceType, 11);
        sViewIds.put(ViewIds3.deviceFlag, 12);
        sViewIds.put(ViewIds3.problemType, 13);
        sViewIds.put(ViewIds3.tvTroubleInfo, 14);
        sViewIds.put(ViewIds3.time, 15);
        sViewIds.put(ViewIds3.createTime, 16);
        sViewIds.put(ViewIds3.responseTip, 17);
        sViewIds.put(ViewIds3.ll_uploaded_images, 18);
        sViewIds.put(ViewIds3.images, 19);
        sViewIds.put(ViewIds3.rv_reject_bindImg, 20);
        sViewIds.put(ViewIds3.tv_task_deal, 21);
        sViewIds.put(ViewIds3.takePhoto, 22);
        sViewIds.put(ViewIds3.selectPhoto, 23);
        sViewIds.put(ViewIds3.lay_fragment_offline, 24);
        sViewIds.put(ViewIds3.lay_fragment_taskdeal, 25);
    }

    /**
     * Starts with every bit set, so a pending binding is reported even before the constructor runs
     * invalidateAll and narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView problemDetailText;
    @NonNull
    public final TextView problemTypeText;
    @NonNull
    public final TextView uploadTimeText;
    @NonNull
    public final TextView rejectTimeText;

    /**
     * The one click proxy, with source id 1. It is attached to btnSubmitBindImg only on a full
     * rebind, and it calls back into _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener clickHandler;

    public TrackActivityBingimgRejectdealDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 26 slots, indices 0 to 25, which covers the highest index used in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewIds));
    }

    public TrackActivityBingimgRejectdealDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the rejectInfo LiveData as id 0.
        // The array slots are passed by position to the base constructor's view fields, so
        // reordering them would cast views into the wrong fields.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (AppCompatButton) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[25]
                , (View) bindings[10]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[20]
                , (SelectPhotoView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
        );
        // Each tagged view has its layout tag cleared once it has been located.
        this.locationPathText.setTag(null);
        this.btnSubmitBindImg.setTag(null);
        this.adviceText.setTag(null);
        // Slot 0 is the root scroll view. Slots 2 to 6 are text views kept only in this class.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.deviceNameText = (TextView) bindings[2];
        this.deviceNameText.setTag(null);
        this.problemDetailText = (TextView) bindings[3];
        this.problemDetailText.setTag(null);
        this.problemTypeText = (TextView) bindings[4];
        this.problemTypeText.setTag(null);
        this.uploadTimeText = (TextView) bindings[5];
        this.uploadTimeText.setTag(null);
        this.rejectTimeText = (TextView) bindings[6];
        this.rejectTimeText.setTag(null);
        this.dutyNameText.setTag(null);
        // Links the root view to this binding so that a lookup from the view finds it.
        setRootTag(root);
        // listeners
        clickHandler = new OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click handler and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. Every mask tested in executeBindings
            // includes 0x8, so all views are refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set. This includes bit 0x2 alone, even though
            // no view depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by BR id. An unknown id returns false and changes nothing. A value of the wrong
        // type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VoiceDeviceBindImgRejectDealModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, for the rejectInfo LiveData. Any other id returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onDataChanged((MediatorLiveData<SoundBindImgRejectInfoBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onDataChanged(MediatorLiveData<SoundBindImgRejectInfoBean> Data, int fieldId) {
        // Only a BR._all notice, the form a LiveData value change takes, marks bit 0x1. Returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener is read at click time in _internalCallbackOnClick, so a new one works right
        // away. No mask in executeBindings includes bit 0x2.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable VoiceDeviceBindImgRejectDealModle viewModel) {
        // Bit 0x4 is in both masks, 0xc and 0xd. A new view model therefore refreshes the direct
        // fields and also moves the rejectInfo observer.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationPath = null;
        java.lang.String viewModelRejectInfoAdvice = null;
        java.lang.String viewModelRejectInfoDutyName = null;
        java.lang.String viewModelRejectInfoImgUploadTime = null;
        java.lang.String viewModelRejectInfoProblemType = null;
        java.lang.String viewModelDeviceType = null;
        SoundBindImgRejectInfoBean viewModelRejectInfoGetValue = null;
        java.lang.String viewModelRejectInfoImgRejectTime = null;
        boolean androidTextUtilsIsEmptyViewModelRejectInfoAdvice = false;
        boolean androidTextUtilsIsEmptyViewModelRejectInfoDutyName = false;
        java.lang.String viewModelDeviceId = null;
        boolean viewModelRejectInfoImgUploadTimeJavaLangObjectNull = false;
        boolean androidTextUtilsIsEmptyViewModelRejectInfoImgRejectTime = false;
        boolean androidTextUtilsIsEmptyViewModelDeviceId = false;
        VoiceDeviceBindImgRejectDealModle viewModel = mViewModel;
        LiveData<SoundBindImgRejectInfoBean> viewModelRejectInfo = null;

        // Mask 0xc is the view model bit 0x4 or full invalidation 0x8. With a null view model all
        // three values stay null and the device id text becomes "--".
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.locationPath
                viewModelLocationPath = viewModel.getLocationPath();
                // read viewModel.deviceType
                viewModelDeviceType = viewModel.getDeviceType();
                // read viewModel.deviceId
                viewModelDeviceId = viewModel.getDeviceId();
            }


            // read android.text.TextUtils.isEmpty(viewModel.deviceId)
            androidTextUtilsIsEmptyViewModelDeviceId = TextUtils.isEmpty(viewModelDeviceId);
            if ((dirtyFlags & 0xcL) != 0) {
                if (androidTextUtilsIsEmptyViewModelDeviceId) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        // Mask 0xd adds the LiveData bit 0x1. A new reject value then refreshes only the reject
        // fields, without re-reading location, type or id.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.rejectInfo
                viewModelRejectInfo = viewModel.getRejectInfo();
            }
            // Must run on every pass that reads rejectInfo, so that a new view model moves
            // observation to its own LiveData. A null argument drops the registration.
            updateLiveDataRegistration(0, viewModelRejectInfo);


            if (viewModelRejectInfo != null) {
                // read viewModel.rejectInfo.getValue()
                viewModelRejectInfoGetValue = viewModelRejectInfo.getValue();
            }


            // A null value, meaning no reject info yet, leaves all five strings null. advice,
            // upload time, reject time and duty name then show "--", while problem type shows
            // empty.
            if (viewModelRejectInfoGetValue != null) {
                // read viewModel.rejectInfo.getValue().advice
                viewModelRejectInfoAdvice = viewModelRejectInfoGetValue.getAdvice();
                // read viewModel.rejectInfo.getValue().dutyName
                viewModelRejectInfoDutyName = viewModelRejectInfoGetValue.getDutyName();
                // read viewModel.rejectInfo.getValue().imgUploadTime
                viewModelRejectInfoImgUploadTime = viewModelRejectInfoGetValue.getImgUploadTime();
                // read viewModel.rejectInfo.getValue().problemType
                viewModelRejectInfoProblemType = viewModelRejectInfoGetValue.getProblemType();
                // read viewModel.rejectInfo.getValue().imgRejectTime
                viewModelRejectInfoImgRejectTime = viewModelRejectInfoGetValue.getImgRejectTime();
            }

            // read android.text.TextUtils.isEmpty(viewModel.rejectInfo.getValue().advice)
            androidTextUtilsIsEmptyViewModelRejectInfoAdvice = TextUtils.isEmpty(viewModelRejectInfoAdvice);
            // read android.text.TextUtils.isEmpty(viewModel.rejectInfo.getValue().dutyName)
            androidTextUtilsIsEmptyViewModelRejectInfoDutyName = TextUtils.isEmpty(viewModelRejectInfoDutyName);
            // read viewModel.rejectInfo.getValue().imgUploadTime == null
            viewModelRejectInfoImgUploadTimeJavaLangObjectNull = (viewModelRejectInfoImgUploadTime) == null;
            // read android.text.TextUtils.isEmpty(viewModel.rejectInfo.getValue().imgRejectTime)
            androidTextUtilsIsEmptyViewModelRejectInfoImgRejectTime = TextUtils.isEmpty(viewModelRejectInfoImgRejectTime);


            if ((dirtyFlags & 0xdL) != 0) {
                // These branch bits go only into the local dirtyFlags copy, which ends with this
                // call. They never reach mDirtyFlags.
                if (androidTextUtilsIsEmptyViewModelRejectInfoAdvice) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (androidTextUtilsIsEmptyViewModelRejectInfoDutyName) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Upload time is tested for null, not with TextUtils.isEmpty. An empty string ""
                // is shown blank, while null becomes "--".
                if (viewModelRejectInfoImgUploadTimeJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (androidTextUtilsIsEmptyViewModelRejectInfoImgRejectTime) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        java.lang.String viewModelRejectInfoImgUploadTimeJavaLangStringViewModelRejectInfoImgUploadTime = null;
        java.lang.String viewModelDeviceIdJavaLangObjectNullViewModelDeviceId = null;
        java.lang.String viewModelRejectInfoAdviceJavaLangObjectNullViewModelRejectInfoAdvice = null;
        java.lang.String viewModelRejectInfoImgRejectTimeJavaLangObjectNullViewModelRejectInfoImgRejectTime = null;
        java.lang.String viewModelRejectInfoDutyNameJavaLangObjectNullViewModelRejectInfoDutyName = null;

        // Example: deviceId null or "" gives "--", and "A12" is shown unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            // read android.text.TextUtils.isEmpty(viewModel.deviceId) ? "--" : viewModel.deviceId
            viewModelDeviceIdJavaLangObjectNullViewModelDeviceId = androidTextUtilsIsEmptyViewModelDeviceId ? "--" : viewModelDeviceId;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // read android.text.TextUtils.isEmpty(viewModel.rejectInfo.getValue().advice) ? "--" : viewModel.rejectInfo.getValue().advice
            viewModelRejectInfoAdviceJavaLangObjectNullViewModelRejectInfoAdvice = androidTextUtilsIsEmptyViewModelRejectInfoAdvice ? "--" : viewModelRejectInfoAdvice;
            // read viewModel.rejectInfo.getValue().imgUploadTime == null ? "--" : viewModel.rejectInfo.getValue().imgUploadTime
            viewModelRejectInfoImgUploadTimeJavaLangStringViewModelRejectInfoImgUploadTime = viewModelRejectInfoImgUploadTimeJavaLangObjectNull ? "--" : viewModelRejectInfoImgUploadTime;
            // read android.text.TextUtils.isEmpty(viewModel.rejectInfo.getValue().imgRejectTime) ? "--" : viewModel.rejectInfo.getValue().imgRejectTime
            viewModelRejectInfoImgRejectTimeJavaLangObjectNullViewModelRejectInfoImgRejectTime = androidTextUtilsIsEmptyViewModelRejectInfoImgRejectTime ? "--" : viewModelRejectInfoImgRejectTime;
            // read android.text.TextUtils.isEmpty(viewModel.rejectInfo.getValue().dutyName) ? "--" : viewModel.rejectInfo.getValue().dutyName
            viewModelRejectInfoDutyNameJavaLangObjectNullViewModelRejectInfoDutyName = androidTextUtilsIsEmptyViewModelRejectInfoDutyName ? "--" : viewModelRejectInfoDutyName;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // locationPath and deviceType are shown as they are, with no fallback.
            // problemDetailText receives the device id text.
            TextViewBindingAdapter.setText(this.locationPathText, viewModelLocationPath);
            TextViewBindingAdapter.setText(this.deviceNameText, viewModelDeviceType);
            TextViewBindingAdapter.setText(this.problemDetailText, viewModelDeviceIdJavaLangObjectNullViewModelDeviceId);
        }
        // Only full invalidation attaches the handler, since clickHandler is final and never
        // replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmitBindImg.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.adviceText, viewModelRejectInfoAdviceJavaLangObjectNullViewModelRejectInfoAdvice);
            // Problem type is the one reject field with no "--" fallback.
            TextViewBindingAdapter.setText(this.problemTypeText, viewModelRejectInfoProblemType);
            TextViewBindingAdapter.setText(this.uploadTimeText, viewModelRejectInfoImgUploadTimeJavaLangStringViewModelRejectInfoImgUploadTime);
            TextViewBindingAdapter.setText(this.rejectTimeText, viewModelRejectInfoImgRejectTimeJavaLangObjectNullViewModelRejectInfoImgRejectTime);
            TextViewBindingAdapter.setText(this.dutyNameText, viewModelRejectInfoDutyNameJavaLangObjectNullViewModelRejectInfoDutyName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {


        // sourceId is not checked, because this binding creates only the handler with id 1. When
        // no listener is set, the click is dropped.
        View.OnClickListener listener = mClickListener;
        boolean hasListener = false;
        hasListener = (listener != null);
        if (hasListener) {
            listener.onClick(callbackArg_0);
        }
    }

}
