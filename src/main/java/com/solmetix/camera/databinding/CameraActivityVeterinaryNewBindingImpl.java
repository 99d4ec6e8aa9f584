/*
 * Binds a newer camera layout to a CameraVeterinaryNViewModel and a click listener with the same
 * dirty-flag scheme. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind,
 * and executeBindings later consumes the bits under the object lock. It observes two LiveData: a
 * bitmap as local field 0 and a Boolean as field 1. The bitmap drives markImage and four other
 * views, all shown only while it is non-null, and the Boolean switches between toggleImage and
 * mboundView6. All five clickable views route through _internalCallbackOnClick to the current
 * listener.
 */
package com.solmetix.camera.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solmetix.camera.BR;
import com.solmetix.camera.generated.callback.OnClickListener;
import com.solmetix.camera.veterinary.CameraVeterinaryNViewModel;
import com.solmetix.common.widget.RecycleTabLayout;
import com.otaliastudios.cameraview.CameraView;

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

public class CameraActivityVeterinaryNewBindingImpl extends CameraActivityVeterinaryNewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 13 to 25 of the 26-slot bindings array.
        // Slots 0 to 12 hold the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds5.camera_preview_view, 13);
        sViewsWithIds.put(ResourceIds5.camera_iv_pneumonia_boundary, 14);
        sViewsWithIds.put(ResourceIds5.top_mask, 15);
        sViewsWithIds.put(ResourceIds5.fl_img_mark, 16);
        sViewsWithIds.put(ResourceIds5.tv_mark, 17);
        sViewsWithIds.put(ResourceIds5.un_cut_open, 18);
        sViewsWithIds.put(ResourceIds5.tv_un_cut_open, 19);
        sViewsWithIds.put(ResourceIds5.cut_open, 20);
        sViewsWithIds.put(ResourceIds5.tv_cut_open, 21);
        sViewsWithIds.put(ResourceIds5.rl_bottom_opera, 22);
        sViewsWithIds.put(ResourceIds5.tab_layout, 23);
        sViewsWithIds.put(ResourceIds5.camera_tv_flash, 24);
        sViewsWithIds.put(ResourceIds5.camera_tv_back, 25);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final View mboundView3;
    @NonNull
    public final AppCompatImageView mboundView4;
    @NonNull
    public final ConstraintLayout mboundView6;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public CameraActivityVeterinaryNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 26 slots, indices 0 to 25, which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public CameraActivityVeterinaryNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching local ids 0 and 1 in onFieldChange; bottomGroup and
        // viewDivider are passed null.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[11]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , null
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (CameraView) bindings[13]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[24]
                , (View) bindings[20]
                , (View) bindings[16]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[22]
                , (RecycleTabLayout) bindings[23]
                , (View) bindings[15]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (View) bindings[18]
                , null
        );
        // Clear the binding tags on the views that have expressions; setRootTag then tags the root
        // with this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.leftIconButton.setTag(null);
        this.rightIconButton.setTag(null);
        this.toggleImage.setTag(null);
        this.shutterImage.setTag(null);
        this.markImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // First full bind, and the pass that attaches the click listeners, because only
        // invalidateAll sets 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask executeBindings tests, so this one bit refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CameraVeterinaryNViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // 0x4 is in no mask executeBindings tests. The new listener takes effect at the next
            // click, because clicks read mClickListener then.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CameraVeterinaryNViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in both the bitmap and the Boolean masks, so both LiveData are re-read from
            // the new model and re-observed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 for the bitmap, 1 for the
        // Boolean; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onBitmapChanged((MutableLiveData<Bitmap>) object, fieldId);
            case 1 :
                return onBooleanChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onBitmapChanged(MutableLiveData<Bitmap> bitmapData, int fieldId) {
        // Only BR._all, the id that LiveData changes report, sets the bit; returning true requests
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanChanged(MutableLiveData<Boolean> booleanData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set fresh bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraVeterinaryNViewModel viewModel = mViewModel;
        // These defaults stand when the matching input is clean; the views that use them are then
        // not written.
        Bitmap bitmapValue = null;
        boolean notIntestineValue = false;
        boolean bitmapNotNull;
        boolean intestineValue;

        // 0x1b is every input except the click listener's 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 covers a changed bitmap, a new view model or a full bind.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData bitmapData;
                if (viewModel != null) {
                    bitmapData = viewModel.getBitmapData();
                } else {
                    bitmapData = null;
                }
                // Observe the bitmap LiveData as field 0; a null argument drops the earlier
                // observation.
                updateLiveDataRegistration(0, bitmapData);
                if (bitmapData != null) {
                    bitmapValue = (Bitmap) bitmapData.getValue();
                } else {
                    bitmapValue = null;
                }
                bitmapNotNull = bitmapValue != null;
            } else {
                bitmapValue = null;
                bitmapNotNull = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData intestineData;
                if (viewModel != null) {
                    intestineData = viewModel.getIntestineData();
                } else {
                    intestineData = null;
                }
                updateLiveDataRegistration(1, intestineData);
                // safeUnbox turns a null Boolean into false. A missing model or an unset value
                // therefore behaves as false: toggleImage visible and mboundView6 hidden.
                intestineValue = ViewDataBinding.safeUnbox(intestineData != null ? (Boolean) intestineData.getValue() : null);
                // Negation of intestineValue; for example true gives false, so toggleImage hides
                // while mboundView6 shows.
                notIntestineValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!intestineValue));
            } else {
                intestineValue = false;
            }
        } else {
            intestineValue = false;
            bitmapNotNull = false;
        }

        // Listener wiring: primaryButton gets source 5, secondaryButton 4, leftIconButton 3,
        // rightIconButton 2 and shutterImage 1.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryButton.setOnClickListener(mCallback5);
            this.secondaryButton.setOnClickListener(mCallback4);
            this.leftIconButton.setOnClickListener(mCallback3);
            this.rightIconButton.setOnClickListener(mCallback2);
            this.shutterImage.setOnClickListener(mCallback1);
        }
        // The two views always get opposite flags from the same Boolean.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setVisible(this.toggleImage, notIntestineValue);
            ViewBindingAdapter.setVisible(this.mboundView6, intestineValue);
        }
        // A non-null bitmap is set on markImage and shows markImage with mboundView1, 10, 3 and 4;
        // a null bitmap hides all five.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setImageBitmap(this.markImage, bitmapValue);
            ViewBindingAdapter.setVisible(this.markImage, bitmapNotNull);
            ViewBindingAdapter.setVisible(this.mboundView1, bitmapNotNull);
            ViewBindingAdapter.setVisible(this.mboundView10, bitmapNotNull);
            ViewBindingAdapter.setVisible(this.mboundView3, bitmapNotNull);
            ViewBindingAdapter.setVisible(this.mboundView4, bitmapNotNull);
        }
    }

    // every click source forwards to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids 1 to 5 match the callbacks built in the constructor; other ids are ignored.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                View.OnClickListener clickListener = mClickListener;
                // A null listener, as before setClickListener is first called, makes the click a
                // no-op.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.BitmapData
        flag 1 (0x2L): viewModel.IntestineData
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
