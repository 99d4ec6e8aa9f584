/*
 * Binds a camera layout to a view model and a click listener by keeping a bit set of dirty flags
 * and turning those bits into view updates. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads the view model's three LiveData values, observes them as local fields 0
 * to 2, and pushes images and visibility through ViewBindingAdapter. A non-null mark bitmap takes
 * precedence: it replaces the boundary bitmap in imageView and forces the tip layout visible.
 * Every click goes through one callback that forwards to the current click listener.
 */
package com.solmetix.camera.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.solmetix.camera.veterinary.CameraVeterinaryViewModel;
import com.otaliastudios.cameraview.CameraView;

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

public class CameraActivityVeterinaryBindingLandImpl extends CameraActivityVeterinaryBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions; each value is that view's slot in the
        // bindings array. Slots 0 to 10 hold the views with expressions, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds5.camera_preview_view, 11);
        sViewsWithIds.put(ResourceIds5.camera_iv_pneumonia_boundary, 12);
        sViewsWithIds.put(ResourceIds5.fl_img_mark, 13);
        sViewsWithIds.put(ResourceIds5.camera_iv_pneumonia_outline, 14);
        sViewsWithIds.put(ResourceIds5.rl_bottom_opera, 15);
        sViewsWithIds.put(ResourceIds5.camera_tv_picture, 16);
        sViewsWithIds.put(ResourceIds5.camera_tv_back, 17);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20; each
     * bit is listed in the flag mapping at the end of the class.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final View mboundView3;
    /**
     * Tip layout, shown when a mark bitmap exists or, failing that, when the image path text is
     * non-empty.
     */
    @NonNull
    public final LinearLayout mboundView8;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Each callback keeps the source id it was built with, 1 to 4, and passes it to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public CameraActivityVeterinaryBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, one slot for each index 0 to 17 read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public CameraActivityVeterinaryBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local ids 0 to 2 in onFieldChange;
        // the null arguments are base-class views that are not passed in here.
        super(bindingComponent, root, 3
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , null
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[5]
                , (CameraView) bindings[11]
                , (AppCompatTextView) bindings[17]
                , null
                , (AppCompatTextView) bindings[16]
                , null
                , (View) bindings[13]
                , null
                , (AppCompatImageView) bindings[4]
                , (View) bindings[15]
                , null
                , (TextView) bindings[2]
                , null
        );
        // Clear the binding tags left on the views that have expressions; setRootTag then tags the
        // root with this binding.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.imageView.setTag(null);
        this.captureImageView.setTag(null);
        this.backIcon.setTag(null);
        this.tipImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.bottomTipView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind. After construction 0x20 is set only by invalidateAll, so
        // that bind is the one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every input mask executeBindings tests, so this one bit forces every
            // value to be recomputed and every view updated.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare, and leaves everything
        // unchanged.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CameraVeterinaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // 0x8 appears in no mask in executeBindings, so this rebind changes no view; the new
            // listener still takes effect because _internalCallbackOnClick reads mClickListener at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CameraVeterinaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every input mask, so the next bind re-reads all three LiveData from the
            // new view model and moves the observers onto them. A null view model yields null
            // values, which hide the mark views and the tip layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the ids passed to updateLiveDataRegistration in executeBindings.
        // Returning true requests a rebind, and an unknown id is ignored.
        switch (localFieldId) {
            case 0 :
                return onMarkBitmapChanged((MutableLiveData<Bitmap>) object, fieldId);
            case 1 :
                return onBoundaryBitmapChanged((MutableLiveData<Bitmap>) object, fieldId);
            case 2 :
                return onTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onMarkBitmapChanged(MutableLiveData<Bitmap> MarkBitmap, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The 0x2 bit changes the output only while the mark bitmap is null, because only then is the
     * boundary value read.
     */
    public final boolean onBoundaryBitmapChanged(MutableLiveData<Bitmap> BoundaryBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The 0x4 bit refreshes tipImageView and bottomTipView and, when no mark bitmap exists, the
     * tip layout.
     */
    public final boolean onTextChanged(MutableLiveData<String> Text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model.
        CameraVeterinaryViewModel viewModel = mViewModel;
        Bitmap markBitmapValue;
        boolean markBitmapNull;
        LiveData text;
        String textValue;
        boolean markBitmapNotNull;
        boolean textEmpty;
        boolean textNotEmpty;

        // 0x37 covers every input except the click listener (0x8), and every output depends on the
        // mark bitmap.
        if ((dirtyFlags & 0x37L) != 0) {
            LiveData markBitmap;
            if (viewModel != null) {
                markBitmap = viewModel.getPreviewBitmapLiveData();
            } else {
                markBitmap = null;
            }
            // Observe the mark LiveData as local field 0 so that its changes reach
            // onMarkBitmapChanged; a null argument drops the earlier observation.
            updateLiveDataRegistration(0, markBitmap);
            if (markBitmap != null) {
                markBitmapValue = (Bitmap) markBitmap.getValue();
            } else {
                markBitmapValue = null;
            }
            // 0x33 covers the inputs of imageView's bitmap. The branch chosen is recorded as 0x100
            // (use the mark) or 0x200 (read the boundary).
            if ((dirtyFlags & 0x33L) != 0) {
                markBitmapNull = markBitmapValue == null;
                // the boundary bitmap is only read when there is no mark bitmap
                if (markBitmapNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                markBitmapNull = false;
            }
            // 0x35 covers the inputs of the tip layout's visibility. The choice is recorded as
            // 0x80 when the mark decides it and 0x40 when the text does.
            if ((dirtyFlags & 0x35L) != 0) {
                markBitmapNotNull = markBitmapValue != null;
                // the text decides the tip layout only when there is no mark bitmap
                if (markBitmapNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                markBitmapNotNull = false;
            }
            // The text is read here only when it is itself an input (0x34). If only the mark
            // changed, the 0x40 block below reads it instead.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    text = viewModel.getImagePathLiveData();
                } else {
                    text = null;
                }
                updateLiveDataRegistration(2, text);
                if (text != null) {
                    textValue = (String) text.getValue();
                } else {
                    textValue = null;
                }
                // TextUtils.isEmpty treats null and an empty string alike, so a missing path
                // counts as empty.
                textEmpty = TextUtils.isEmpty(textValue);
                textNotEmpty = !textEmpty;
            } else {
                text = null;
                textValue = null;
                textEmpty = false;
                textNotEmpty = false;
            }
        } else {
            // Reached when nothing relevant changed, for example when only the click listener was
            // set. Every view write below is guarded by a dirty mask, so these defaults are never
            // shown.
            markBitmapValue = null;
            text = null;
            markBitmapNotNull = false;
            markBitmapNull = false;
            textValue = null;
            textEmpty = false;
            textNotEmpty = false;
        }

        boolean tipLayoutVisible = true;
        Bitmap boundaryBitmapValue = null;
        // The boundary LiveData is read and observed as field 2's neighbour, field 1, only in this
        // case; while a mark bitmap is present its value is not needed.
        if ((dirtyFlags & 0x200L) != 0) {
            LiveData boundaryBitmap;
            if (viewModel != null) {
                boundaryBitmap = viewModel.getAlbumBitmapLiveData();
            } else {
                boundaryBitmap = null;
            }
            updateLiveDataRegistration(1, boundaryBitmap);
            if (boundaryBitmap != null) {
                boundaryBitmapValue = (Bitmap) boundaryBitmap.getValue();
            }
        }
        // Needed when the mark turned null but the text was not read above, so that the tip layout
        // can fall back on the path.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                text = viewModel.getImagePathLiveData();
            }
            updateLiveDataRegistration(2, text);
            if (text != null) {
                textValue = (String) text.getValue();
            }
            textEmpty = TextUtils.isEmpty(textValue);
            textNotEmpty = !textEmpty;
        }
        long tipLayoutDirty = dirtyFlags & 0x35L;
        // Example: a null mark and the path "a.jpg" give textNotEmpty true, so the tip layout
        // shows. A non-null mark keeps the initial true whatever the text.
        if (tipLayoutDirty != 0) {
            if (!markBitmapNotNull) {
                tipLayoutVisible = textNotEmpty;
            }
        } else {
            tipLayoutVisible = false;
        }
        long imageDirty = dirtyFlags & 0x33L;
        // imageView gets the mark bitmap when present, else the boundary value read above, which
        // stays null when the view model or its LiveData is missing.
        if (imageDirty != 0) {
            if (!markBitmapNull) {
                boundaryBitmapValue = markBitmapValue;
            }
        } else {
            boundaryBitmapValue = null;
        }

        // Listener wiring: leftButton gets source 4, rightButton 3, captureImageView 2 and
        // backIcon 1.
        if ((dirtyFlags & 0x20L) != 0) {
            this.leftButton.setOnClickListener(mCallback4);
            this.rightButton.setOnClickListener(mCallback3);
            this.captureImageView.setOnClickListener(mCallback2);
            this.backIcon.setOnClickListener(mCallback1);
        }
        if (imageDirty != 0) {
            ViewBindingAdapter.loadImage(this.imageView, boundaryBitmapValue, null, null);
        }
        // tipImageView loads the image at the path and is shown only when the path is non-empty,
        // while bottomTipView gets the opposite flag.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.tipImageView, textNotEmpty);
            ViewBindingAdapter.loadImage(this.tipImageView, textValue, null, null);
            ViewBindingAdapter.setVisible(this.bottomTipView, textEmpty);
        }
        // 0x31 leaves out the boundary and text bits, which these views do not use. mboundView1
        // and mboundView3 show only while the mark bitmap is non-null.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setImageBitmap(this.mboundView1, markBitmapValue);
            ViewBindingAdapter.setVisible(this.mboundView1, markBitmapNotNull);
            ViewBindingAdapter.setVisible(this.mboundView3, markBitmapNotNull);
        }
        if (tipLayoutDirty != 0) {
            ViewBindingAdapter.setVisible(this.mboundView8, tipLayoutVisible);
        }
    }

    // every click source forwards to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids 1 to 4 are the sources given to the four callbacks in the constructor; any other id
        // does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // A null listener, as before setClickListener is first called, makes the click a
                // no-op.
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): viewModel.MarkBitmap
        flag 1 (0x2L): viewModel.BoundaryBitmap
        flag 2 (0x4L): viewModel.Text
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): MarkBitmap value != null ? ... : text not empty
        flag 7 (0x80L): MarkBitmap value != null ? true : ...
        flag 8 (0x100L): MarkBitmap value == null ? ... : MarkBitmap value
        flag 9 (0x200L): MarkBitmap value == null ? BoundaryBitmap value : ...
    flag mapping end*/
}
