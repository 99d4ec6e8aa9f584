/*
 * Binds the camera reserve layout to FatPigReserveViewModel. It maps the inflated views to fields,
 * wires one numbered click callback per tappable view to a single shared listener, and keeps the
 * status EditText two-way bound to statusText. It also shows or hides views by comparing an
 * integer state with the view model's state constants. All changes go through a bitmask in
 * mDirtyFlags: setters and observable-field callbacks set bits and request a rebind, and
 * executeBindings then takes and clears the mask under the object lock and recomputes only the
 * sections whose bits are set. Four ObservableFields are registered under local ids 0 to 3, so
 * onFieldChange can map a change back to its bit.
 */
package com.solmetix.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.appupdate.dialog.NumberProgressBar;
import com.solmetix.camera.BR;
import com.solmetix.camera.fatpig.FatPigReserveViewModel;
import com.solmetix.camera.generated.callback.OnClickListener;
import com.otaliastudios.cameraview.CameraView;

import unnamed.ResourceIds5;
import unnamed.ViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so the ten numbered click callbacks route back into
 * _internalCallbackOnClick together with their source id.
 */
public class CameraActivityFatPigReserveBindingImpl extends CameraActivityFatPigReserveBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps layout ids to slots 18 to 22 of the bindings array. These views are found by id
        // rather than by a binding tag, which is why the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds5.fl_take_video, 18);
        sViewsWithIds.put(ResourceIds5.video_view, 19);
        sViewsWithIds.put(ResourceIds5.video_view_frame, 20);
        sViewsWithIds.put(ResourceIds5.ll_loading_content, 21);
        sViewsWithIds.put(ResourceIds5.progress_bar, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Shows the character counter that executeBindings builds from statusText.
     */
    @NonNull
    public final TextView mboundView15;
    /**
     * Visible once the state is at or above recordingState.
     */
    @NonNull
    public final ConstraintLayout mboundView8;
    /**
     * Each mCallbackN wraps this binding with source id N, and that id is the only thing that
     * tells _internalCallbackOnClick which view fired.
     */
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    // listeners
    public InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Runs whenever the EditText text changes, through the text watcher installed in
        // executeBindings, and pushes the new text into viewModel.statusText. That set fires field
        // 0, which schedules a rebind that writes statusText back to the EditText and refreshes
        // the counter.
        @Override
        public void onChange() {
            // Inverse of viewModel.statusText.get()
            //         is viewModel.statusText.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel
            FatPigReserveViewModel viewModel = mViewModel;
            // viewModel.statusText
            ObservableField<String> viewModelStatusText = null;
            // With no view model, or a null statusText field, the typed text is not stored
            // anywhere.
            if (viewModel != null) {
                viewModelStatusText = viewModel.getStatusText();

                if (viewModelStatusText != null) {
                    viewModelStatusText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * 23 is the size of the bindings array, slots 0 to 22, which the second constructor reads by
     * index.
     */
    public CameraActivityFatPigReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has that type; a mismatch with the layout throws
     * ClassCastException. Passing 4 as the local field count makes room for the four observable
     * registrations, ids 0 to 3.
     */
    public CameraActivityFatPigReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (Button) bindings[16]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) null
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (CameraView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (EditText) bindings[14]
            , (FrameLayout) bindings[18]
            , (ImageButton) bindings[17]
            , (LinearLayout) bindings[21]
            , (NumberProgressBar) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[9]
            , (VideoView) bindings[19]
            , (ImageView) bindings[20]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving the tags free for other use.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.imageViewPrimary.setTag(null);
        this.textViewLabel.setTag(null);
        this.textViewAction.setTag(null);
        this.cameraView.setTag(null);
        this.layoutControls.setTag(null);
        this.layoutPanel.setTag(null);
        this.editText.setTag(null);
        this.imageButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textViewStatus.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.imageViewTop.setTag(null);
        this.imageViewBottom.setTag(null);
        this.imageViewMiddle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Forces the first full binding pass, which is also the pass that attaches the click
        // listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, but every section mask in executeBindings contains 0x40 (for example
     * 0x62 & 0x40 = 0x40), so a full pass reruns all sections. Overwriting the mask instead of
     * OR-ing into it therefore loses no pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings. The read is locked because setters and
     * field callbacks change the mask under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id and returns false for ids this layout does not declare.
     * The casts throw ClassCastException if a value of the wrong type is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FatPigReserveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in no mask in executeBindings, so the rebind requested here updates no
     * view. The new listener still takes effect, because _internalCallbackOnClick reads
     * mClickListener at the moment of each click.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in the masks for state, statusText, previewText and durationText, so a new view
     * model refreshes all of them and re-registers their observers. It does not redo the one-time
     * listener wiring, which is guarded by 0x40.
     */
    @Override
    public void setViewModel(@Nullable FatPigReserveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings: 0 statusText, 1
     * stateObservable, 2 previewText, 3 durationText. An unknown id returns false, meaning no
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStringFieldChange0((ObservableField<String>) object, fieldId);
            case 1 :
                return onIntFieldChange((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onStringFieldChange2((ObservableField<String>) object, fieldId);
            case 3 :
                return onStringFieldChange3((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onStringFieldChange0(ObservableField<String> ViewModelStatusText, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set reports) marks the field
        // dirty; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for stateObservable. Its bit 0x2 drives every visibility toggle in
     * executeBindings.
     */
    public final boolean onIntFieldChange(ObservableField<Integer> ViewModelStateObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringFieldChange2(ObservableField<String> ViewModelPreviewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringFieldChange3(ObservableField<String> ViewModelDurationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask inside the lock. A change that arrives mid-pass sets fresh bits
     * and is picked up by a later pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FatPigReserveViewModel viewModel = mViewModel;
        // viewModel.idleState
        int viewModelIdleState = 0;
        // safeUnbox(viewModel.stateObservable.get())
        int viewModelStateObservableGet = 0;
        // viewModel.initialState == state
        boolean isInitialState = false;
        // state == viewModel.initialState
        boolean stateIsInitial = false;
        // state >= viewModel.doneState
        boolean stateAtLeastDone = false;
        // state >= viewModel.recordingState
        boolean stateAtLeastRecording = false;
        // state == viewModel.idleState
        boolean stateIsIdle = false;
        // state == viewModel.recordingState
        boolean stateIsRecording = false;
        // viewModel.statusText.get()
        String viewModelStatusTextGet = null;
        // viewModel.statusText.get().length() + "/300"
        String statusTextCounter = null;
        // viewModel.durationText.get()
        String viewModelDurationTextGet = null;
        // viewModel.previewText.get()
        String viewModelPreviewTextGet = null;

        // 0x6f is the union of every data bit (0x1, 0x2, 0x4, 0x8, 0x20, 0x40). When only 0x10 is
        // set, the whole read phase is skipped.
        if (((dirtyFlags & 0x6fL) != 0)) {
            // State section. It runs on a stateObservable change (0x2), a new view model (0x20) or
            // a full invalidation (0x40).
            if ((dirtyFlags & 0x62L) != 0) {
                    // viewModel.initialState
                    int viewModelInitialState = 0;
                    // viewModel.stateObservable
                    ObservableField<Integer> viewModelStateObservable = null;
                    // viewModel.recordingState
                    int viewModelRecordingState = 0;
                    // viewModel.doneState
                    int viewModelDoneState = 0;
                    // Without a view model, all state constants stay 0 and the state unboxes to 0.
                    // Every equality and every >= test below is then true, so all state-driven
                    // views end up visible.
                    if (viewModel != null) {
                        // read viewModel.initialState
                        viewModelInitialState = viewModel.getInitialState();
                        // read viewModel.idleState
                        viewModelIdleState = viewModel.getIdleState();
                        // read viewModel.stateObservable
                        viewModelStateObservable = viewModel.getStateObservable();
                        // read viewModel.recordingState
                        viewModelRecordingState = viewModel.getRecordingState();
                        // read viewModel.doneState
                        viewModelDoneState = viewModel.getDoneState();
                    }
                    // Registers stateObservable under id 1, replacing any field held at that id.
                    // Changes from a new view model then reach onIntFieldChange, and the old field
                    // stops notifying.
                    updateRegistration(1, viewModelStateObservable);

                    // read safeUnbox(viewModel.stateObservable.get())
                    viewModelStateObservableGet = ViewDataBinding.safeUnbox(viewModelStateObservable != null ? viewModelStateObservable.get() : null);
                    stateIsIdle = viewModelStateObservableGet == viewModelIdleState;
                    stateIsRecording = viewModelStateObservableGet == viewModelRecordingState;
                    isInitialState = viewModelInitialState == viewModelStateObservableGet;
                    stateIsInitial = viewModelStateObservableGet == viewModelInitialState;
                    // These two tests use >= rather than ==, so layoutControls and mboundView8
                    // stay visible for every state value at or above their threshold, not just for
                    // that one constant.
                    stateAtLeastDone = viewModelStateObservableGet >= viewModelDoneState;
                    stateAtLeastRecording = viewModelStateObservableGet >= viewModelRecordingState;

                    // Records the result of the initial-state test as extra bits in the local copy
                    // only: 0x400 and 0x100 mean equal, 0x200 and 0x80 mean not equal. Both tests
                    // compare the same two values, so each pair is always set together.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(isInitialState) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(stateIsInitial) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    // viewModel.statusText
                    ObservableField<String> viewModelStatusText = null;
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    // Registers statusText under id 0. The counter is its length plus "/300", so
                    // "hello" gives "5/300" and a null value gives "0/300".
                    updateRegistration(0, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }

                    // read viewModel.statusText.get().length() + "/300"
                    statusTextCounter = (viewModelStatusTextGet != null ? viewModelStatusTextGet.length() : 0) + "/300";
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // viewModel.previewText
                    ObservableField<String> viewModelPreviewText = null;
                    if (viewModel != null) {
                        // read viewModel.previewText
                        viewModelPreviewText = viewModel.getPreviewText();
                    }
                    // Registers previewText under id 2; its value feeds textViewSubtitle.
                    updateRegistration(2, viewModelPreviewText);

                    if (viewModelPreviewText != null) {
                        // read viewModel.previewText.get()
                        viewModelPreviewTextGet = viewModelPreviewText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // viewModel.durationText
                    ObservableField<String> viewModelDurationText = null;
                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.getDurationText();
                    }
                    // Registers durationText under id 3; its value feeds textViewStatus.
                    updateRegistration(3, viewModelDurationText);

                    if (viewModelDurationText != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            }
        }
        // idle state is only needed when one of the initial-state checks failed
        boolean idleWhenNotInitial = (dirtyFlags & 0x280L) != 0 && viewModelIdleState == viewModelStateObservableGet;
        // Bits 0x280 are set only when the state differs from initialState, so both flags below
        // end up true when the state equals either initialState or idleState. For example, a state
        // equal to idleState but not initialState sets 0x200 and 0x80, which makes both cameraView
        // and layoutPanel visible.
        boolean cameraViewVisible = false;
        boolean layoutPanelVisible = false;
        if ((dirtyFlags & 0x62L) != 0) {
            cameraViewVisible = isInitialState ? true : idleWhenNotInitial;
            layoutPanelVisible = stateIsInitial ? true : idleWhenNotInitial;
        }
        // Runs only on the 0x40 bit from invalidateAll. The callbacks themselves never change;
        // only the shared listener they call does.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button.setOnClickListener(mCallback9);
            this.imageView.setOnClickListener(mCallback3);
            this.imageViewPrimary.setOnClickListener(mCallback1);
            this.textViewLabel.setOnClickListener(mCallback4);
            this.textViewAction.setOnClickListener(mCallback2);
            this.layoutControls.setOnClickListener(mCallback8);
            // Installs textAttrChanged as the only text-watcher hook, which completes the two-way
            // binding between editText and statusText.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
            this.imageButton.setOnClickListener(mCallback10);
            this.imageViewTop.setOnClickListener(mCallback6);
            this.imageViewBottom.setOnClickListener(mCallback7);
            this.imageViewMiddle.setOnClickListener(mCallback5);
        }
        // imageViewPrimary shows only in the initial state and textViewAction only when idle.
        // textViewStatus and the three side images show only while the state equals recordingState
        // exactly.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setVisible(this.imageViewPrimary, stateIsInitial);
            ViewBindingAdapter.setVisible(this.textViewAction, stateIsIdle);
            ViewBindingAdapter.setVisible(this.cameraView, cameraViewVisible);
            ViewBindingAdapter.setVisible(this.layoutControls, stateAtLeastDone);
            ViewBindingAdapter.setVisible(this.layoutPanel, layoutPanelVisible);
            ViewBindingAdapter.setVisible(this.mboundView8, stateAtLeastRecording);
            ViewBindingAdapter.setVisible(this.textViewStatus, stateIsRecording);
            ViewBindingAdapter.setVisible(this.imageViewTop, stateIsRecording);
            ViewBindingAdapter.setVisible(this.imageViewBottom, stateIsRecording);
            ViewBindingAdapter.setVisible(this.imageViewMiddle, stateIsRecording);
        }
        // editText and the counter update in the same pass, so the count always matches the text
        // just set.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelStatusTextGet);
            TextViewBindingAdapter.setText(this.mboundView15, statusTextCounter);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textViewStatus, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.textViewSubtitle, viewModelPreviewTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Every source id forwards the clicked view to the listener read at click time and does
        // nothing if that listener is null, so the listener must tell views apart by the View
        // argument. Source ids come from the constructor: 1 imageViewPrimary, 2 textViewAction, 3
        // imageView, 4 textViewLabel, 5 imageViewMiddle, 6 imageViewTop, 7 imageViewBottom, 8
        // layoutControls, 9 button, 10 imageButton.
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
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from button's callback.
            case 9: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from imageButton's callback. A source id outside 1 to 10 matches no case
            // and the click is ignored.
            case 10: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.stateObservable
        flag 2 (0x4L): viewModel.previewText
        flag 3 (0x8L): viewModel.durationText
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): state != viewModel.initialState
        flag 8 (0x100L): state == viewModel.initialState
        flag 9 (0x200L): viewModel.initialState != state
        flag 10 (0x400L): viewModel.initialState == state
    */
}
