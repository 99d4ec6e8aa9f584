/*
 * Binds one image list item: the item string goes to ViewBindingAdapter.loadImage for imageView,
 * and taps on the image call the item listener with that string. Setters mark bits in mDirtyFlags
 * and request a rebind. executeBindings clears those bits and reloads the image when the item data
 * bit or the initial 0x4 bit is set. No observable fields are registered, so onFieldChange never
 * marks anything.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ViewBindingAdapter;

public class TrackItemBindimgBindingImpl extends TrackItemBindimgBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; the one bound view, the root image, lands in slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TrackItemBindimgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 1 is enough, because the root image view is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TrackItemBindimgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[0]);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial-pass bit; it loads the image and attaches the click wrapper once.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemListener == variableId) {
            setItemListener((com.solmetix.common.base.adapter.BaseBindingAdapter.OnItemListener) variable);
        } else if (BR.itemData == variableId) {
            setItemData((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 appears in no mask, because the listener is read only at tap time.
     */
    public void setItemListener(@Nullable com.solmetix.common.base.adapter.BaseBindingAdapter.OnItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 triggers an image reload on the next pass, and a null string is passed to loadImage
     * as it is.
     */
    public void setItemData(@Nullable java.lang.String ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemData = mItemData;

        // 0x6 means the item data (0x2) or the initial pass.
        if ((dirtyFlags & 0x6L) != 0) {

                ViewBindingAdapter.loadImage(this.imageView, itemData, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemData
        java.lang.String itemData = mItemData;
        // itemListener
        com.solmetix.common.base.adapter.BaseBindingAdapter.OnItemListener itemListener = mItemListener;



        // The listener and the data are both read at tap time, so the click reports the current
        // string even if setItemData ran after the last bind; a null listener drops the tap.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {




            itemListener.onClick(callbackArg_0, itemData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
    flag mapping end*/
}
