/*
 * Keeps a form's two text inputs in two-way sync with a view model's remark and handleMeasure
 * observable fields. It shows a running "length/limit" counter under each input and forwards taps
 * on submitView to a click listener supplied at runtime. Setters and field-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views each bit touches. Text the user types flows back
 * through the two InverseBindingListener fields into the same observable fields, which set dirty
 * bits again.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ViewIds3;

public class TrackFragmentVoicedeviceDealBindingImpl extends TrackFragmentVoicedeviceDealBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings only has to find views of this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the views with these ids into bindings slots 6 to 10, which the super call reads for
     * the tip label, deal label, photo selector, line and remark label.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds3.tipLable, 6);
        sViewsWithIds.put(ViewIds3.dealLable, 7);
        sViewsWithIds.put(ViewIds3.selectPhoto, 8);
        sViewsWithIds.put(ViewIds3.line2, 9);
        sViewsWithIds.put(ViewIds3.remark, 10);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Shows the handleMeasure counter, for example "12/100".
     */
    @NonNull
    public final android.widget.TextView nums;
    /**
     * Shows the remark counter, for example "3/150".
     */
    @NonNull
    public final android.widget.TextView nums2;
    /**
     * The one click wrapper, attached to submitView; it defers to whatever mClickListener holds at
     * the moment of the tap.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TrackFragmentVoicedeviceDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, and its indices must match the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TrackFragmentVoicedeviceDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable fields this binding registers, matching
        // local ids 0 (remark) and 1 (handleMeasure) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1], (android.widget.TextView) bindings[7], (android.view.View) bindings[9], (android.widget.TextView) bindings[10], (androidx.appcompat.widget.AppCompatEditText) bindings[4], (com.solmetix.track.widget.SelectPhotoView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]);
        // Clears each bound view's tag once the view has been mapped into a field.
        this.titleInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nums = (android.widget.TextView) bindings[2];
        this.nums.setTag(null);
        this.nums2 = (android.widget.TextView) bindings[5];
        this.nums2.setTag(null);
        this.remarkInput.setTag(null);
        this.submitView.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the 0x10 bit, which every mask in executeBindings includes, so the first pass
        // reads both fields, fills both inputs and counters, and attaches the watchers and the
        // click wrapper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because the 0x10 bit already selects
            // every group in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one a setter has just ORed in, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id so the caller can tell the variable doesn't belong to
        // this layout.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 appears in no mask of executeBindings, because the listener is read only when
     * submitView is tapped; a new listener therefore takes effect without rebinding any view.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in both the 0x19 and 0x1a masks, so both inputs and both counters are re-read
     * from the new model. A null model leaves the inputs empty and the counters at "0/150" and
     * "0/100".
     */
    public void setViewModel(@Nullable com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the remark field and 1 is the
        // handleMeasure field; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelHandleMeasure((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        // Only a whole-object change notification marks the field dirty; a notification for any
        // other property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHandleMeasure(androidx.databinding.ObservableField<java.lang.String> ViewModelHandleMeasure, int fieldId) {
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
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are being set marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarkGet = null;
        java.lang.String viewModelHandleMeasureGet = null;
        com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealModle viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHandleMeasure = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelRemarkToInteger2 = null;
        int viewModelHandleMeasureLength = 0;
        int viewModelRemarkLength = 0;
        java.lang.String viewModelHandleMeasureToInteger = null;

        // 0x1b is the union of the two masks below: remark (0x1), handleMeasure (0x2), viewModel
        // (0x8) or the initial 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.getRemark();
                    }
                    // Registers the current remark field under local id 0, or drops the
                    // registration when the field is null, so later sets on it reach
                    // onChangeViewModelRemark. Running this again after a view model swap moves
                    // the listener to the new field.
                    updateRegistration(0, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }


                // A null field or a null value counts as length 0, so remark "abc" gives "3/150"
                // and a null remark gives "0/150".
                if (viewModelRemarkGet != null) {
                    // read viewModel.remark.get().length()
                    viewModelRemarkLength = viewModelRemarkGet.length();
                }


                // read viewModel.remark.get().length() + ("/150")
                viewModelRemarkToInteger2 = ((viewModelRemarkLength) + ("/150"));
            }
            // Covers handleMeasure (0x2), viewModel or the initial pass, with the same steps as
            // remark but local id 1 and a limit of 100; for example, "hello" gives "5/100".
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handleMeasure
                        viewModelHandleMeasure = viewModel.getHandleMeasure();
                    }
                    updateRegistration(1, viewModelHandleMeasure);


                if (viewModelHandleMeasure != null) {
                    // read viewModel.handleMeasure.get()
                    viewModelHandleMeasureGet = viewModelHandleMeasure.get();
                }


                if (viewModelHandleMeasureGet != null) {
                    // read viewModel.handleMeasure.get().length()
                    viewModelHandleMeasureLength = viewModelHandleMeasureGet.length();
                }


                // read viewModel.handleMeasure.get().length() + ("/100")
                viewModelHandleMeasureToInteger = ((viewModelHandleMeasureLength) + ("/100"));
            }
        }
        // titleInput, not remarkInput, displays handleMeasure, and the counter beside it is nums.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelHandleMeasureGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nums, viewModelHandleMeasureToInteger);
        }
        // Runs only after invalidateAll, so the watchers and the submit click wrapper are attached
        // once and left in place.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change slot gets a listener, contentInverseListener, which copies
            // titleInput's text back into handleMeasure.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkInverseListener);
            this.submitView.setOnClickListener(mCallback1);
        }
        // remarkInput and its counter nums2 refresh when remark, viewModel or the initial bit is
        // dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nums2, viewModelRemarkToInteger2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, viewModelRemarkGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        // Reads mClickListener at tap time and ignores the tap when none is set; sourceId is not
        // checked because this binding has only one wrapper.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0);
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener contentInverseListener = new androidx.databinding.InverseBindingListener() {
        // Writes titleInput's text into viewModel.handleMeasure and drops the edit when the model
        // or the field is null. The set fires onFieldChange, which marks 0x2 and rebinds
        // titleInput with the same text; TextViewBindingAdapter.setText skips that update when the
        // text already matches.
        @Override
        public void onChange() {
            // Inverse of viewModel.handleMeasure.get()
            //         is viewModel.handleMeasure.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // viewModel
            com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealModle viewModel = mViewModel;
            // viewModel.handleMeasure
            androidx.databinding.ObservableField<java.lang.String> viewModelHandleMeasure = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.handleMeasure
                viewModelHandleMeasure = viewModel.getHandleMeasure();
                // read viewModel.handleMeasure != null
                boolean viewModelHandleMeasureJavaLangObjectNull = false;
                viewModelHandleMeasureJavaLangObjectNull = (viewModelHandleMeasure) != (null);
                if (viewModelHandleMeasureJavaLangObjectNull) {
                    // read viewModel.handleMeasure.set((java.lang.String) callbackArg_0)
                    viewModelHandleMeasure.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener remarkInverseListener = new androidx.databinding.InverseBindingListener() {
        // Works like contentInverseListener, but for remarkInput and viewModel.remark.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkInput);
            // localize variables for thread safety
            // viewModel.remark
            androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealModle viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.remark
                viewModelRemark = viewModel.getRemark();
                // read viewModel.remark != null
                boolean viewModelRemarkJavaLangObjectNull = false;
                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {
                    // read viewModel.remark.set((java.lang.String) callbackArg_0)
                    viewModelRemark.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.remark
        flag 1 (0x2L): viewModel.handleMeasure
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
