/*
 * Two-way binds a form to a MyTaskDealModle. Four observable fields on the model (selected item
 * text, a boolean loadingFlag, note text and content text) fill a toggle, two edit boxes with
 * character counters and an action label. Three inverse listeners write edits in the toggle and
 * boxes back into those fields. Each field and each setter owns one bit in mDirtyFlags:
 * onFieldChange and the setters set bits and request a rebind, and executeBindings takes a
 * snapshot of the bits and updates only the views whose inputs changed. Clicks on the action label
 * pass through one callback to the current click listener.
 */
package com.solmetix.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.track.BR;
import com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealModle;

import unnamed.ViewBindingAdapter;
import unnamed.ViewIds3;

public class TrackFragmentMytaskdealBindingImpl extends TrackFragmentMytaskdealBinding implements com.solmetix.track.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Map entries start at slot 8 because slots 1 to 7 belong to views with binding
        // expressions, which mapBindings finds through their layout tags. Both groups share one
        // 17-slot array.
        sViewsWithIds.put(ViewIds3.tipLable, 8);
        sViewsWithIds.put(ViewIds3.dealLable, 9);
        sViewsWithIds.put(ViewIds3.changeTip, 10);
        sViewsWithIds.put(ViewIds3.selectLay, 11);
        sViewsWithIds.put(ViewIds3.changeNo, 12);
        sViewsWithIds.put(ViewIds3.takePhoto, 13);
        sViewsWithIds.put(ViewIds3.selectPhoto, 14);
        sViewsWithIds.put(ViewIds3.line2, 15);
        sViewsWithIds.put(ViewIds3.remark, 16);
    }

    /**
     * Bits: 0x1 selectedItemText, 0x2 loadingFlag, 0x4 faultText and 0x8 lineStatusText (local
     * field slots 0 to 3), 0x10 clickListener, 0x20 viewModel, 0x40 full refresh. The
     * constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final TextView tvContentCounter;
    @NonNull
    public final TextView tvNoteCounter;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public TrackFragmentMytaskdealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0, the tagged views at 1 to 7 and the mapped ids at 8 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public TrackFragmentMytaskdealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 4 matches the four registration slots that executeBindings
        // fills through updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 4
                , (android.widget.RadioButton) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.RadioButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (com.solmetix.track.widget.SelectPhotoView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
        );
        // Each view that had a binding tag is cleared here, removing the markers that mapBindings
        // read from the layout.
        this.rbToggle.setTag(null);
        this.editContent.setTag(null);
        this.lineOne.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvContentCounter = (android.widget.TextView) bindings[2];
        this.tvContentCounter.setTag(null);
        this.tvNoteCounter = (android.widget.TextView) bindings[7];
        this.tvNoteCounter.setTag(null);
        this.editNote.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not check it.
        mCallback = new com.solmetix.track.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone satisfies every mask in executeBindings. The first pass after this
            // therefore reads all four fields, registers them and attaches the listeners.
            mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener and BR.viewModel are accepted. Any other id returns false without
        // a rebind.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealModle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 lies outside mask 0x6f and every later test, so this rebind changes no
            // view. The callback uses the new listener at the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealModle ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68). Swapping the model therefore
            // re-reads all four fields and moves each registration to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 selectedItemText, 1
        // loadingFlag, 2 faultText, 3 lineStatusText. The handler names don't match these fields,
        // so go by the slot. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToggle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedItemText, int fieldId) {
        // Only a notification whose fieldId equals BR._all marks bit 0x1. Returning true lets the
        // base class request a rebind, and other fieldIds are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToggle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        // Same rule for slot 1: the loadingFlag change marks bit 0x2, which later drives the
        // toggle and the two setVisible calls.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNote(androidx.databinding.ObservableField<java.lang.String> ViewModelFaultText, int fieldId) {
        // Same rule for slot 2: the faultText change marks bit 0x4, which refreshes editNote and
        // tvNoteCounter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> ViewModelLineStatusText, int fieldId) {
        // Same rule for slot 3: the lineStatusText change marks bit 0x8, which refreshes
        // editContent and tvContentCounter.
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
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A notification that arrives while
            // views are being written sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass uses the same model even
        // if setViewModel runs meanwhile.
        MyTaskDealModle viewModel = mViewModel;
        String viewModelSelectedItemTextGet = null;
        // These defaults are written out only under the same masks that compute them, so a view
        // whose mask misses keeps its current value.
        boolean viewModelLoadingFlagSafeUnbox = false;
        String viewModelFaultTextGet = null;
        String viewModelFaultTextCount = null;
        String viewModelLineStatusTextGet = null;
        String viewModelLineStatusTextCount = null;

        // 0x6f covers every bit except 0x10, so a change of click listener alone skips all field
        // reads.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 means full refresh, a new model or a selectedItemText change. With a null
            // model, field or value, the text stays null and tvAction is cleared.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelSelectedItemText = null;
                if (viewModel != null) {
                    // read viewModel.selectedItemText
                    viewModelSelectedItemText = viewModel.getSelectedItemText();
                }
                // updateRegistration runs even with null, so slot 0 drops any listener on a
                // previous model's field and stops that field from marking this binding dirty.
                updateRegistration(0, viewModelSelectedItemText);
                if (viewModelSelectedItemText != null) {
                    viewModelSelectedItemTextGet = viewModelSelectedItemText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> viewModelLoadingFlag = null;
                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                }
                updateRegistration(1, viewModelLoadingFlag);
                // safeUnbox turns a missing field or null value into false, which unchecks the
                // toggle and is passed to setVisible.
                viewModelLoadingFlagSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.get() : null);
            }
            // Example: faultText "abc" gives "3/150". A null model, field or value gives "0/150".
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelFaultText = null;
                if (viewModel != null) {
                    // read viewModel.faultText
                    viewModelFaultText = viewModel.getFaultText();
                }
                updateRegistration(2, viewModelFaultText);
                if (viewModelFaultText != null) {
                    viewModelFaultTextGet = viewModelFaultText.get();
                }
                // character count of the note against its limit
                viewModelFaultTextCount = (viewModelFaultTextGet != null ? viewModelFaultTextGet.length() : 0) + "/150";
            }
            // Example: lineStatusText with 12 characters gives "12/100". The mask 0x68 means full
            // refresh, a new model or a change in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelLineStatusText = null;
                if (viewModel != null) {
                    // read viewModel.lineStatusText
                    viewModelLineStatusText = viewModel.getLineStatusText();
                }
                updateRegistration(3, viewModelLineStatusText);
                if (viewModelLineStatusText != null) {
                    viewModelLineStatusTextGet = viewModelLineStatusText.get();
                }
                // character count of the content against its limit
                viewModelLineStatusTextCount = (viewModelLineStatusTextGet != null ? viewModelLineStatusTextGet.length() : 0) + "/100";
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The same boolean goes to the toggle and to ViewBindingAdapter.setVisible for lineOne
            // and tvAction, so they always change together.
            CompoundButtonBindingAdapter.setChecked(this.rbToggle, viewModelLoadingFlagSafeUnbox);
            ViewBindingAdapter.setVisible(this.lineOne, viewModelLoadingFlagSafeUnbox);
            ViewBindingAdapter.setVisible(this.tvAction, viewModelLoadingFlagSafeUnbox);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listeners are attached only on full refresh (0x40). They reach the current model
            // through mViewModel when a change happens, so a new model needs no reattachment.
            CompoundButtonBindingAdapter.setListeners(this.rbToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, mRadioListener);
            TextViewBindingAdapter.setTextWatcher(this.editContent, null, null, null, mContentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.editNote, null, null, null, mNoteWatcher);
            this.tvAction.setOnClickListener(mCallback);
        }
        // TextViewBindingAdapter.setText skips the write when the content is unchanged. This keeps
        // the watcher's write-back from starting another round of updates.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.editContent, viewModelLineStatusTextGet);
            TextViewBindingAdapter.setText(this.tvContentCounter, viewModelLineStatusTextCount);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The counter and the box come from the same faultText read, so the count matches the
            // text just set.
            TextViewBindingAdapter.setText(this.tvNoteCounter, viewModelFaultTextCount);
            TextViewBindingAdapter.setText(this.editNote, viewModelFaultTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // tvAction shows selectedItemText while its visibility follows loadingFlag and its
            // clicks go to mClickListener.
            TextViewBindingAdapter.setText(this.tvAction, viewModelSelectedItemTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // Reading mClickListener at click time means setClickListener takes effect without a
        // rebind. A null listener drops the click.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    /**
     * Writes the toggle state into loadingFlag. When the value changes, the field's notification
     * reaches onChangeToggle as bit 0x2, and the rebind updates the toggle, lineOne and tvAction
     * together.
     */
    public InverseBindingListener mRadioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loadingFlag
            boolean checked = rbToggle.isChecked();
            MyTaskDealModle viewModel = mViewModel;
            // With no model or no field, the toggle change is not stored.
            if (viewModel != null) {
                ObservableField<Boolean> viewModelLoadingFlag = viewModel.getLoadingFlag();
                if (viewModelLoadingFlag != null) {
                    viewModelLoadingFlag.set(checked);
                }
            }
        }
    };
    /**
     * Writes editContent's text into lineStatusText. This marks bit 0x8, so tvContentCounter
     * recounts, for example from "4/100" to "5/100" after one more character.
     */
    public InverseBindingListener mContentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lineStatusText
            String text = TextViewBindingAdapter.getTextString(editContent);
            MyTaskDealModle viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelLineStatusText = viewModel.getLineStatusText();
                if (viewModelLineStatusText != null) {
                    viewModelLineStatusText.set(text);
                }
            }
        }
    };
    /**
     * Writes editNote's text into faultText. The resulting bit 0x4 refreshes tvNoteCounter, for
     * example from "3/150" to "4/150" after a fourth character.
     */
    public InverseBindingListener mNoteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.faultText
            String text = TextViewBindingAdapter.getTextString(editNote);
            MyTaskDealModle viewModel = mViewModel;
            // If either the model or its faultText field is null, the typed note is not stored.
            if (viewModel != null) {
                ObservableField<String> viewModelFaultText = viewModel.getFaultText();
                if (viewModelFaultText != null) {
                    viewModelFaultText.set(text);
                }
            }
        }
    };
}
