/*
 * Binds one area list row, a single TextView, to an EartagAreaEntity. The row shows the entity's
 * last name, uses a checked icon as its drawable when the entity is selected, and passes taps to
 * the item click listener together with the bound entity. Setters and observable change callbacks
 * record which inputs changed as bits in mDirtyFlags; executeBindings later reads and clears those
 * bits and updates only the affected view properties. The item is registered as observed local
 * field 0, so its property changes arrive through onFieldChange.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.eartag.BR;
import com.solmetix.entity.EartagAreaEntity;

import unnamed.DrawableResources3;
import unnamed.ViewBindingAdapter;

public class EartagDialogAreaSelectorItemBindingImpl extends EartagDialogAreaSelectorItemBinding implements com.solmetix.eartag.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Created once in the constructor with source id 1, and attached to the TextView only during a
     * full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Bit meanings: 0x1 means the item was replaced or all its properties changed, 0x2 the click
     * listener was replaced, 0x4 the item's selected property changed, and 0x8 a full
     * invalidation. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public EartagDialogAreaSelectorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public EartagDialogAreaSelectorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but every mask in executeBindings includes 0x8, so all
                // three view properties are rebound.
                mDirtyFlags = 0x8L;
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
        // updateRegistration(0, ...) moves observation from the previous item to the new one, so
        // later property changes on this entity reach onItemChange through local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable BaseBindingAdapter.OnItemListener<EartagAreaEntity> ItemClickListener) {
        // The listener is read at click time, not in executeBindings, so bit 0x2 matches no mask
        // there; it only causes a rebind pass that changes no view.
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
    public final boolean onItemChange(EartagAreaEntity item, int fieldId) {
        // A change to every property (BR._all) counts as a replacement of the item and refreshes
        // both text and drawable. A change to selected alone sets 0x4, which is in mask 0xd but
        // not 0x9, so only the drawable is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false reports that this change did not affect the binding.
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
        boolean itemSelected = false;
        android.graphics.drawable.Drawable itemSelectedTextViewAndroidDrawableLeft = null;

        // 0xd combines item, selected and full invalidation; it gates reading selected and
        // choosing the drawable.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.lastName
                    itemLastName = item.getLastName();
                }
            }
            // With a null item, selected stays false, no drawable is loaded, and null is passed to
            // setDrawable.
            if (item != null) {
                // read item.selected
                itemSelected = item.getSelected();
            }
            // Bits 0x10 and 0x20 only record which branch of selected was taken; no later mask in
            // this method tests them.
            if (itemSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if (itemSelected) {
                itemSelectedTextViewAndroidDrawableLeft = ViewDataBinding.getDrawableFromResource(textView, DrawableResources3.common_icon_checked);
            }
        }
        // The click callback object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(mCallback2);
        }
        // Example: when only selected changed, dirtyFlags is 0x4, so 0x9 is clear; the text is
        // left untouched and only the drawable is updated below.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemLastName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setDrawable(this.textView, itemSelectedTextViewAndroidDrawableLeft);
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



        // A null listener drops the tap. A null item is still passed to the listener as is.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            itemClickListener.onClick(callbackArg_0, item);
        }
    }
}
