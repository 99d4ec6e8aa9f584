/*
 * Binds a layout with an empty-state view and two TextViews to a SmartBScanViewMode. The sign of
 * the view model's permission code ObservableInt decides which of layoutEmpty and textViewPrimary
 * gets a true flag from ViewBindingAdapter.setVisible, and both TextViews send clicks to one
 * shared listener. Changes only set bits in mDirtyFlags. executeBindings takes and clears them
 * under the instance lock and re-reads the integer when its own bit, the view model bit or the
 * full-rebind bit is set.
 */
package com.solmetix.track.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.BR;
import com.solmetix.track.generated.callback.OnClickListener;
import com.solmetix.track.ui.b_scan.SmartBScanViewMode;

import unnamed.ViewBindingAdapter;
import unnamed.ViewIds3;

public class TrackActivitySmartBScanBindingImpl extends TrackActivitySmartBScanBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layoutEmpty at index 3 is found by this id; indices 0 to 2 are tagged views.
        sViewsWithIds.put(ViewIds3.layout_empty, 3);
    }

    /**
     * Bit layout: 0x1 permission code, 0x2 click listener, 0x4 view model, 0x8 full rebind.
     * invalidateAll in the constructor replaces the initial -1L with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;


    public TrackActivitySmartBScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TrackActivitySmartBScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding has one observable slot, which holds the permission code.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // This is the root LinearLayout at index 0; the base class has no field for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPrimary.setTag(null);
        this.textViewSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks tested in executeBindings, 0xd and 0x8,
                // contain it.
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.track.ui.b_scan.SmartBScanViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests 0x2, because clicks read mClickListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.solmetix.track.ui.b_scan.SmartBScanViewMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable here, registered in executeBindings with the permission
        // code.
        switch (localFieldId) {
            case 0 :
                return markCountDirty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean markCountDirty(androidx.databinding.ObservableInt object, int fieldId) {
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
        ObservableInt count = null;
        SmartBScanViewMode viewModel = mViewModel;
        boolean countNegative = false;
        // 0xd is 0x8 | 0x4 | 0x1, meaning a full rebind, a new view model or a new integer value.
        long countDirty = dirtyFlags & 0xdL;
        boolean countNonNegative;

        if (countDirty != 0) {
            if (viewModel != null) {
                // read viewModel.getPermissionCode()
                count = viewModel.getPermissionCode();
            }
            // This runs even when the view model is null, so the observer on the previous
            // ObservableInt is dropped.
            updateRegistration(0, count);
            int countValue;
            if (count != null) {
                countValue = count.get();
            } else {
                // A missing view model or ObservableInt counts as 0, which is non-negative.
                countValue = 0;
            }
            // Example: a value of 3 gives countNonNegative true and countNegative false, and -1
            // gives the reverse. Inside this branch the two flags are always opposite.
            countNonNegative = countValue >= 0;
            if (countValue < 0) {
                countNegative = true;
            }
        } else {
            countNonNegative = false;
        }
        // empty layout is shown for a negative count, the primary text otherwise
        if (countDirty != 0) {
            ViewBindingAdapter.setVisible(this.layoutEmpty, countNegative);
            ViewBindingAdapter.setVisible(this.textViewPrimary, countNonNegative);
        }
        // Only a full rebind attaches the wrappers: textViewPrimary gets id 2 and
        // textViewSecondary id 1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.textViewPrimary.setOnClickListener(mCallback2);
            this.textViewSecondary.setOnClickListener(mCallback1);
        }
    }

    /**
     * Both source ids hand the clicked view to the current listener, or do nothing when it is
     * null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
