/*
 * Keeps a title row's root LinearLayout, action text and title text in step with a BScanViewModel,
 * and sends clicks on backButton and actionText to one shared listener. Setters and observable
 * callbacks OR bits into mDirtyFlags under the lock and request a rebind. executeBindings takes
 * and clears the bits, rereads only the affected fields and re-registers them in slots 0 to 4. It
 * then sets the root row's and action text's visible flags and the title text, picking one of two
 * fixed strings or the view model's title field according to which LiveData result holds a value.
 */
package com.solmetix.eartag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmetix.eartag.BR;

/**
 * Stored bits of mDirtyFlags: 0x1 mode, 0x2 back-fat LiveData, 0x4 title, 0x8 yolo LiveData, 0x10
 * count, 0x20 click listener, 0x40 view model, 0x80 full invalidation. executeBindings adds local
 * bits: 0x4000/0x8000 for mode not 1 / equal 1, 0x400/0x800 for back-fat value absent / present,
 * 0x1000/0x2000 for yolo value absent / present, and 0x100/0x200 for the mode-or-back-fat test
 * false / true.
 */
public class EartagViewBscanTitleBindingImpl extends EartagViewBscanTitleBinding implements com.solmetix.eartag.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    public EartagViewBscanTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views, indices 0 to 3: root row 0, backButton 1, titleText 2, actionText 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EartagViewBscanTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, matching the cases of onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.solmetix.eartag.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every view-updating mask, so the next pass recomputes every view and
                // attaches the click callbacks.
                mDirtyFlags = 0x80L;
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
            setViewModel((com.solmetix.b_scan.show.BScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x20 is in no mask of executeBindings; the new listener is used because clicks read
        // mClickListener when they arrive.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.solmetix.b_scan.show.BScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 mode, 1 back-fat result, 2 title, 3 yolo result, 4 count.
        switch (localFieldId) {
            case 0 :
                return onChangeModeField((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeBitmapLiveData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>>) object, fieldId);
            case 2 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeResultBitmapLiveData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>>) object, fieldId);
            case 4 :
                return onChangeCountField((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModeField(androidx.databinding.ObservableInt ModeField, int fieldId) {
        // Only BR._all notifications mark a slot dirty here and in the handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBitmapLiveData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> BitmapLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResultBitmapLiveData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> ResultBitmapLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountField(androidx.databinding.ObservableInt CountField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive mid-pass set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmetix.b_scan.show.BScanViewModel viewModel = mViewModel;
        boolean modeFieldEqual1 = false;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> bitmapLiveData = null;
        kotlin.Pair<java.lang.String, android.graphics.Bitmap> bitmapLiveDataValue = null;
        boolean bitmapLiveDataValueNotNull = false;
        boolean countFieldEqual2 = false;

        // 0xdf is every stored bit except the click-listener bit 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Mask 0xcb covers mode, both LiveData results, the view model and full invalidation:
            // the inputs of the root row's visible flag.
            if ((dirtyFlags & 0xcbL) != 0) {
                androidx.databinding.ObservableInt modeField = null;
                if (viewModel != null) {
                    modeField = viewModel.getMode();
                }
                updateRegistration(0, modeField);
                // read mode == 1
                modeFieldEqual1 = (modeField != null ? modeField.get() : 0) == 1;
                if ((dirtyFlags & 0xcbL) != 0) {
                    if (modeFieldEqual1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Mask 0xce covers back-fat, title, yolo, view model and full invalidation: the inputs
            // of the title text. The value is kept in bitmapLiveDataValue for the fallback below.
            if ((dirtyFlags & 0xceL) != 0) {
                if (viewModel != null) {
                    bitmapLiveData = viewModel.getBackFatResult();
                }
                updateLiveDataRegistration(1, bitmapLiveData);
                if (bitmapLiveData != null) {
                    bitmapLiveDataValue = bitmapLiveData.getValue();
                }
                // read bitmapLiveData.getValue() != null
                bitmapLiveDataValueNotNull = bitmapLiveDataValue != null;
                // Only the absent case (0x400) leads on to the yolo result and the title field.
                if ((dirtyFlags & 0xceL) != 0) {
                    if (bitmapLiveDataValueNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableInt countField = null;
                if (viewModel != null) {
                    countField = viewModel.getCount();
                }
                updateRegistration(4, countField);
                // read count == 2
                countFieldEqual2 = (countField != null ? countField.get() : 0) == 2;
            }
        }
        // When mode is not 1, the row's visibility hinges on the back-fat value, so it is read
        // even if only mode changed; a null LiveData falls back to the earlier value. The
        // 0x400/0x800 bits are set only if mask 0xce is dirty, so a mode-only change leaves the
        // title untouched.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                bitmapLiveData = viewModel.getBackFatResult();
            }
            updateLiveDataRegistration(1, bitmapLiveData);
            // read bitmapLiveData.getValue() != null
            bitmapLiveDataValueNotNull = (bitmapLiveData != null ? bitmapLiveData.getValue() : bitmapLiveDataValue) != null;
            if ((dirtyFlags & 0xceL) != 0) {
                if (bitmapLiveDataValueNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        boolean modeFieldEqual1OrBitmapNotNull = false;
        // Example: mode 1 gives true (0x200) whatever the back-fat value; mode 0 with a back-fat
        // value also gives true. Mode 0 with none gives false (0x100), which brings in the yolo
        // result.
        if ((dirtyFlags & 0xcbL) != 0) {
            // read mode == 1 || bitmapLiveData.getValue() != null
            modeFieldEqual1OrBitmapNotNull = modeFieldEqual1 || bitmapLiveDataValueNotNull;
            if ((dirtyFlags & 0xcbL) != 0) {
                if (modeFieldEqual1OrBitmapNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        boolean resultBitmapLiveDataValueNotNull = false;
        // The yolo result is read when the mode-or-back-fat test failed (0x100) or the back-fat
        // value is absent (0x400). Its 0x1000/0x2000 bits are set only in the 0x400 case, the one
        // the title needs.
        if ((dirtyFlags & 0x500L) != 0) {
            androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, android.graphics.Bitmap>> resultBitmapLiveData = null;
            if (viewModel != null) {
                resultBitmapLiveData = viewModel.getYoloResult();
            }
            updateLiveDataRegistration(3, resultBitmapLiveData);
            // read resultBitmapLiveData.getValue() != null
            resultBitmapLiveDataValueNotNull = (resultBitmapLiveData != null ? resultBitmapLiveData.getValue() : null) != null;
            if ((dirtyFlags & 0x400L) != 0) {
                if (resultBitmapLiveDataValueNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        long dirtyMode = dirtyFlags & 0xcbL;
        boolean mboundView0Visible = false;
        // True when mode is 1 or either LiveData holds a value.
        if (dirtyMode != 0) {
            mboundView0Visible = modeFieldEqual1OrBitmapNotNull || resultBitmapLiveDataValueNotNull;
        }
        java.lang.String titleFieldGet = null;
        // Bit 0x1000 means both results are empty, so the view model's title field supplies the
        // text; a null view model or field gives null.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> titleField = null;
            if (viewModel != null) {
                titleField = viewModel.getTitle();
            }
            updateRegistration(2, titleField);
            if (titleField != null) {
                titleFieldGet = titleField.get();
            }
        }
        // With the back-fat value absent, a present yolo result replaces the title with a fixed
        // string, and an absent one keeps the title field value. Without 0x400 the fallback is
        // nulled, since a present back-fat value overrides it below.
        if ((dirtyFlags & 0x400L) != 0) {
            if (resultBitmapLiveDataValueNotNull) {
                titleFieldGet = "\u624b\u52a8\u6d4b\u8198\u7ed3\u679c";
            }
        }
        else {
            titleFieldGet = null;
        }
        long dirtyBitmap = dirtyFlags & 0xceL;
        java.lang.String titleTextValue = null;
        // Example: a present back-fat value gives the second fixed string regardless of yolo. An
        // empty back-fat with a present yolo gives the first string. Both empty give the title
        // field's value.
        if (dirtyBitmap != 0) {
            titleTextValue = bitmapLiveDataValueNotNull ? "\u667a\u80fd\u6d4b\u8198\u7ed3\u679c" : titleFieldGet;
        }

        // Listeners are attached only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
            this.actionText.setOnClickListener(mCallback7);
        }
        if (dirtyMode != 0) {
            unnamed.ViewBindingAdapter.setVisible(this.mboundView0, mboundView0Visible);
        }
        // actionText's visible flag is true only when count is 2; a null count reads as 0 and
        // gives false.
        if ((dirtyFlags & 0xd0L) != 0) {
            unnamed.ViewBindingAdapter.setVisible(this.actionText, countFieldEqual2);
        }
        if (dirtyBitmap != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // Both ids forward the clicked view to the same listener, which must tell the two controls
        // apart by that view; with no listener set the click is dropped.
        switch(sourceId) {
            case 1: {
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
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
