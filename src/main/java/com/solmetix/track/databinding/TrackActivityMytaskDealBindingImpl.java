/*
 * Binds the views of a task-handling screen to a MyTaskDealModle and forwards clicks from three
 * views to a single listener that can be set from outside. The view model exposes four
 * ObservableFields, three Booleans and one TaskDetailsBean, each registered as a local field 0 to
 * 3. Their change callbacks, like setViewModel, setClickListener and invalidateAll, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * re-reads only the fields whose bit or the view-model bit is set. It then fills task texts with
 * "--" fallbacks, colours the line status, sets the warning grade background and passes the three
 * flags to setVisible for pairs of views.
 */
package com.solmetix.track.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.track.BR;
import com.solmetix.track.entity.TaskDetailsBean;
import com.solmetix.track.generated.callback.OnClickListener;
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealModle;

import unnamed.ColorResources;
import unnamed.ViewIds3;
import unnamed.ViewBindingAdapter;

/**
 * Dirty bits: 0x1 is editableFlag, 0x2 config6088Flag, 0x4 taskDetails, 0x8 submitEnabledFlag,
 * 0x10 the click listener, 0x20 the view model and 0x40 full invalidation. Bits 0x80 to 0x400000
 * are set only in the local copy inside executeBindings, to record which side of each text
 * fallback and of the line-status test was taken.
 */
public class TrackActivityMytaskDealBindingImpl extends TrackActivityMytaskDealBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        // Slots 17 to 26 are found by view id. Slots 0 to 16 are found through binding tags in the
        // layout.
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewIds3.line, 17);
        sViewIds.put(ViewIds3.deviceType, 18);
        sViewIds.put(ViewIds3.deviceFlag, 19);
        sViewIds.put(ViewIds3.problemType, 20);
        sViewIds.put(ViewIds3.tvTroubleInfo, 21);
        sViewIds.put(ViewIds3.createTime, 22);
        sViewIds.put(ViewIds3.deal, 23);
        sViewIds.put(ViewIds3.responseTip, 24);
        sViewIds.put(ViewIds3.lay_fragment_offline, 25);
        sViewIds.put(ViewIds3.lay_fragment_taskdeal, 26);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final TextView pushTimeText;
    @NonNull
    public final TextView deviceVersionText;
    @NonNull
    public final TextView deviceIdText;
    @NonNull
    public final TextView lineStatusText;
    @NonNull
    public final TextView troubleInfoText;

    /**
     * Three click proxies with source ids 1, 2 and 3. executeBindings attaches them to
     * configActionText, editableActionText and btnCommit, in that order.
     */
    @Nullable
    public final View.OnClickListener firstClickHandler;
    @Nullable
    public final View.OnClickListener secondClickHandler;
    @Nullable
    public final View.OnClickListener thirdClickHandler;

    public TrackActivityMytaskDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 27 slots, indices 0 to 26, enough for the highest index in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewIds));
    }

    public TrackActivityMytaskDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields: editableFlag, config6088Flag, taskDetails
        // and submitEnabledFlag as ids 0 to 3. The slots that follow fill the base class's view
        // fields by position, so their order must match that constructor.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (Button) bindings[16]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[26]
                , (View) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[2]
        );
        // Views located by binding tag have that tag cleared once found.
        this.localNameText.setTag(null);
        this.btnCommit.setTag(null);
        this.configActionText.setTag(null);
        this.adviceTypeText.setTag(null);
        this.configLabelText.setTag(null);
        this.editableLabelText.setTag(null);
        this.editableActionText.setTag(null);
        // Slot 0 is the root scroll view. Slots 3, 4, 7, 8, 10 and 11 are text views kept only in
        // this class.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.createTimeText = (TextView) bindings[10];
        this.createTimeText.setTag(null);
        this.pushTimeText = (TextView) bindings[11];
        this.pushTimeText.setTag(null);
        this.deviceVersionText = (TextView) bindings[3];
        this.deviceVersionText.setTag(null);
        this.deviceIdText = (TextView) bindings[4];
        this.deviceIdText.setTag(null);
        this.lineStatusText = (TextView) bindings[7];
        this.lineStatusText.setTag(null);
        this.troubleInfoText = (TextView) bindings[8];
        this.troubleInfoText.setTag(null);
        this.dutyNameText.setTag(null);
        this.submitLabelText.setTag(null);
        this.warnGradeText.setTag(null);
        // Links the root view to this binding so that a lookup from the view returns it.
        setRootTag(root);
        // listeners
        firstClickHandler = new OnClickListener(this, 1);
        secondClickHandler = new OnClickListener(this, 2);
        thirdClickHandler = new OnClickListener(this, 3);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x40 rather than ORing into them. 0x40 is in every mask
            // tested in executeBindings (0x61, 0x62, 0x64, 0x68 and 0x40), so every view refreshes
            // and the handlers are attached.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including bit 0x10 alone, which gates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by BR id. An unknown id returns false and leaves state unchanged. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MyTaskDealModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id here must match the first argument of the matching updateRegistration call
        // in executeBindings. Otherwise a change would mark the wrong bit and refresh the wrong
        // views. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onField0Changed((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onField1Changed((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onTaskChanged((ObservableField<TaskDetailsBean>) object, fieldId);
            case 3:
                return onField3Changed((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onField0Changed(ObservableField<java.lang.Boolean> field0, int fieldId) {
        // ObservableField.set reports its change as BR._all, so this marks bit 0x1 for
        // editableFlag. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onField1Changed(ObservableField<java.lang.Boolean> field1, int fieldId) {
        // Local field 1, config6088Flag: marks bit 0x2, which only the mask 0x62 block reads.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTaskChanged(ObservableField<TaskDetailsBean> Task, int fieldId) {
        // Local field 2, the TaskDetailsBean holder: marks bit 0x4. A new bean re-reads every task
        // text, the colour and the background.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onField3Changed(ObservableField<java.lang.Boolean> field3, int fieldId) {
        // Local field 3, submitEnabledFlag: marks bit 0x8, which feeds only the mask 0x68
        // visibility block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The listener is read at click time in _internalCallbackOnClick, so a new one works right
        // away. No view update depends on bit 0x10.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyTaskDealModle viewModel) {
        // Bit 0x20 is in all four data masks. A new view model re-registers all four fields and
        // refreshes every data view, but does not reattach the click handlers.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so any change during this pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<TaskDetailsBean> viewModelTaskDetails = null;
        TaskDetailsBean viewModelTaskDetailsGet = null;
        java.lang.String viewModelTaskDetailsGetAdviceType = null;
        java.lang.String viewModelTaskDetailsGetTroubleInfo = null;
        java.lang.String viewModelTaskDetailsGetPushTime = null;
        java.lang.String viewModelTaskDetailsGetLineStatusTrouble = null;
        java.lang.String viewModelTaskDetailsGetCrtTime = null;
        java.lang.String viewModelTaskDetailsGetDeviceVersionStr = null;
        MyTaskDealModle viewModel = mViewModel;
        java.lang.String viewModelTaskDetailsGetWarnGradeStr = null;
        java.lang.String viewModelTaskDetailsGetLocalName = null;
        java.lang.Integer viewModelTaskDetailsGetWarnGradeRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetWarnGradeRes = 0;
        java.lang.String viewModelTaskDetailsGetDutyNameStr = null;
        java.lang.Integer viewModelTaskDetailsGetLineStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatus = 0;
        int colorGreenC240RColorColorC240 = 0;
        java.lang.Boolean viewModelEditableFlagGet = null;
        java.lang.Boolean viewModelConfig6088FlagGet = null;
        java.lang.Boolean viewModelSubmitEnabledFlagGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditableFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfig6088Flag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledFlag = false;
        ObservableField<java.lang.Boolean> viewModelEditableFlag = null;
        ObservableField<java.lang.Boolean> viewModelConfig6088Flag = null;
        boolean androidTextUtilsIsEmptyViewModelTaskDetailsGetAdviceType = false;
        boolean viewModelTaskDetailsGetTroubleInfoJavaLangObjectNull = false;
        boolean androidTextUtilsIsEmptyViewModelTaskDetailsGetPushTime = false;
        boolean androidTextUtilsIsEmptyViewModelTaskDetailsGetCrtTime = false;
        boolean androidTextUtilsIsEmptyViewModelTaskDetailsGetDutyNameStr = false;
        boolean androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceVersionStr = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatusInt1 = false;
        boolean androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceId = false;
        ObservableField<java.lang.Boolean> viewModelSubmitEnabledFlag = null;
        java.lang.String viewModelTaskDetailsGetDeviceId = null;

        // Mask 0x61 is editableFlag 0x1, the view model 0x20 or full invalidation 0x40. safeUnbox
        // turns a null Boolean into false, so a missing view model, field or value passes false to
        // setVisible.
        if ((dirtyFlags & 0x61L) != 0) {


            if (viewModel != null) {
                // read viewModel.editableFlag
                viewModelEditableFlag = viewModel.getEditableFlag();
            }
            // Keeps observation on the current view model's editableFlag as local id 0. A null
            // field drops the registration.
            updateRegistration(0, viewModelEditableFlag);


            if (viewModelEditableFlag != null) {
                // read viewModel.editableFlag.get()
                viewModelEditableFlagGet = viewModelEditableFlag.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editableFlag.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEditableFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditableFlagGet);
        }
        // Same pattern for config6088Flag under mask 0x62, registered as local id 1. A null flag
        // also unboxes to false.
        if ((dirtyFlags & 0x62L) != 0) {


            if (viewModel != null) {
                // read viewModel.config6088Flag
                viewModelConfig6088Flag = viewModel.getConfig6088Flag();
            }
            updateRegistration(1, viewModelConfig6088Flag);


            if (viewModelConfig6088Flag != null) {
                // read viewModel.config6088Flag.get()
                viewModelConfig6088FlagGet = viewModelConfig6088Flag.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.config6088Flag.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelConfig6088Flag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfig6088FlagGet);
        }
        // Mask 0x64 covers taskDetails 0x4, the view model and full invalidation, so all
        // task-derived texts, the colour and the background are recomputed together.
        if ((dirtyFlags & 0x64L) != 0) {


            if (viewModel != null) {
                // read viewModel.taskDetails
                viewModelTaskDetails = viewModel.getTaskDetails();
            }
            // Registers taskDetails as local id 2, so a set() on it reaches onTaskChanged.
            updateRegistration(2, viewModelTaskDetails);


            if (viewModelTaskDetails != null) {
                // read viewModel.taskDetails.get()
                viewModelTaskDetailsGet = viewModelTaskDetails.get();
            }


            // A null bean leaves every string null and both Integers null. Most texts then show
            // "--"; localName, warnGradeStr and lineStatusTrouble show empty; warnGradeRes and
            // lineStatus unbox to 0.
            if (viewModelTaskDetailsGet != null) {
                // read viewModel.taskDetails.get().advicetype
                viewModelTaskDetailsGetAdviceType = viewModelTaskDetailsGet.getAdviceType();
                // read viewModel.taskDetails.get().troubleInfo
                viewModelTaskDetailsGetTroubleInfo = viewModelTaskDetailsGet.getTroubleInfo();
                // read viewModel.taskDetails.get().pushTime
                viewModelTaskDetailsGetPushTime = viewModelTaskDetailsGet.getPushTime();
                // read viewModel.taskDetails.get().crtTime
                viewModelTaskDetailsGetCrtTime = viewModelTaskDetailsGet.getCrtTime();
                // read viewModel.taskDetails.get().dutyNameStr
                viewModelTaskDetailsGetDutyNameStr = viewModelTaskDetailsGet.getDutyNameStr();
                // read viewModel.taskDetails.get().deviceVersionStr
                viewModelTaskDetailsGetDeviceVersionStr = viewModelTaskDetailsGet.getDeviceVersionStr();
                // read viewModel.taskDetails.get().warnGradeRes
                viewModelTaskDetailsGetWarnGradeRes = viewModelTaskDetailsGet.getWarnGradeRes();
                // read viewModel.taskDetails.get().warnGradeStr
                viewModelTaskDetailsGetWarnGradeStr = viewModelTaskDetailsGet.getWarnGradeStr();
                // read viewModel.taskDetails.get().localName
                viewModelTaskDetailsGetLocalName = viewModelTaskDetailsGet.getLocalName();
                // read viewModel.taskDetails.get().lineStatus
                viewModelTaskDetailsGetLineStatus = viewModelTaskDetailsGet.getLineStatus();
                // read viewModel.taskDetails.get().deviceId
                viewModelTaskDetailsGetDeviceId = viewModelTaskDetailsGet.getDeviceId();
                // read viewModel.taskDetails.get().getLineStatusTrouble()
                viewModelTaskDetailsGetLineStatusTrouble = viewModelTaskDetailsGet.getLineStatusTrouble();
            }


            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().advicetype)
            androidTextUtilsIsEmptyViewModelTaskDetailsGetAdviceType = TextUtils.isEmpty(viewModelTaskDetailsGetAdviceType);
            // read viewModel.taskDetails.get().troubleInfo == null
            viewModelTaskDetailsGetTroubleInfoJavaLangObjectNull = (viewModelTaskDetailsGetTroubleInfo) == null;
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().pushTime)
            androidTextUtilsIsEmptyViewModelTaskDetailsGetPushTime = TextUtils.isEmpty(viewModelTaskDetailsGetPushTime);
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().crtTime)
            androidTextUtilsIsEmptyViewModelTaskDetailsGetCrtTime = TextUtils.isEmpty(viewModelTaskDetailsGetCrtTime);
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().dutyNameStr)
            androidTextUtilsIsEmptyViewModelTaskDetailsGetDutyNameStr = TextUtils.isEmpty(viewModelTaskDetailsGetDutyNameStr);
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().deviceVersionStr)
            androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceVersionStr = TextUtils.isEmpty(viewModelTaskDetailsGetDeviceVersionStr);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taskDetails.get().warnGradeRes)
            androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetWarnGradeRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskDetailsGetWarnGradeRes);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taskDetails.get().lineStatus)
            androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTaskDetailsGetLineStatus);


            // read 1 == androidx.databinding.ViewDataBinding.safeUnbox(viewModel.taskDetails.get().lineStatus)
            androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatusInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatus) == (1);
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().deviceId)
            androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceId = TextUtils.isEmpty(viewModelTaskDetailsGetDeviceId);
            // Each test records its branch only in the local dirtyFlags, which ends with this
            // call. For example, an empty adviceType sets 0x400, and any other value sets 0x200.
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidTextUtilsIsEmptyViewModelTaskDetailsGetAdviceType) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // troubleInfo is tested for null rather than with TextUtils.isEmpty. An empty
                // string is shown blank, while null becomes "--".
                if (viewModelTaskDetailsGetTroubleInfoJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidTextUtilsIsEmptyViewModelTaskDetailsGetPushTime) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidTextUtilsIsEmptyViewModelTaskDetailsGetCrtTime) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidTextUtilsIsEmptyViewModelTaskDetailsGetDutyNameStr) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceVersionStr) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // The branch here follows lineStatus == 1 after unboxing. A value of 1 picks
            // green_4ed41e below. 0, 2 or a null lineStatus, which unboxes to 0, picks color_C240.
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatusInt1) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceId) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read 1 == viewModel.taskDetails.get().lineStatus ? green_4ed41e : color_C240
            colorGreenC240RColorColorC240 = androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetLineStatusInt1 ? getColorFromResource(this.lineStatusText, ColorResources.green_4ed41e) : getColorFromResource(this.lineStatusText, ColorResources.color_C240);
        }
        // Mask 0x68 covers submitEnabledFlag, registered as local id 3. A null flag unboxes to
        // false.
        if ((dirtyFlags & 0x68L) != 0) {


            if (viewModel != null) {
                // read viewModel.submitEnabledFlag
                viewModelSubmitEnabledFlag = viewModel.getSubmitEnabledFlag();
            }
            updateRegistration(3, viewModelSubmitEnabledFlag);


            if (viewModelSubmitEnabledFlag != null) {
                // read viewModel.submitEnabledFlag.get()
                viewModelSubmitEnabledFlagGet = viewModelSubmitEnabledFlag.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabledFlag.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledFlagGet);
        }
        java.lang.String viewModelTaskDetailsGetCrtTimeJavaLangStringViewModelTaskDetailsGetCrtTime = null;
        java.lang.String viewModelTaskDetailsGetPushTimeJavaLangStringViewModelTaskDetailsGetPushTime = null;
        java.lang.String viewModelTaskDetailsGetAdviceTypeJavaLangObjectNullViewModelTaskDetailsGetAdviceType = null;
        java.lang.String viewModelTaskDetailsGetTroubleInfoJavaLangObjectNullViewModelTaskDetailsGetTroubleInfo = null;
        java.lang.String viewModelTaskDetailsGetDutyNameStrJavaLangObjectNullViewModelTaskDetailsGetDutyNameStr = null;
        java.lang.String viewModelTaskDetailsGetDeviceVersionStrJavaLangObjectNullViewModelTaskDetailsGetDeviceVersionStr = null;
        java.lang.String viewModelTaskDetailsGetDeviceIdJavaLangObjectNullViewModelTaskDetailsGetDeviceId = null;

        // Same mask as the block that computed the emptiness tests, so those booleans are current
        // here. Example: pushTime "" gives "--", and a non-empty pushTime is shown unchanged.
        if ((dirtyFlags & 0x64L) != 0) {

            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().pushTime) ? "--" : viewModel.taskDetails.get().pushTime
            viewModelTaskDetailsGetPushTimeJavaLangStringViewModelTaskDetailsGetPushTime = androidTextUtilsIsEmptyViewModelTaskDetailsGetPushTime ? "--" : viewModelTaskDetailsGetPushTime;
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().crtTime) ? "--" : viewModel.taskDetails.get().crtTime
            viewModelTaskDetailsGetCrtTimeJavaLangStringViewModelTaskDetailsGetCrtTime = androidTextUtilsIsEmptyViewModelTaskDetailsGetCrtTime ? "--" : viewModelTaskDetailsGetCrtTime;
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().advicetype) ? "--" : viewModel.taskDetails.get().advicetype
            viewModelTaskDetailsGetAdviceTypeJavaLangObjectNullViewModelTaskDetailsGetAdviceType = androidTextUtilsIsEmptyViewModelTaskDetailsGetAdviceType ? "--" : viewModelTaskDetailsGetAdviceType;
            // read viewModel.taskDetails.get().troubleInfo == null ? "--" : viewModel.taskDetails.get().troubleInfo
            viewModelTaskDetailsGetTroubleInfoJavaLangObjectNullViewModelTaskDetailsGetTroubleInfo = viewModelTaskDetailsGetTroubleInfoJavaLangObjectNull ? "--" : viewModelTaskDetailsGetTroubleInfo;
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().dutyNameStr) ? "--" : viewModel.taskDetails.get().dutyNameStr
            viewModelTaskDetailsGetDutyNameStrJavaLangObjectNullViewModelTaskDetailsGetDutyNameStr = androidTextUtilsIsEmptyViewModelTaskDetailsGetDutyNameStr ? "--" : viewModelTaskDetailsGetDutyNameStr;
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().deviceVersionStr) ? "--" : viewModel.taskDetails.get().deviceVersionStr
            viewModelTaskDetailsGetDeviceVersionStrJavaLangObjectNullViewModelTaskDetailsGetDeviceVersionStr = androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceVersionStr ? "--" : viewModelTaskDetailsGetDeviceVersionStr;
            // read android.text.TextUtils.isEmpty(viewModel.taskDetails.get().deviceId) ? "--" : viewModel.taskDetails.get().deviceId
            viewModelTaskDetailsGetDeviceIdJavaLangObjectNullViewModelTaskDetailsGetDeviceId = androidTextUtilsIsEmptyViewModelTaskDetailsGetDeviceId ? "--" : viewModelTaskDetailsGetDeviceId;
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // localNameText, lineStatusText and warnGradeText get no "--" fallback. The line
            // status colour is set in the same block as its text, so the two always change
            // together.
            TextViewBindingAdapter.setText(this.localNameText, viewModelTaskDetailsGetLocalName);
            TextViewBindingAdapter.setText(this.adviceTypeText, viewModelTaskDetailsGetAdviceTypeJavaLangObjectNullViewModelTaskDetailsGetAdviceType);
            TextViewBindingAdapter.setText(this.createTimeText, viewModelTaskDetailsGetCrtTimeJavaLangStringViewModelTaskDetailsGetCrtTime);
            TextViewBindingAdapter.setText(this.pushTimeText, viewModelTaskDetailsGetPushTimeJavaLangStringViewModelTaskDetailsGetPushTime);
            TextViewBindingAdapter.setText(this.deviceVersionText, viewModelTaskDetailsGetDeviceVersionStrJavaLangObjectNullViewModelTaskDetailsGetDeviceVersionStr);
            TextViewBindingAdapter.setText(this.deviceIdText, viewModelTaskDetailsGetDeviceIdJavaLangObjectNullViewModelTaskDetailsGetDeviceId);
            TextViewBindingAdapter.setText(this.lineStatusText, viewModelTaskDetailsGetLineStatusTrouble);
            this.lineStatusText.setTextColor(colorGreenC240RColorColorC240);
            TextViewBindingAdapter.setText(this.troubleInfoText, viewModelTaskDetailsGetTroubleInfoJavaLangObjectNullViewModelTaskDetailsGetTroubleInfo);
            TextViewBindingAdapter.setText(this.dutyNameText, viewModelTaskDetailsGetDutyNameStrJavaLangObjectNullViewModelTaskDetailsGetDutyNameStr);
            TextViewBindingAdapter.setText(this.warnGradeText, viewModelTaskDetailsGetWarnGradeStr);
            // A null warnGradeRes unboxes to 0, and setBackgroundResource(0) removes the
            // background.
            this.warnGradeText.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxViewModelTaskDetailsGetWarnGradeRes);
        }
        // Only full invalidation attaches the handlers, since all three are final and never
        // replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCommit.setOnClickListener(this.thirdClickHandler);
            this.configActionText.setOnClickListener(this.firstClickHandler);
            this.editableActionText.setOnClickListener(this.secondClickHandler);
        }
        // config6088Flag drives both configActionText and configLabelText, so the two always get
        // the same setVisible argument.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setVisible(this.configActionText, androidxDatabindingViewDataBindingSafeUnboxViewModelConfig6088Flag);
            ViewBindingAdapter.setVisible(this.configLabelText, androidxDatabindingViewDataBindingSafeUnboxViewModelConfig6088Flag);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // editableFlag drives editableLabelText and editableActionText together.
            ViewBindingAdapter.setVisible(this.editableLabelText, androidxDatabindingViewDataBindingSafeUnboxViewModelEditableFlag);
            ViewBindingAdapter.setVisible(this.editableActionText, androidxDatabindingViewDataBindingSafeUnboxViewModelEditableFlag);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // createTimeText takes its visibility from submitEnabledFlag, while its text comes
            // from crtTime in the task block.
            ViewBindingAdapter.setVisible(this.createTimeText, androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledFlag);
            ViewBindingAdapter.setVisible(this.submitLabelText, androidxDatabindingViewDataBindingSafeUnboxViewModelSubmitEnabledFlag);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {


        // All three sources forward to the same mClickListener and pass the clicked view. The
        // listener must therefore tell configActionText, editableActionText and btnCommit apart by
        // that view. A null listener drops the click, and an unknown sourceId does nothing.
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = mClickListener;
                boolean hasListener = false;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = mClickListener;
                boolean hasListener = false;
                hasListener = (listener != null);
                if (hasListener) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                View.OnClickListener listener = mClickListener;
                boolean hasListener = false;
                hasListener = (listener != null);
                if (hasListener) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
