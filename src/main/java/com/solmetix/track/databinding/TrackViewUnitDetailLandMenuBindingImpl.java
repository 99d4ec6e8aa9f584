/*
 * Concrete binding for the landscape menu layout: it casts the seventeen-slot view array produced
 * by mapBindings into the base class fields, then applies listeners in executeBindings according
 * to dirty bits. The touch listener is copied straight onto six buttons whenever it changes.
 * Clicks on seven views go through numbered callback objects into _internalCallbackOnClick, which
 * forwards them to the current mClickListener. Setters set a dirty bit and request a rebind;
 * executeBindings takes and clears all bits under the instance lock, so a change that races with
 * it is kept for the next pass.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.track.BR;

import unnamed.ViewIds3;

public class TrackViewUnitDetailLandMenuBindingImpl extends TrackViewUnitDetailLandMenuBinding implements com.solmetix.track.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expressions are found by id and placed in slots 14 to 16,
        // after the expression-bound views in slots 0 to 13. The constructor then reads slot 14 as
        // leftLayout, slot 15 as rightLayout and slot 16 as clickText3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds3.ll_car_control, 14);
        sViewsWithIds.put(ViewIds3.ll_control_land, 15);
        sViewsWithIds.put(ViewIds3.tv_record_land, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TrackViewUnitDetailLandMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 17 must cover every slot index used below, 0 through 16; a smaller
        // count would make the casts index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public TrackViewUnitDetailLandMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters, and the slot indices
        // are not sequential: for example, touchButton1 comes from slot 5 and touchButton5 from
        // slot 1. Passing 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Tags are cleared only on views mapped from layout tags; leftLayout, rightLayout and
        // clickText3, which were found by id, are left untouched.
        this.touchButton1.setTag(null);
        this.touchButton2.setTag(null);
        this.touchButton3.setTag(null);
        this.touchButton4.setTag(null);
        this.touchButton5.setTag(null);
        this.touchButton6.setTag(null);
        this.clickButton1.setTag(null);
        this.clickButton2.setTag(null);
        this.clickButton3.setTag(null);
        this.clickImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickText1.setTag(null);
        this.clickText2.setTag(null);
        this.clickText4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.solmetix.track.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.solmetix.track.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.solmetix.track.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.solmetix.track.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.solmetix.track.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.solmetix.track.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.solmetix.track.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings installs both
        // the touch listener and the click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x4 alone passes both the 0x5
                // and the 0x4 tests in executeBindings, so any pending bit it overwrites is
                // covered.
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
        // Returns false for any other id. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.touchListener == variableId) {
            setTouchListener((android.view.View.OnTouchListener) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTouchListener(@Nullable android.view.View.OnTouchListener TouchListener) {
        this.mTouchListener = TouchListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.touchListener);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No test in executeBindings includes 0x2, so this rebind writes nothing to the views.
            // The new listener takes effect because the click callbacks read mClickListener when a
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs after this point
        // sets its bit again and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnTouchListener touchListener = mTouchListener;

        // 0x5 is the touchListener bit or the invalidate-all bit, so the same listener, possibly
        // null, is reapplied to all six buttons.
        if ((dirtyFlags & 0x5L) != 0) {
            this.touchButton1.setOnTouchListener(touchListener);
            this.touchButton2.setOnTouchListener(touchListener);
            this.touchButton3.setOnTouchListener(touchListener);
            this.touchButton4.setOnTouchListener(touchListener);
            this.touchButton5.setOnTouchListener(touchListener);
            this.touchButton6.setOnTouchListener(touchListener);
        }
        // Only invalidate-all reaches this block, since the callback objects never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickButton1.setOnClickListener(mCallback1);
            this.clickButton2.setOnClickListener(mCallback3);
            this.clickButton3.setOnClickListener(mCallback2);
            this.clickImage.setOnClickListener(mCallback4);
            this.clickText1.setOnClickListener(mCallback5);
            this.clickText2.setOnClickListener(mCallback7);
            this.clickText4.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every callback id forwards to the click listener
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;

                // Reads the field once into a local, so a listener cleared concurrently cannot
                // turn into a null call between the check and onClick. A null listener drops the
                // click.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): touchListener
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
