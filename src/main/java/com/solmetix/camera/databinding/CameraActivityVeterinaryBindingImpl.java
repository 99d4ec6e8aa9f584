/*
 * Binds the veterinary camera screen to a CameraVeterinaryViewModel and a shared click listener.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads the preview bitmap and the image
 * path, and reads the album bitmap only when there is no preview. It then updates just the views
 * whose inputs changed. Derived bits added during that pass record which null or empty branch each
 * value took, and later steps test them. Six click wrappers forward every click to the listener
 * that is current at click time.
 */
package com.solmetix.camera.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.solmetix.camera.BR;

import unnamed.ViewBindingAdapter;
import unnamed.ResourceIds5;

public class CameraActivityVeterinaryBindingImpl extends CameraActivityVeterinaryBinding implements com.solmetix.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by resource id fill slots 15 to 24 of the 25-slot bindings array built by
        // mapBindings.
        sViewsWithIds.put(ResourceIds5.camera_preview_view, 15);
        sViewsWithIds.put(ResourceIds5.camera_iv_pneumonia_boundary, 16);
        sViewsWithIds.put(ResourceIds5.top_mask, 17);
        sViewsWithIds.put(ResourceIds5.tv_topTips, 18);
        sViewsWithIds.put(ResourceIds5.fl_img_mark, 19);
        sViewsWithIds.put(ResourceIds5.rl_bottom_opera, 20);
        sViewsWithIds.put(ResourceIds5.camera_tv_type_pneumonia, 21);
        sViewsWithIds.put(ResourceIds5.camera_tv_flash, 22);
        sViewsWithIds.put(ResourceIds5.camera_tv_picture, 23);
        sViewsWithIds.put(ResourceIds5.camera_tv_back, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Extra views with no base-class field: mboundView1 and mboundView12 follow
     * previewOrImagePathPresent, mboundView4 follows whether a preview bitmap exists, and
     * mboundView6 follows previewWithoutImagePath.
     */
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.view.View mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView6;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Inflation-path constructor; the array has 25 slots, indexes 0 to 24, which the second
     * constructor casts into typed fields.
     */
    public CameraActivityVeterinaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public CameraActivityVeterinaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the preview bitmap, 1 for the album bitmap, 2 for the
        // image path, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.otaliastudios.cameraview.CameraView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.imageView.setTag(null);
        this.captureImageView.setTag(null);
        this.overlayImageView.setTag(null);
        this.cameraFlashIcon.setTag(null);
        this.backIcon.setTag(null);
        this.markImageView.setTag(null);
        this.tipImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.bottomTipView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.solmetix.camera.generated.callback.OnClickListener(this, 5);
        // Each wrapper has a fixed source id from 1 to 6 and calls _internalCallbackOnClick on
        // this binding; the id only selects a switch case.
        mCallback3 = new com.solmetix.camera.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.solmetix.camera.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.solmetix.camera.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.solmetix.camera.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.solmetix.camera.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first pass wires the six click wrappers and reads the
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The click-listener bit 0x8 never drives a view update, yet it still counts as pending
        // until the next pass clears the flags.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.solmetix.camera.veterinary.CameraVeterinaryViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solmetix.camera.veterinary.CameraVeterinaryViewModel ViewModel) {
        // Bit 0x10 is in every LiveData mask (0x37, 0x33, 0x35, 0x34, 0x31), so a new view model
        // re-reads and re-registers its LiveData sources.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x8 appears in no mask; the click wrappers read mClickListener at click time, so the
        // change takes effect without a view update.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageBitmapData((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeCaptureBitmapData((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImageBitmapData(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ImageBitmapData, int fieldId) {
        // A LiveData update arrives as BR._all; it marks preview bit 0x1, and returning true asks
        // the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCaptureBitmapData(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> CaptureBitmapData, int fieldId) {
        // Same rule with bit 0x2 for the album bitmap in slot 1, which executeBindings
        // re-registers only on passes where the preview was null.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
        // Same rule with bit 0x4 for the image path string in slot 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive mid-pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.camera.veterinary.CameraVeterinaryViewModel viewModel = mViewModel;
        Bitmap viewModelPreviewBitmapLiveDataGetValue;
        boolean viewModelPreviewBitmapLiveDataGetValueNull;
        String viewModelImagePathLiveDataGetValue;
        boolean viewModelImagePathLiveDataGetValueEmpty;
        boolean viewModelImagePathLiveDataGetValueNotEmpty;
        boolean viewModelPreviewBitmapLiveDataGetValueNotNull;

        // Bit layout: 0x1 preview, 0x2 album, 0x4 image path, 0x10 view model, 0x20 full refresh.
        // 0x37 is any of these. Each narrower mask also includes 0x10 and 0x20: 0x33 adds preview
        // and album (the main image), 0x35 adds preview and path, 0x34 adds path only, and 0x31
        // adds preview only.
        if ((dirtyFlags & 0x37L) != 0) {
            LiveData<Bitmap> viewModelPreviewBitmapLiveData = null;
            if (viewModel != null) {
                viewModelPreviewBitmapLiveData = viewModel.getPreviewBitmapLiveData();
            }
            // Slot 0 is re-registered on every pass that touches any LiveData input, even when
            // only the path changed, so it keeps tracking the current view model's preview source.
            updateLiveDataRegistration(0, viewModelPreviewBitmapLiveData);

            viewModelPreviewBitmapLiveDataGetValue = null;
            if (viewModelPreviewBitmapLiveData != null) {
                viewModelPreviewBitmapLiveDataGetValue = viewModelPreviewBitmapLiveData.getValue();
            }
            // Stores the preview null test as 0x800 (null) or 0x400 (present) for the main-image
            // branch; 0x800 later decides whether the album bitmap is read at all.
            if ((dirtyFlags & 0x33L) != 0) {
                viewModelPreviewBitmapLiveDataGetValueNull = viewModelPreviewBitmapLiveDataGetValue == null;
                if(viewModelPreviewBitmapLiveDataGetValueNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            } else {
                viewModelPreviewBitmapLiveDataGetValueNull = false;
            }
            // The same null test, stored as 0x80 (present) or 0x40 (null) for the visibility
            // logic.
            if ((dirtyFlags & 0x35L) != 0) {
                viewModelPreviewBitmapLiveDataGetValueNotNull = viewModelPreviewBitmapLiveDataGetValue != null;
                if(viewModelPreviewBitmapLiveDataGetValueNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            } else {
                viewModelPreviewBitmapLiveDataGetValueNotNull = false;
            }
            // A null or empty path counts as empty; an empty path sets 0x100, a non-empty one
            // 0x200.
            if ((dirtyFlags & 0x35L) != 0) {
                LiveData<String> viewModelImagePathLiveData = null;
                if (viewModel != null) {
                    viewModelImagePathLiveData = viewModel.getImagePathLiveData();
                }
                updateLiveDataRegistration(2, viewModelImagePathLiveData);

                viewModelImagePathLiveDataGetValue = null;
                if (viewModelImagePathLiveData != null) {
                    viewModelImagePathLiveDataGetValue = viewModelImagePathLiveData.getValue();
                }
                viewModelImagePathLiveDataGetValueEmpty = TextUtils.isEmpty(viewModelImagePathLiveDataGetValue);
                viewModelImagePathLiveDataGetValueNotEmpty = !viewModelImagePathLiveDataGetValueEmpty;
                if(viewModelImagePathLiveDataGetValueNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            } else {
                viewModelImagePathLiveDataGetValue = null;
                viewModelImagePathLiveDataGetValueEmpty = false;
                viewModelImagePathLiveDataGetValueNotEmpty = false;
            }
        } else {
            viewModelPreviewBitmapLiveDataGetValue = null;
            viewModelPreviewBitmapLiveDataGetValueNotNull = false;
            viewModelImagePathLiveDataGetValue = null;
            viewModelImagePathLiveDataGetValueEmpty = false;
            viewModelImagePathLiveDataGetValueNotEmpty = false;
            viewModelPreviewBitmapLiveDataGetValueNull = false;
        }
        long maskDirtyFlags = dirtyFlags & 0x35L;
        boolean previewOrImagePathPresent;
        boolean previewWithoutImagePath;
        // Worked cases: a preview with an empty path gives present=true and withoutPath=true; any
        // non-empty path gives present=true and withoutPath=false; no preview and an empty path
        // gives both false.
        if (maskDirtyFlags != 0) {
            previewOrImagePathPresent = viewModelPreviewBitmapLiveDataGetValueNotNull ? true : viewModelImagePathLiveDataGetValueNotEmpty;
            previewWithoutImagePath = viewModelImagePathLiveDataGetValueNotEmpty ? false : viewModelPreviewBitmapLiveDataGetValueNotNull;
        } else {
            previewOrImagePathPresent = false;
            previewWithoutImagePath = false;
        }
        // the album bitmap is only read while there is no preview bitmap
        Bitmap viewModelAlbumBitmapLiveDataGetValue;
        // The album source is fetched and registered in slot 1 only when 0x800 was set, meaning
        // the preview was read as null in this pass; otherwise the album value stays null and slot
        // 1 is not re-registered.
        if ((dirtyFlags & 0x800L) != 0) {
            LiveData<Bitmap> viewModelAlbumBitmapLiveData = null;
            if (viewModel != null) {
                viewModelAlbumBitmapLiveData = viewModel.getAlbumBitmapLiveData();
            }
            updateLiveDataRegistration(1, viewModelAlbumBitmapLiveData);

            viewModelAlbumBitmapLiveDataGetValue = null;
            if (viewModelAlbumBitmapLiveData != null) {
                viewModelAlbumBitmapLiveDataGetValue = viewModelAlbumBitmapLiveData.getValue();
            }
        } else {
            viewModelAlbumBitmapLiveDataGetValue = null;
        }
        // Main image choice: the preview if it is non-null, else the album bitmap. For example, no
        // preview and album B shows B, while preview P shows P whatever the album holds. When
        // bitmap inputs are unchanged, nothing is applied.
        long bitmapDirtyFlags = dirtyFlags & 0x33L;
        Bitmap imageViewBitmap = viewModelAlbumBitmapLiveDataGetValue;
        if (bitmapDirtyFlags != 0) {
            if (!viewModelPreviewBitmapLiveDataGetValueNull) {
                imageViewBitmap = viewModelPreviewBitmapLiveDataGetValue;
            }
        } else {
            imageViewBitmap = null;
        }

        // Only a full refresh sets the wrappers: backIcon uses source 1, overlayImageView 2,
        // imageView 3, captureImageView 4, rightButton 5 and leftButton 6.
        if ((dirtyFlags & 0x20L) != 0) {
            this.leftButton.setOnClickListener(mCallback6);
            this.rightButton.setOnClickListener(mCallback5);
            this.imageView.setOnClickListener(mCallback3);
            this.captureImageView.setOnClickListener(mCallback4);
            this.overlayImageView.setOnClickListener(mCallback2);
            this.backIcon.setOnClickListener(mCallback1);
        }
        if (bitmapDirtyFlags != 0) {
            ViewBindingAdapter.setImageBitmap(this.imageView, imageViewBitmap);
        }
        // Mask 0x34 is contained in 0x35, so the path values used here were read in this pass. The
        // flash icon and bottom tip show for an empty path; the tip image shows for a non-empty
        // path and receives the path string as its image.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.cameraFlashIcon, viewModelImagePathLiveDataGetValueEmpty);
            ViewBindingAdapter.setVisible(this.tipImageView, viewModelImagePathLiveDataGetValueNotEmpty);
            ViewBindingAdapter.setImage(this.tipImageView, viewModelImagePathLiveDataGetValue, null, null);
            ViewBindingAdapter.setVisible(this.bottomTipView, viewModelImagePathLiveDataGetValueEmpty);
        }
        // markImageView receives the preview bitmap, which may be null, and is visible together
        // with mboundView4 only while that bitmap exists.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setImageBitmap(this.markImageView, viewModelPreviewBitmapLiveDataGetValue);
            ViewBindingAdapter.setVisible(this.markImageView, viewModelPreviewBitmapLiveDataGetValueNotNull);
            ViewBindingAdapter.setVisible(this.mboundView4, viewModelPreviewBitmapLiveDataGetValueNotNull);
        }
        if (maskDirtyFlags != 0) {
            ViewBindingAdapter.setVisible(this.mboundView1, previewOrImagePathPresent);
            ViewBindingAdapter.setVisible(this.mboundView12, previewOrImagePathPresent);
            ViewBindingAdapter.setVisible(this.mboundView6, previewWithoutImagePath);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // Every case forwards the clicked view to the same listener; an unknown source id or a
        // null listener drops the click.
        switch(sourceId) {
            case 1: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                clickListener = mClickListener;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
