/*
 * Binds a layout with four TextViews, a tab bar, a refresh layout and a list to a
 * MyTaskListViewModle, filling the four TextViews from four ObservableField<String> values and
 * sending their clicks to one shared View.OnClickListener. Setters and field-change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the instance lock and updates only the views whose bits are set. Each observable is
 * re-read and re-registered through updateRegistration, so a later set() on it reaches
 * onFieldChange and starts the cycle again. Clicks pass through four numbered OnClickListener
 * wrappers into _internalCallbackOnClick, which reads mClickListener at the moment of the click.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;
import com.solmetix.track.ui.mytask.MyTaskListViewModle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ViewIds3;

public class TrackActivityMytasklistBindingImpl extends TrackActivityMytasklistBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views at indices 5, 6 and 7 are looked up through these ids, while indices 0 to 4 are
        // bound views found by their tags. Each index must match the cast positions in the
        // three-argument constructor.
        sViewsWithIds.put(ViewIds3.table, 5);
        sViewsWithIds.put(ViewIds3.refresh, 6);
        sViewsWithIds.put(ViewIds3.rec_task, 7);
    }

    /**
     * Bit layout: 0x1 warning level, 0x2 task type, 0x4 device type, 0x8 area, 0x10 click
     * listener, 0x20 view model, 0x40 full rebind. Starting at -1L marks every bit until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each of the four wrappers carries its own id, and a click on a view holding one arrives in
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;


    public TrackActivityMytasklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the view array, one slot for each index 0 to 7 that the other
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TrackActivityMytasklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TabLayout) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these bound views; setRootTag then
        // stores this binding on the root view.
        this.layoutRoot.setTag(null);
        this.selectArea.setTag(null);
        this.selectLevel.setTag(null);
        this.selectOnlineProblem.setTag(null);
        this.selectType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits. 0x40 alone is enough
                // because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, even when the only bit is 0x10, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.mytask.MyTaskListViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x10. The new listener still takes effect because
            // _internalCallbackOnClick reads mClickListener on every click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solmetix.track.ui.mytask.MyTaskListViewModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x20 set, dirtyFlags & 0x61, 0x62, 0x64 and 0x68 are all
            // non-zero. All four fields are therefore read from the new view model and moved over
            // by updateRegistration, while the 0x40 listener block is skipped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 warning
        // level, 1 task type, 2 device type, 3 area.
        switch (localFieldId) {
            case 0 :
                return markDirty0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return markDirty1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return markDirty2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return markDirty3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean markDirty0(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // This marker and the three below mark their slot dirty only for a whole-object change
        // (BR._all, which ObservableField.set reports). Any other property id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirty1(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirty2(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean markDirty3(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change made while views are
            // being updated sets new bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyTaskListViewModle viewModel = mViewModel;
        java.lang.String areaText = null;
        java.lang.String warningLevelText = null;
        java.lang.String taskTypeText = null;
        java.lang.String deviceTypeText = null;

        // 0x6f is the union of the four read masks below, so the whole read block is skipped when
        // only 0x10 is set.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.getWarningLevelText()
                ObservableField<String> warningLevelField = viewModel != null ? viewModel.getWarningLevelText() : null;
                // With a null view model this passes null, dropping the listener on whatever slot
                // 0 held before, and warningLevelText stays null.
                updateRegistration(0, warningLevelField);
                if (warningLevelField != null) {
                    warningLevelText = warningLevelField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.getTaskTypeText()
                ObservableField<String> taskTypeField = viewModel != null ? viewModel.getTaskTypeText() : null;
                updateRegistration(1, taskTypeField);
                if (taskTypeField != null) {
                    taskTypeText = taskTypeField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.getDeviceTypeText()
                ObservableField<String> deviceTypeField = viewModel != null ? viewModel.getDeviceTypeText() : null;
                updateRegistration(2, deviceTypeField);
                if (deviceTypeField != null) {
                    deviceTypeText = deviceTypeField.get();
                }
            }
            // Example: an area-only change sets 0x8. 0x8 & 0x68 is non-zero but 0x8 & 0x61, 0x62
            // and 0x64 are zero, so only slot 3 is re-read and only selectArea is written.
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.getAreaText()
                ObservableField<String> areaField = viewModel != null ? viewModel.getAreaText() : null;
                updateRegistration(3, areaField);
                if (areaField != null) {
                    areaText = areaField.get();
                }
            }
        }
        // The wrappers are final, so they are attached only on a full rebind: selectArea gets 1,
        // selectType 2, selectLevel 3 and selectOnlineProblem 4.
        if ((dirtyFlags & 0x40L) != 0) {
            this.selectArea.setOnClickListener(mCallback1);
            this.selectLevel.setOnClickListener(mCallback3);
            this.selectOnlineProblem.setOnClickListener(mCallback4);
            this.selectType.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.selectArea, areaText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.selectLevel, warningLevelText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // selectOnlineProblem shows the task type text, and selectType below shows the device
            // type text.
            TextViewBindingAdapter.setText(this.selectOnlineProblem, taskTypeText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.selectType, deviceTypeText);
        }
    }

    /**
     * Source ids 1 to 4 all do the same thing: hand the clicked view to the current click
     * listener, or ignore the click when none is set. The listener must therefore tell the views
     * apart by the View argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
