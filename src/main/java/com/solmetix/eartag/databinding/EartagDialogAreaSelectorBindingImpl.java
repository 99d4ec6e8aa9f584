/*
 * Binds a dialog whose root is a LinearLayout to eleven child views found by id, and hands those
 * views to the parent binding in a fixed order. The static id table gives each view id a slot from
 * 1 to 11, and the constructor casts each slot to its view type; slot 0 is the root. The only
 * variable is the dialog title. It is stored, but executeBindings never reads it and only clears
 * the dirty flags, so this class sets no view content.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.eartag.BR;

public class EartagDialogAreaSelectorBindingImpl extends EartagDialogAreaSelectorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array that mapBindings returns, and each cast in the
        // second constructor must use the same number; for example, progress_bar is slot 10 and is
        // passed as bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(unnamed.ViewIds2.tv_cancel, 1);
        sViewsWithIds.put(unnamed.ViewIds2.rg_area_type, 2);
        sViewsWithIds.put(unnamed.ViewIds2.rb_area, 3);
        sViewsWithIds.put(unnamed.ViewIds2.rb_subsidiary, 4);
        sViewsWithIds.put(unnamed.ViewIds2.tv_confirm, 5);
        sViewsWithIds.put(unnamed.ViewIds2.recycler_view_sel, 6);
        sViewsWithIds.put(unnamed.ViewIds2.tv_prompt, 7);
        sViewsWithIds.put(unnamed.ViewIds2.tv_all_area, 8);
        sViewsWithIds.put(unnamed.ViewIds2.recycler_view, 9);
        sViewsWithIds.put(unnamed.ViewIds2.progress_bar, 10);
        sViewsWithIds.put(unnamed.ViewIds2.tv_error, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public EartagDialogAreaSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slot 0 for the root plus the eleven id slots, so it must be at least
        // the highest slot plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public EartagDialogAreaSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is registered, which is why onFieldChange
        // can return false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every view field is assigned, so the rebind it requests never
        // meets an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it.
                mDirtyFlags = 0x2L;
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
        // Any id other than the dialog title returns false and stores nothing, which tells the
        // caller the variable does not belong to this layout.
        if (BR.dialogTitle == variableId) {
            setDialogTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogTitle(@Nullable String DialogTitle) {
        // Only stores the title: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change because of this call.
        this.mDialogTitle = DialogTitle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, because no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
