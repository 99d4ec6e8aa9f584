/*
 * Binds one image item: a String image reference is loaded into the layout's only view, which is
 * also its root. A click passes that String to a BaseBindingAdapter.OnItemListener. Setters mark
 * mDirtyFlags (0x1 listener, 0x2 data, 0x4 full refresh) and request a rebind. executeBindings
 * takes and clears the bits under lock and reloads the image only after a data change or a full
 * refresh.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ViewBindingAdapter;

public class TrackItemImgBindingImpl extends TrackItemImgBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Click handler created with source id 1; the single callback path does not look at the id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // number of observed local fields
    private static final int NUM_WRITABLE_DESCRIPTORS = 0;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TrackItemImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one view in total: bindings[0] is the root, cast to AppCompatImageView for the
        // superclass, so no id lookup is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TrackItemImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NUM_WRITABLE_DESCRIPTORS
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Setting the full-refresh bit makes the first pass attach the click listener and load the
        // image.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a value of the wrong type throws
        // ClassCastException.
        if (BR.itemListener == variableId) {
            setItemListener((BaseBindingAdapter.OnItemListener) variable);
        }
        else if (BR.itemData == variableId) {
            setItemData((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable String ItemData) {
        this.mItemData = ItemData;
            synchronized(this) {
                // Bit 0x2 matches the 0x6 mask in executeBindings, so a data change reloads the
                // image.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.itemData);
            super.requestRebind();
    }

    public void setItemListener(@Nullable BaseBindingAdapter.OnItemListener ItemListener) {
        this.mItemListener = ItemListener;
            synchronized(this) {
                // A listener-only change (0x1) matches neither mask, so no view work is done; the
                // click reads the new listener when it fires.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.itemListener);
            super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under lock keeps any bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemData = mItemData;

        // This runs only on a full refresh; the same listener object stays attached between
        // passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This also runs when itemData is null, for example after setItemData(null), and then
            // passes that null on.
            ViewBindingAdapter.loadImage(this.imageView, itemData, null, null);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        BaseBindingAdapter.OnItemListener itemListener = mItemListener;
        // itemData
        java.lang.String itemData = mItemData;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;

        // Locals keep a setter from swapping the fields between the check and the call; with no
        // listener the click does nothing.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {

            itemListener.onClick(callbackArg_0, itemData);
        }
    }
}
