/*
 * Binds one AddImgEntity to three image views and sends a click on any of them to a
 * BaseBindingAdapter.OnItemListener. The first and second images receive whether the entity's file
 * is non-null, and the second also loads that file. The third image receives the unboxed showAdd
 * flag. Setters mark mDirtyFlags (0x1 listener, 0x2 data, 0x4 full refresh) and request a rebind;
 * executeBindings takes and clears the bits under lock. It updates the images only after a data
 * change or a full refresh.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.BR;
import com.solmetix.track.entity.AddImgEntity;
import com.solmetix.track.generated.callback.OnClickListener;

import unnamed.ViewBindingAdapter;

public class TrackItemImgSelectBindingImpl extends TrackItemImgSelectBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Callbacks 2, 3 and 1 go to firstImage, thirdImage and secondImage, so the source ids do not
     * follow the field-name order.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // number of observed local fields
    private static final int NUM_WRITABLE_DESCRIPTORS = 0;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TrackItemImgSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four views: bindings[0] is the root layout and 1 to 3 are the images, all
        // found through layout tags since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TrackItemImgSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, NUM_WRITABLE_DESCRIPTORS
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Setting the full-refresh bit makes the first pass attach all three click listeners and
        // bind the images.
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
            setItemData((AddImgEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable AddImgEntity ItemData) {
        this.mItemData = ItemData;
            synchronized(this) {
                // Bit 0x2 matches the 0x6 mask in executeBindings, so a data change rebinds all
                // three images.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.itemData);
            super.requestRebind();
    }

    public void setItemListener(@Nullable BaseBindingAdapter.OnItemListener ItemListener) {
        this.mItemListener = ItemListener;
            synchronized(this) {
                // A listener-only change matches neither mask; clicks pick up the new listener
                // when they fire.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.itemListener);
            super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps bits set by a setter during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.track.entity.AddImgEntity itemData = mItemData;
        boolean itemDataShowAddBoolean = false;
        java.lang.String itemDataFile = null;
        // itemData.showAdd
        java.lang.Boolean itemDataShowAdd = null;
        // itemData.file != null
        boolean itemDataFileJavaLangObjectNull = false;

        // With a null itemData, both file and showAdd stay null, so the file check is false and
        // safeUnbox gives false. With file "a.jpg" and showAdd null, the three setVisible calls
        // get true, true and false.
        if ((dirtyFlags & 0x6L) != 0) {

            if (itemData != null) {
                // read itemData.file
                itemDataFile = itemData.getFile();
                // read itemData.showAdd
                itemDataShowAdd = itemData.getShowAdd();
            }

            // read (itemData.file) != (null)
            itemDataFileJavaLangObjectNull = (itemDataFile) != (null);
            // read itemData.showAdd.unbox()
            itemDataShowAddBoolean = ViewDataBinding.safeUnbox(itemDataShowAdd);
        }

        // The three listeners are attached only on a full refresh and stay in place between
        // passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstImage.setOnClickListener(mCallback2);
            this.secondImage.setOnClickListener(mCallback1);
            this.thirdImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setVisible(this.firstImage, itemDataFileJavaLangObjectNull);
            ViewBindingAdapter.setVisible(this.secondImage, itemDataFileJavaLangObjectNull);
            // loadImage still runs when the file is null and receives that null.
            ViewBindingAdapter.loadImage(this.secondImage, itemDataFile, null, null);
            ViewBindingAdapter.setVisible(this.thirdImage, itemDataShowAddBoolean);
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
        // All three cases pass the clicked view and the current item, so only the view differs; a
        // tap on thirdImage arrives with source id 3 and that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemListener
                BaseBindingAdapter.OnItemListener itemListener = mItemListener;
                // itemData
                com.solmetix.track.entity.AddImgEntity itemData = mItemData;
                // itemListener != null
                boolean itemListenerJavaLangObjectNull = false;

                // Locals keep a setter from swapping the fields between the check and the call;
                // with no listener the tap does nothing.
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onClick(callbackArg_0, itemData);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itemListener
                BaseBindingAdapter.OnItemListener itemListener = mItemListener;
                // itemData
                com.solmetix.track.entity.AddImgEntity itemData = mItemData;
                // itemListener != null
                boolean itemListenerJavaLangObjectNull = false;

                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onClick(callbackArg_0, itemData);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itemListener
                BaseBindingAdapter.OnItemListener itemListener = mItemListener;
                // itemData
                com.solmetix.track.entity.AddImgEntity itemData = mItemData;
                // itemListener != null
                boolean itemListenerJavaLangObjectNull = false;

                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {

                    itemListener.onClick(callbackArg_0, itemData);
                }
                break;
            }
        }
    }
}
