package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.BR;
import com.solmetix.track.ui.mytask.taskdeal.offlinecase.OfflineCaseModle;

import unnamed.ViewIds3;

/**
 * Binds the offline-cause form: the note input is two-way bound to the view model's text, which
 * the deal screen submits. Dirty bits: 0x1 text field, 0x2 view model, 0x4 full rebind.
 */
public class TrackFragmentOfflinecaseBindingImpl extends TrackFragmentOfflinecaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds3.rec_offlinecase, 5);
    }

    public long mDirtyFlags = -1L;

    private final InverseBindingListener noteInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String note = TextViewBindingAdapter.getTextString(editCaseNote);
            OfflineCaseModle viewModel = mViewModel;
            if (viewModel != null && viewModel.getText() != null) {
                viewModel.getText().set(note);
            }
        }
    };

    public TrackFragmentOfflinecaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrackFragmentOfflinecaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[1],
                (AppCompatEditText) bindings[3], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewDivider.setTag(null);
        this.tvTitle.setTag(null);
        this.editCaseNote.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OfflineCaseModle) variable);
            return true;
        }
        return BR.clickListener == variableId;
    }

    public void setViewModel(@Nullable OfflineCaseModle viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineCaseModle viewModel = mViewModel;
        String note = null;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> textField = viewModel != null ? viewModel.getText() : null;
            updateRegistration(0, textField);
            if (textField != null) {
                note = textField.get();
            }
            TextViewBindingAdapter.setText(this.editCaseNote, note);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editCaseNote, null, null, null, noteInverseListener);
        }
    }
}
