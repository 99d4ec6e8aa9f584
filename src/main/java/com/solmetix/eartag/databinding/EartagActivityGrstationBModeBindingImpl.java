/*
 * Concrete binding for the four-text-view layout. It attaches a numbered click callback to each
 * text view during a full rebind, and each callback forwards the click to whatever listener is
 * bound at that moment. Nothing is observed, so dirtyFlags records only a full invalidation (0x4)
 * or a listener change (0x1), and only the former makes executeBindings do any work.
 */
package com.solmetix.eartag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmetix.b_scan.GrstationBModeViewModel;
import com.solmetix.eartag.BR;
import com.solmetix.eartag.generated.callback.OnClickListener;

public class EartagActivityGrstationBModeBindingImpl extends EartagActivityGrstationBModeBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts all-ones, but invalidateAll in the constructor narrows it to 0x4.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * One callback per text view, each created once with an id from 1 to 4 that comes back as
     * sourceId in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener thirdClickListener;
    @Nullable
    public final View.OnClickListener fourthClickListener;
    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    static {
        // No included layouts and no id table: all five bound views are found by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;

    }

    public EartagActivityGrstationBModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EartagActivityGrstationBModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new OnClickListener(this, 3);
        this.fourthClickListener = new OnClickListener(this, 4);
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GrstationBModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is not tested by executeBindings. The new listener still takes effect because each
     * callback reads mClickListener when a click happens.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Only stores the reference; it sets no dirty bit, sends no notification and schedules no
     * rebind.
     */
    public void setViewModel(@Nullable GrstationBModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled here.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Callbacks are attached only on a full invalidation. They stay the same objects for the
        // binding's life, so a listener change never needs them reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstTextView.setOnClickListener(this.firstClickListener);
            this.secondTextView.setOnClickListener(this.secondClickListener);
            this.thirdTextView.setOnClickListener(this.thirdClickListener);
            this.fourthTextView.setOnClickListener(this.fourthClickListener);
        }
    }

    // every text view forwards its click to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The listener is read at click time; when it is null the click is dropped. Ids 1 to 4 all
        // pass the clicked view to the same listener, which must tell the text views apart from
        // that view.
        View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            switch(sourceId) {
                case 3: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 4: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 1: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }
}
