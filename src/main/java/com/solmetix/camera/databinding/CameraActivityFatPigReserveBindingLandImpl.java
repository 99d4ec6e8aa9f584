/*
 * Binds a camera screen's views to a FatPigReserveViewModel and a single click listener. Setters,
 * observable callbacks and the text watcher only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes those bits and updates only the views that depend on them. Visibility
 * follows how the view model's state number compares with its initial, idle, recording and done
 * values. Two text fields are shown as text, and a third is bound both ways with the EditText.
 * Every clickable view forwards its click to the one listener held in mClickListener.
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

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

/**
 * Implements OnClickListener.Listener so that each of the ten per-view OnClickListener objects
 * built in the constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class CameraActivityFatPigReserveBindingLandImpl extends CameraActivityFatPigReserveBinding implements OnClickListener.Listener {

    /**
     * Null because this binding pulls in no included layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 18–22 of the bindings array so that mapBindings can find views
        // that have an id but no binding tag; slots 0–17 are filled from binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds5.fl_take_video, 18);
        sViewsWithIds.put(ResourceIds5.video_view, 19);
        sViewsWithIds.put(ResourceIds5.video_view_frame, 20);
        sViewsWithIds.put(ResourceIds5.ll_loading_content, 21);
        sViewsWithIds.put(ResourceIds5.progress_bar, 22);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final ConstraintLayout mboundView8;
    // callbacks
    @Nullable
    public final View.OnClickListener mClickListener7;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener8;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener9;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener6;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener10;
    // Inverse Binding Event Handlers
    public InverseBindingListener textInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way half of the EditText binding: each text change is read back from the view
            // and written into the view model's getStatusText observable. That set notifies local
            // field 0, which sets dirty bit 0x1, and the next pass writes the same text back and
            // refreshes the counter.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            FatPigReserveViewModel viewModel = mViewModel;
            // With no view model, or a null observable, the typed text is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelInputText = viewModel.getStatusText();
                if (viewModelInputText != null) {
                    viewModelInputText.set(callbackArg_0);
                }
            }
        }
    };
    // Dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Slot count 23 covers indices 0–22, the highest index used in either the tag set or
     * sViewsWithIds.
     */
    public CameraActivityFatPigReserveBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public CameraActivityFatPigReserveBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable slots, ids 0–3, which executeBindings fills with
        // updateRegistration; the third view argument is null, so that base-class field is null
        // for this binding and must be null-checked by users.
        super(bindingComponent, root, 4
                , (Button) bindings[16]
                , (AppCompatImageView) bindings[5]
                , null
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
        // Clearing the binding tags after lookup leaves the views' tag slots free for other use;
        // the tags are only needed by mapBindings.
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
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // listeners
        mClickListener7 = new OnClickListener(this, 7);
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener8 = new OnClickListener(this, 8);
        mClickListener4 = new OnClickListener(this, 4);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener9 = new OnClickListener(this, 9);
        mClickListener5 = new OnClickListener(this, 5);
        mClickListener6 = new OnClickListener(this, 6);
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener10 = new OnClickListener(this, 10);
        // Queues the first full bind; no view holds model data or a listener until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x40 is part of every mask
            // tested in executeBindings, so a full pass results whatever bits were set before.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x10 from setClickListener, counts as pending even if it will
            // update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FatPigReserveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x10 is not in any mask checked in executeBindings, so a new listener changes no
            // view; clicks pick it up when they happen because _internalCallbackOnClick reads
            // mClickListener each time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FatPigReserveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask, so a new view model (or null) makes the next pass reread
            // state, all three texts and all their observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration: 0 is getStatusText (bit 0x1), 1
        // is the state observable (0x2), 2 is getPreviewText (0x4), 3 is getDurationText (0x8).
        // The handler names do not match what is registered in slots 1–3.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelInputText(ObservableField<String> ViewModelInputText, int fieldId) {
        // Only whole-object notifications count; ObservableField.set reports BR._all, and any
        // other field id returns false without marking anything dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets new bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FatPigReserveViewModel viewModel = mViewModel;
        // viewModel.state == viewModel.recordingState
        boolean viewModelStateRecording = false;
        // viewModel.initialState == viewModel.state
        boolean initialStateViewModelState = false;
        // viewModel.state == viewModel.initialState
        boolean viewModelStateInitial = false;
        // viewModel.state >= viewModel.doneState
        boolean viewModelStateDone = false;
        // viewModel.state >= viewModel.recordingState
        boolean viewModelStateAtLeastRecording = false;
        // viewModel.idleState == viewModel.state
        boolean idleStateViewModelState = false;
        String viewModelInputTextGet = null;
        String inputTextLengthCount = null;
        String viewModelDurationTextGet = null;
        String viewModelPreviewTextGet = null;

        // 0x6f is the union of the four masks below. Each mask is 0x60 (view model replaced or
        // invalidateAll) plus the one observable bit it depends on: 0x2 state, 0x1 input text, 0x4
        // preview text, 0x8 duration text.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                int viewModelInitialState = 0;
                int viewModelIdleState = 0;
                ObservableField<Integer> viewModelState = null;
                int viewModelRecordingState = 0;
                int viewModelDoneState = 0;

                if (viewModel != null) {
                    // read viewModel.initialState
                    viewModelInitialState = viewModel.getInitialState();
                    // read viewModel.idleState
                    viewModelIdleState = viewModel.getIdleState();
                    // read viewModel.state
                    viewModelState = viewModel.getStateObservable();
                    // read viewModel.recordingState
                    viewModelRecordingState = viewModel.getRecordingState();
                    // read viewModel.doneState
                    viewModelDoneState = viewModel.getDoneState();
                }

                // Registering on every pass moves the listener to whichever state observable the
                // current view model returns and drops it from a replaced one; null just
                // unregisters slot 1.
                updateRegistration(1, viewModelState);

                // read viewModel.state.get()
                int viewModelStateGet = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.get() : null);

                // Example with initial 0, idle 1, recording 2, done 3 and state 2: recording and
                // at-least-recording are true, done, initial and idle are false. The next pass
                // then shows the three recording image views and mboundView8 and hides cameraView,
                // layoutPanel, layoutControls, imageViewPrimary and textViewAction.
                viewModelStateRecording = viewModelStateGet == viewModelRecordingState;
                initialStateViewModelState = viewModelInitialState == viewModelStateGet;
                viewModelStateInitial = viewModelStateGet == viewModelInitialState;
                viewModelStateDone = viewModelStateGet >= viewModelDoneState;
                viewModelStateAtLeastRecording = viewModelStateGet >= viewModelRecordingState;
                idleStateViewModelState = viewModelIdleState == viewModelStateGet;
                if((dirtyFlags & 0x62L) != 0) {
                    if(initialStateViewModelState) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelStateInitial) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelInputText = null;

                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.getStatusText();
                }

                // Slot 0 is the same observable the textInputListener writes to, so typing and
                // model updates both set bit 0x1.
                updateRegistration(0, viewModelInputText);

                if (viewModelInputText != null) {
                    // read viewModel.inputText.get()
                    viewModelInputTextGet = viewModelInputText.get();
                }
                // Counter text is the current length over a fixed 300: "hello" gives "5/300", and
                // a null text gives "0/300".
                inputTextLengthCount = (viewModelInputTextGet != null ? viewModelInputTextGet.length() : 0) + "/300";
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelPreviewText = null;

                if (viewModel != null) {
                    // read viewModel.previewText
                    viewModelPreviewText = viewModel.getPreviewText();
                }

                // Slot 2 tracks the preview text; a null observable leaves the subtitle text null.
                updateRegistration(2, viewModelPreviewText);

                if (viewModelPreviewText != null) {
                    // read viewModel.previewText.get()
                    viewModelPreviewTextGet = viewModelPreviewText.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelDurationText = null;

                if (viewModel != null) {
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.getDurationText();
                }

                // Slot 3 tracks the duration text shown in textViewStatus.
                updateRegistration(3, viewModelDurationText);

                if (viewModelDurationText != null) {
                    // read viewModel.durationText.get()
                    viewModelDurationTextGet = viewModelDurationText.get();
                }
            }
        }

        boolean stateInitialOrIdle = false;
        boolean initialStateOrIdle = false;
        // Both combined flags reduce to the same result: state equals the initial value or the
        // idle value. Example: with idle 1 and state 1 both are true, so cameraView and
        // layoutPanel stay visible.
        if ((dirtyFlags & 0x62L) != 0) {
            stateInitialOrIdle = viewModelStateInitial ? true : idleStateViewModelState;
            initialStateOrIdle = initialStateViewModelState ? true : idleStateViewModelState;
        }
        // Listeners and the text watcher are attached only on a full pass (bit 0x40), so they are
        // set once after construction or invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button.setOnClickListener(mClickListener9);
            this.imageView.setOnClickListener(mClickListener3);
            this.imageViewPrimary.setOnClickListener(mClickListener1);
            this.textViewLabel.setOnClickListener(mClickListener4);
            this.textViewAction.setOnClickListener(mClickListener2);
            this.layoutControls.setOnClickListener(mClickListener8);
            // Only the after-change listener is supplied; the three null callbacks mean no extra
            // before, during or after hooks run.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textInputListener);
            this.imageButton.setOnClickListener(mClickListener10);
            this.imageViewTop.setOnClickListener(mClickListener6);
            this.imageViewBottom.setOnClickListener(mClickListener7);
            this.imageViewMiddle.setOnClickListener(mClickListener5);
        }
        // Each visibility is written whenever the state mask matches, even if that view's own flag
        // did not change.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setVisible(this.imageViewPrimary, viewModelStateInitial);
            ViewBindingAdapter.setVisible(this.textViewAction, idleStateViewModelState);
            ViewBindingAdapter.setVisible(this.cameraView, initialStateOrIdle);
            ViewBindingAdapter.setVisible(this.layoutControls, viewModelStateDone);
            ViewBindingAdapter.setVisible(this.layoutPanel, stateInitialOrIdle);
            ViewBindingAdapter.setVisible(this.mboundView8, viewModelStateAtLeastRecording);
            ViewBindingAdapter.setVisible(this.imageViewTop, viewModelStateRecording);
            ViewBindingAdapter.setVisible(this.imageViewBottom, viewModelStateRecording);
            ViewBindingAdapter.setVisible(this.imageViewMiddle, viewModelStateRecording);
        }
        // editText and the counter are always updated together, so the counter always matches the
        // model text rather than partial typing that has not reached the model.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelInputTextGet);
            TextViewBindingAdapter.setText(this.mboundView15, inputTextLengthCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textViewStatus, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.textViewSubtitle, viewModelPreviewTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // every source forwards the click to the bound click listener
        switch(sourceId) {
            case 1: {
                // The listener is read when the click happens, so a listener set after binding
                // takes effect at once, and a click while it is null is ignored.
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
