/*
 * Binds a layout holding a button, an image, a TextView and an EditText to a
 * SmartBScanBindViewMode. The TextView shows a string the view model builds from its location list
 * LiveData, and the EditText is kept in two-way sync with the device id LiveData. Setters and
 * LiveData changes only set bits in mDirtyFlags, and executeBindings takes and clears them under
 * the instance lock before re-reading only the affected values. Typed text travels back through
 * editTextAndroidTextAttrChanged into the same LiveData, which marks the field for rebinding. Four
 * numbered click wrappers route clicks to one shared listener.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solmetix.common.widget.field.FieldEntity;
import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;
import com.solmetix.track.ui.b_scan.bind.SmartBScanBindViewMode;

import java.util.List;

import unnamed.ViewIds3;

public class TrackActivitySmartBScanBindBindingImpl extends TrackActivitySmartBScanBindBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvDeploymentLocation (index 5) and tvDeviceId (index 6) are found by these ids; indices
        // 0 to 4 are tagged bound views.
        sViewsWithIds.put(ViewIds3.tv_deployment_location, 5);
        sViewsWithIds.put(ViewIds3.tv_device_id, 6);
    }

    /**
     * Bit layout: 0x1 location list, 0x2 device id, 0x4 click listener, 0x8 view model, 0x10 full
     * rebind. -1L marks everything until invalidateAll sets just 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;


    public TrackActivitySmartBScanBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TrackActivitySmartBScanBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the location list LiveData and slot 1
        // the device id LiveData.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (EditText) bindings[3]
            );
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because each mask tested in executeBindings (0x1b, 0x19,
                // 0x1a, 0x10) contains it.
                mDirtyFlags = 0x10L;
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.b_scan.bind.SmartBScanBindViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests 0x4, and clicks read mClickListener when they happen.
            // This bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solmetix.track.ui.b_scan.bind.SmartBScanBindViewMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x8 set, both 0x19 and 0x1a give non-zero results, so both
            // LiveData values are re-read from the new view model. The listener and text-watcher
            // setup under 0x10 is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match updateLiveDataRegistration in executeBindings. A new LiveData
                // value is reported with BR._all, so the markers below treat only that id as a
                // change.
                return markListDirty((androidx.lifecycle.MutableLiveData<java.util.List<com.solmetix.common.widget.field.FieldEntity>>) object, fieldId);
            case 1 :
                return markTextDirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean markListDirty(androidx.lifecycle.MutableLiveData<java.util.List<com.solmetix.common.widget.field.FieldEntity>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean markTextDirty(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags in one locked step leaves any bits set during this
            // pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartBScanBindViewMode viewModel = mViewModel;
        java.lang.String fieldListText = null;
        java.lang.String inputText = null;

        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.getLocations()
                LiveData<List<FieldEntity>> fieldList = viewModel != null ? viewModel.getLocations() : null;
                // Observes the LiveData in slot 0 and drops the observer from any earlier LiveData
                // in that slot; null clears the slot. Updates arrive only while a lifecycle owner
                // is set on the binding.
                updateLiveDataRegistration(0, fieldList);
                // A null LiveData and an unset value both reach getDeploymentLocationString as
                // null. With no view model, fieldListText stays null.
                List<FieldEntity> fieldListValue = fieldList != null ? fieldList.getValue() : null;
                if (viewModel != null) {
                    // read viewModel.getDeploymentLocationString(viewModel.getLocations().getValue())
                    fieldListText = viewModel.getDeploymentLocationString(fieldListValue);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.getDeviceIdLiveData()
                LiveData<String> input = viewModel != null ? viewModel.getDeviceIdLiveData() : null;
                updateLiveDataRegistration(1, input);
                if (input != null) {
                    inputText = input.getValue();
                }
            }
        }
        // This runs only on a full rebind. textView gets wrapper 1, imageView 2, editText 3 and
        // button 4. The text watcher is given only the inverse listener, so each edit calls
        // editTextAndroidTextAttrChanged.onChange.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback4);
            this.imageView.setOnClickListener(mCallback2);
            this.textView.setOnClickListener(mCallback1);
            this.editText.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textView, fieldListText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // An edit pushes the typed text into the LiveData, which sets 0x2 and comes back here.
            // TextViewBindingAdapter.setText leaves the view alone when its content already
            // matches, so this echo does not reset the field.
            TextViewBindingAdapter.setText(this.editText, inputText);
        }
    }

    /**
     * Source ids 1 to 4 (textView, imageView, editText, button) all hand the clicked view to the
     * current listener, and the click is ignored when none is set.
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
    // Listeners
    public InverseBindingListener editTextAndroidTextAttrChanged = new InverseBindingListener() {
        // This runs from the text watcher on each edit. As an instance field initializer, the
        // listener is assigned right after the super constructor call, before invalidateAll runs.
        @Override
        public void onChange() {
            // Inverse of viewModel.getDeviceIdLiveData()
            //         is viewModel.getDeviceIdLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String editTextJavaLangStringVar = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel.getDeviceIdLiveData() != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.getDeviceIdLiveData()
            MutableLiveData<java.lang.String> viewModelInputText = null;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel
            SmartBScanBindViewMode viewModel = mViewModel;



            // If the view model or its device id LiveData is null, the typed text is dropped and
            // nothing is stored.
            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {




                viewModelInputText = viewModel.getDeviceIdLiveData();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    // setValue must run on the main thread, and text watcher callbacks run on the
                    // UI thread. The new value marks slot 1 dirty and leads to the setText step at
                    // the end of executeBindings.
                    viewModelInputText.setValue(editTextJavaLangStringVar);
                }
            }
        }
    };
}
