package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.show.BScanViewModel;
import com.solmetix.eartag.BR;

/**
 * The back-fat screen's two submit buttons (without and with the ear tag): both report their
 * clicks to the click listener.
 */
public class EartagViewBscanBottomBindingImpl extends EartagViewBscanBottomBinding {

    public long dirtyFlags = -1;

    public EartagViewBscanBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private EartagViewBscanBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        leftButton.setTag(null);
        rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BScanViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable BScanViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x5L) != 0) {
            leftButton.setOnClickListener(mClickListener);
            rightButton.setOnClickListener(mClickListener);
        }
    }
}
