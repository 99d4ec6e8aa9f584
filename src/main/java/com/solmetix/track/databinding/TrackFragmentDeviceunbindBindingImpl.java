/*
 * Binds an unbind form to a click listener and a DeviceUnbindModle holder. The constructor maps
 * ten views into slots, hands nine of them to the base class and creates one click callback.
 * invalidateAll sets the full-refresh bit, and executeBindings then attaches that callback to
 * submitButton. On each click, _internalCallbackOnClick forwards the event to whatever listener
 * setClickListener last stored. The view model is stored but not used to fill any view.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.track.BR;

import unnamed.ViewIds3;

public class TrackFragmentDeviceunbindBindingImpl extends TrackFragmentDeviceunbindBinding implements com.solmetix.track.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id takes a fixed slot that the second constructor casts. For example, slot 2
        // becomes typeGroup and slot 8 the EditText unbindReason.
        sViewsWithIds.put(ViewIds3.rb_type_group, 2);
        sViewsWithIds.put(ViewIds3.rb_offline, 3);
        sViewsWithIds.put(ViewIds3.rb_error, 4);
        sViewsWithIds.put(ViewIds3.rb_replace, 5);
        sViewsWithIds.put(ViewIds3.rb_custom, 6);
        sViewsWithIds.put(ViewIds3.rl_unbind_reason, 7);
        sViewsWithIds.put(ViewIds3.tv_unbind_reason, 8);
        sViewsWithIds.put(ViewIds3.tv_textCount, 9);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout mRootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public TrackFragmentDeviceunbindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold index 0 (the root), index 1 (submitButton, found through its layout tag
        // rather than this map) and indices 2 to 9 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public TrackFragmentDeviceunbindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (com.solmetix.common.widget.MyRadioGroup) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.EditText) bindings[8]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The root and submitButton were found through layout tags. Clearing those tags removes
        // the markers that mapBindings used.
        this.submitButton.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not check it
        // because this class creates only one callback.
        mCallback = new com.solmetix.track.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and is the only bit executeBindings tests. The button
            // listener is therefore attached after construction and after each invalidateAll.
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
        // BR.clickListener and BR.viewModel are the two accepted ids. For any other id the method
        // returns false and nothing changes.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind.DeviceUnbindModle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 causes a rebind, but executeBindings never tests it. The new listener still
            // works because the callback reads mClickListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind.DeviceUnbindModle ViewModel) {
        // Only stores the model. No dirty bit or notification follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // If no listener has been set, the click is dropped without error.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
