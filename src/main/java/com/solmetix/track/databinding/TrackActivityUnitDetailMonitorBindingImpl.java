/*
 * Binds a unit-monitor screen's views to a UnitDetailMonitorViewModel, a shared click listener and
 * a touch listener, and writes the check box's checked state back into the view model. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the views whose inputs changed. The camera
 * name, control-visibility flag and loading state are observed through four registration slots,
 * with the loading state registered twice. Thirteen click proxies all funnel through
 * _internalCallbackOnClick into the one click listener, and inflated view stubs have their child
 * bindings run after each pass.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.track.BR;

import unnamed.ViewBindingAdapter;
import unnamed.ViewIds3;

/**
 * Implementing the proxy callback interface lets each numbered click proxy made in the constructor
 * call back into _internalCallbackOnClick with its own source id.
 */
public class TrackActivityUnitDetailMonitorBindingImpl extends TrackActivityUnitDetailMonitorBinding implements com.solmetix.track.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings finds only views carrying binding tags plus the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by resource id instead. Each id maps to its slot
        // in the 24-entry bindings array, so entries 15 and 20 to 23 land where the super
        // constructor call reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds3.vs_land_menu, 15);
        sViewsWithIds.put(ViewIds3.fl_video, 20);
        sViewsWithIds.put(ViewIds3.vs_video_isc, 21);
        sViewsWithIds.put(ViewIds3.vs_video_nvr, 22);
        sViewsWithIds.put(ViewIds3.pb_loading, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view from slot 3 is held here rather than in the parent; its visibility follows the
     * inverted controlVisible flag.
     */
    @NonNull
    public final android.view.View mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // listener fields
    public androidx.databinding.InverseBindingListener mInverseBindingListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the check box's checked state changes and copies isChecked() into
        // viewModel.loadingState. If the view model or its LiveData is null, the new state is
        // dropped and the view model is left untouched.
        @Override
        public void onChange() {
            // Inverse of viewModel.loadingState.getValue()
            boolean viewModelLoadingStateGetValue = checkBox.isChecked();
            // viewModel
            com.solmetix.track.ui.unit_detail.UnitDetailMonitorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loadingState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingState = null;
            // viewModel.loadingState != null
            boolean viewModelLoadingStateJavaLangObjectNull = false;
            // viewModel.loadingState.setValue(viewModelLoadingStateGetValue)


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoadingState = viewModel.getLoadingState();

                viewModelLoadingStateJavaLangObjectNull = (viewModelLoadingState) != (null);
                if (viewModelLoadingStateJavaLangObjectNull) {




                    // If this LiveData is being observed through slots 2 and 3, setting it marks
                    // bits 0x4 and 0x8. The next pass then re-renders both the label and the
                    // checked state from the stored value.
                    viewModelLoadingState.setValue(((boolean) (viewModelLoadingStateGetValue)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 is camera name, 0x2 is controlVisible, 0x4 and 0x8 are the loading
     * state (label and checked state), 0x10 is click listener, 0x20 is touch listener, 0x40 is
     * view model and 0x80 is full rebind. The field starts at -1, marking everything pending,
     * until the constructor's invalidateAll replaces it with 0x80. Every write happens under the
     * instance lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a 24-slot array (indices 0 to 23) and passes it to the main
     * constructor; any index read by the super call must stay below 24.
     */
    public TrackActivityUnitDetailMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Passes views from fixed array slots to the parent and declares 4 observable slots, matching
     * the local field ids 0 to 3 that onFieldChange handles.
     */
    public TrackActivityUnitDetailMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
                , (android.widget.FrameLayout) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.ProgressBar) bindings[23]
                , (com.google.android.material.tabs.TabLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (com.solmetix.common.base.widget.NoScrollViewViewPager) bindings[14]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
                );
        // Clears the binding tags that mapBindings used to locate these views, now that each is
        // held in a field.
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.viewPager.setTag(null);
        // Links each view stub to this binding so that a layout inflated into it later has a child
        // binding that executeBindings can run.
        this.viewStub1.setContainingBinding(this);
        this.viewStub2.setContainingBinding(this);
        this.viewStub3.setContainingBinding(this);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Each proxy carries its source id, the value _internalCallbackOnClick switches on; ids 1
        // to 13 are each used once.
        mCallback12 = new com.solmetix.track.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.solmetix.track.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.solmetix.track.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.solmetix.track.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.solmetix.track.generated.callback.OnClickListener(this, 13);
        mCallback9 = new com.solmetix.track.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.solmetix.track.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.solmetix.track.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.solmetix.track.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.solmetix.track.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.solmetix.track.generated.callback.OnClickListener(this, 11);
        mCallback7 = new com.solmetix.track.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.solmetix.track.generated.callback.OnClickListener(this, 3);
        // Marks a full rebind so the first pass sets every view, listener and registration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings contains 0x80, so this
            // single bit forces all branches and any earlier bits add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener-only bits 0x10 and 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.touchListener == variableId) {
            setTouchListener((android.view.View.OnTouchListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.unit_detail.UnitDetailMonitorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and sets 0x10. In executeBindings that bit matters only for the first
     * stub's child binding, because the click proxies read mClickListener at the moment of the
     * click.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTouchListener(@Nullable android.view.View.OnTouchListener touchListener) {
        this.mTouchListener = touchListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.touchListener);
        super.requestRebind();
    }

    /**
     * Sets 0x40, which appears in the masks 0xc1, 0xc2, 0xc4 and 0xc8. Replacing the view model
     * therefore re-reads all four observables and re-points every slot at the new instances.
     */
    public void setViewModel(@Nullable com.solmetix.track.ui.unit_detail.UnitDetailMonitorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCameraName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelControlVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLineClickBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the camera name dirty; any other property
     * id returns false.
     */
    public final boolean onChangeViewModelCameraName(androidx.databinding.ObservableField<java.lang.String> ViewModelCameraName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler: a whole-object change sets 0x2, which re-evaluates visibility for the twelve
     * views tied to controlVisible.
     */
    public final boolean onChangeViewModelControlVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelControlVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, which executeBindings registers on the loading state LiveData; a change sets
     * 0x4 so the check box label is chosen again.
     */
    public final boolean onChangeViewModelLineClickBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLineClickBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, the same loading state LiveData registered a second time; here 0x8 drives
     * the checked state rather than the label.
     */
    public final boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step. A change arriving during this
            // pass sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals so every branch of this pass uses the same
        // listeners and view model.
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnTouchListener touchListener = mTouchListener;
        com.solmetix.track.ui.unit_detail.UnitDetailMonitorViewModel viewModel = mViewModel;
        java.lang.String viewModelCameraNameGet = null;
        boolean viewModelCameraNameNotEmpty = false;
        boolean viewModelControlVisibleInverted = false;
        java.lang.String checkBoxDefinitionText = null;
        boolean viewModelLoadingStateChecked = false;

        // 0xcf covers the full rebind, the view model and the four observable bits, so a pass
        // started only by listener bits skips every view model read. Example: setClickListener
        // alone gives 0x10, and 0x10 & 0xcf is 0.
        if ((dirtyFlags & 0xcfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.cameraName
                androidx.databinding.ObservableField<java.lang.String> viewModelCameraName = null;
                if (viewModel != null) {
                    viewModelCameraName = viewModel.getCameraName();
                }
                // Re-points slot 0 at the current field, so after a view model swap the old field
                // no longer dirties this binding; with a null view model the slot gets null.
                updateRegistration(0, viewModelCameraName);
                if (viewModelCameraName != null) {
                    viewModelCameraNameGet = viewModelCameraName.get();
                }
                // A null or empty name gives false; that flag, not the text, feeds textView8's
                // visibility.
                viewModelCameraNameNotEmpty = !android.text.TextUtils.isEmpty(viewModelCameraNameGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.controlVisible
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelControlVisible = null;
                if (viewModel != null) {
                    viewModelControlVisible = viewModel.getControlVisible();
                }
                updateLiveDataRegistration(1, viewModelControlVisible);
                // A null LiveData or null value unboxes to false, which makes the inverted flag
                // true. Example: controlVisible holding true gives false for all twelve views
                // bound under 0xc2.
                viewModelControlVisibleInverted = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlVisible != null ? viewModelControlVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.loadingState for the check box text
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(2, viewModelLoadingState);
                // A null view model, LiveData or value counts as false here.
                boolean viewModelLoadingStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelLoadingStateSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Picks one of two fixed labels for the check box: the first when the loading
                // state is true, the second otherwise, including the null case.
                checkBoxDefinitionText = viewModelLoadingStateSafeUnbox ? "\u6807\u6e05" : "\u9ad8\u6e05";
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.loadingState for the check box state
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingState = null;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Registers the same LiveData again under slot 3, so its changes set 0x8 and
                // refresh the checked state on their own path.
                updateLiveDataRegistration(3, viewModelLoadingState);
                viewModelLoadingStateChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
        }
        // Applied outside the read block; it can use the value computed above because 0xc8 lies
        // inside 0xcf.
        if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelLoadingStateChecked);
        }
        // Listeners are attached only on a full rebind, since the proxies and the inverse listener
        // never change. textView8 and textView12 get no click proxy.
        if ((dirtyFlags & 0x80L) != 0) {
                this.checkBox.setOnClickListener(mCallback8);
                // Installs the inverse listener as the checked-state attribute listener, with no
                // separate checked-change callback. User toggles flow back to loadingState while
                // clicks still go through mCallback8.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, mInverseBindingListener);
                this.imageView.setOnClickListener(mCallback9);
                this.textView1.setOnClickListener(mCallback2);
                this.textView2.setOnClickListener(mCallback3);
                this.textView3.setOnClickListener(mCallback11);
                this.textView4.setOnClickListener(mCallback12);
                this.textView5.setOnClickListener(mCallback10);
                this.textView6.setOnClickListener(mCallback13);
                this.textView7.setOnClickListener(mCallback4);
                this.textView9.setOnClickListener(mCallback7);
                this.textView10.setOnClickListener(mCallback1);
                this.textView11.setOnClickListener(mCallback5);
                this.textView13.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // The check box is a text view too, so its label goes through the text adapter.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, checkBoxDefinitionText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                ViewBindingAdapter.setVisible(this.mboundView3, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.tabLayout, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView1, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView2, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView3, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView4, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView5, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView6, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView7, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView10, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.textView12, viewModelControlVisibleInverted);
                ViewBindingAdapter.setVisible(this.viewPager, viewModelControlVisibleInverted);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // Text and visibility of textView8 both come from the camera name read in this
                // pass, so they change together.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, viewModelCameraNameGet);
                ViewBindingAdapter.setVisible(this.textView8, viewModelCameraNameNotEmpty);
        }
        // The first stub's child binding gets the click listener only when 0x80 or 0x10 is set and
        // the stub is inflated; an uninflated stub has no binding to receive it.
        if ((dirtyFlags & 0x90L) != 0 && this.viewStub1.isInflated()) {
                this.viewStub1.getBinding().setVariable(BR.clickListener, clickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0 && this.viewStub1.isInflated()) {
                this.viewStub1.getBinding().setVariable(BR.touchListener, touchListener);
        }
        // Each inflated stub's child binding is run on every pass after this binding's own views,
        // whatever bits were set.
        if (this.viewStub1.getBinding() != null) {
            executeBindingsOn(this.viewStub1.getBinding());
        }
        if (this.viewStub2.getBinding() != null) {
            executeBindingsOn(this.viewStub2.getBinding());
        }
        if (this.viewStub3.getBinding() != null) {
            executeBindingsOn(this.viewStub3.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id forwards to the same mClickListener with the clicked view, so the
        // listener tells views apart by its View argument.
        switch(sourceId) {
            // Source 12 is bound to textView4.
            case 12: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                // Reading mClickListener once into a local means a concurrent
                // setClickListener(null) cannot clear it between this check and the call. A null
                // listener makes the click a no-op.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 is the check box; it fires alongside the inverse listener that writes the
            // loading state.
            case 8: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is bound to textView7.
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is bound to textView10.
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 13 is bound to textView6.
            case 13: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9 is bound to imageView.
            case 9: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is bound to textView1.
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 10 is bound to textView5.
            case 10: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is bound to textView13.
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is bound to textView11.
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 11 is bound to textView3.
            case 11: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 is bound to textView9.
            case 7: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is bound to textView2.
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
