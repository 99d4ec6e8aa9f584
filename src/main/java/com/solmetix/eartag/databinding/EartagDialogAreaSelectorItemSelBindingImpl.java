/*
 * Binds a selected-area row, one TextView, to an EartagAreaEntity: it shows the entity's last name
 * and sends taps to the click listener together with the bound entity. Setters set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears those bits and updates the
 * text only when the item, or everything, changed. The item is observed as local field 0, but only
 * whole-object changes (BR._all) mark it dirty.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.eartag.BR;
import com.solmetix.entity.EartagAreaEntity;

public class EartagDialogAreaSelectorItemSelBindingImpl extends EartagDialogAreaSelectorItemSelBinding implements com.solmetix.eartag.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    /**
     * Bits: 0x1 is the item, 0x2 the click listener and 0x4 a full invalidation; 0x5 is the mask
     * for the text.
     */
    public long mDirtyFlags = -1L;

    public EartagDialogAreaSelectorItemSelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public EartagDialogAreaSelectorItemSelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is the TextView itself, and it is passed to the base class so that
        // the textView field is set before the lines below use it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the listener mask and the text mask, so a full invalidation
                // does both.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false and store nothing.
        if (BR.itemData == variableId) {
            setItem((EartagAreaEntity) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((BaseBindingAdapter.OnItemListener<EartagAreaEntity>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable EartagAreaEntity Item) {
        // Registering before the field is assigned moves observation off the previous item, so a
        // change on an old entity no longer marks this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable BaseBindingAdapter.OnItemListener<EartagAreaEntity> ItemClickListener) {
        // Bit 0x2 is in neither mask of executeBindings, because the listener is read only when a
        // click arrives.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange((EartagAreaEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Unlike the unselected row, a change to a single property such as selected returns false
     * here; only BR._all triggers a text refresh.
     */
    public final boolean onItemChange(EartagAreaEntity item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EartagAreaEntity item = mItem;
        java.lang.String itemLastName = null;

        // With a null item, the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.lastName
                    itemLastName = item.getLastName();
                }
        }
        // The same mCallback0 instance is attached on each full invalidation and is never
        // replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemLastName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        EartagAreaEntity item = mItem;
        // itemClickListener
        BaseBindingAdapter.OnItemListener<EartagAreaEntity> itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // A null listener drops the tap. The item may be null and is passed as is.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            itemClickListener.onClick(callbackArg_0, item);
        }
    }
}
