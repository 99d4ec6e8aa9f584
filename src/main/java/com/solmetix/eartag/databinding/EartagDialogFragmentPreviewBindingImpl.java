/*
 * Binds the preview dialog to a PreviewViewModel: the back-fat image loads into the right image,
 * the type and back-fat result form the thickness text, and the negated viewOnly flag goes to both
 * buttons through setViewState. Three views (imageLeft, cancelButton and confirmButton) share one
 * click listener. Four observables from the view model are registered as local fields 0 to 3.
 * Their changes, along with setter calls and full invalidation, set bits in mDirtyFlags;
 * executeBindings takes a snapshot of those bits, clears them and recomputes only the values whose
 * masks match.
 */
package com.solmetix.eartag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solmetix.eartag.BR;
import com.solmetix.eartag.generated.callback.OnClickListener;
import com.solmetix.eartag.ui.boar.preview.PreviewViewModel;

import com.blankj.utilcode.util.StringUtils;
import unnamed.ViewBindingAdapter;
import unnamed.ViewIds2;

public class EartagDialogFragmentPreviewBindingImpl extends EartagDialogFragmentPreviewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title and bottom layout are looked up by id, in slots 6 and 7; slots 0 to 5 are
        // not listed here and are filled by mapBindings from the layout itself.
        sViewsWithIds.put(ViewIds2.tv_title, 6);
        sViewsWithIds.put(ViewIds2.ll_bottom, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * thicknessText is slot 4 and exists only in this class; executeBindings computes its text.
     */
    @NonNull
    public final AppCompatTextView thicknessText;
    /**
     * Source ids: mCallback6 is 1 on imageLeft, mCallback7 is 2 on cancelButton and mCallback8 is
     * 3 on confirmButton; each id matches a case in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Bits: 0x1 is viewOnly, 0x2 backFatResult, 0x4 backFatImage, 0x8 type, 0x10 clickListener,
     * 0x20 viewModel and 0x40 a full invalidation. Bits 0x80 to 0x400 are set only on the local
     * copy in executeBindings to record which branch was taken.
     */
    public long mDirtyFlags = -1L;

    public EartagDialogFragmentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public EartagDialogFragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, matching the registrations 0 to 3 made in
        // executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thicknessText = (AppCompatTextView) bindings[4];
        this.thicknessText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so a full invalidation recomputes
                // every value and reattaches the click callbacks.
                mDirtyFlags = 0x40L;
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
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x10 appears in no mask of executeBindings, because the listener is read only when a
            // click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every value mask, so a new view model causes all four observables to be
            // reread and re-registered from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewOnly, 1 is backFatResult, 2 is backFatImage and 3 is type,
                // following the updateRegistration indexes in executeBindings.
                return onEnabledChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onValueChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onMessageChange((ObservableField<String>) object, fieldId);
            case 3 :
                return onTypeChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChange(ObservableBoolean enabled, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other field id returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueChange(ObservableField<String> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageChange(ObservableField<String> message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTypeChange(ObservableField<String> type, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        PreviewViewModel viewModel = mViewModel;
        ObservableBoolean viewModelEnabled = null;
        ObservableField<java.lang.String> viewModelMessage = null;
        ObservableField<java.lang.String> viewModelType = null;
        ObservableField<java.lang.String> viewModelImage = null;
        boolean viewModelEnabledGet = false;
        boolean notViewModelEnabledGet = false;
        java.lang.String viewModelMessageGet = null;
        java.lang.String viewModelTypeGet = null;
        java.lang.String viewModelImageGet = null;
        boolean viewModelTypeGetEmpty = false;
        boolean viewModelTypeGetP4 = false;
        boolean typePrefixHidden = false;
        java.lang.String thicknessTextValue = null;

        // 0x6f is every input bit except the click listener, so nothing from the view model is
        // read when only the listener changed.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null view model or a null field, viewModelEnabledGet stays false and
                    // the buttons receive true.
                    if (viewModel != null) {
                        // read viewModel.viewOnly
                        viewModelEnabled = viewModel.getViewOnly();
                    }
                    updateRegistration(0, viewModelEnabled);

                    if (viewModelEnabled != null) {
                        // read viewModel.viewOnly.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }

                    // read !viewModel.viewOnly.get()
                    notViewModelEnabledGet = !(viewModelEnabledGet);
            }

            // Result and type are read together because the thickness text needs both, so a change
            // to either one rebuilds the whole string.
            if ((dirtyFlags & 0x6aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backFatResult
                        viewModelMessage = viewModel.getBackFatResult();
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(1, viewModelMessage);
                    updateRegistration(3, viewModelType);


                    if (viewModelMessage != null) {
                        // read viewModel.backFatResult.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }


                    // The empty test sets bit 0x100 for an empty type or 0x80 for a non-empty one;
                    // only the 0x80 branch goes on to compare the type with P4.
                    viewModelTypeGetEmpty = StringUtils.isEmpty(viewModelTypeGet);
                    if(viewModelTypeGetEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backFatImage
                        viewModelImage = viewModel.getBackFatImage();
                    }
                    updateRegistration(2, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.backFatImage.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
        }
        // Calling equals on the literal means a null type gives false instead of throwing.
        if ((dirtyFlags & 0x80L) != 0) {
                // read "P4".equals(viewModel.type.get())
                viewModelTypeGetP4 = "P4".equals(viewModelTypeGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
                // the type prefix is left out when the type is empty or "P4"
                typePrefixHidden = ((viewModelTypeGetEmpty) ? (true) : (viewModelTypeGetP4));
                if (typePrefixHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: type "L" and result "12" give "L", then the fixed label, then "12mm";
                // type "P4" or an empty type gives the label followed by "12mm". String
                // concatenation writes a null result as the text null.
                thicknessTextValue = ((typePrefixHidden) ? ("") : (viewModelTypeGet)) + "\u80cc\u8198\u539a\uff1a" + viewModelMessageGet + "mm";
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Click callbacks are attached only on full invalidation; imageRight and thicknessText
            // get none.
            this.cancelButton.setOnClickListener(mCallback7);
            this.confirmButton.setOnClickListener(mCallback8);
            this.imageLeft.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Both buttons get the negation of viewOnly, so when viewOnly is true they receive
            // false.
            ViewBindingAdapter.setViewState(this.cancelButton, notViewModelEnabledGet);
            ViewBindingAdapter.setViewState(this.confirmButton, notViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs when the image field, the view model or everything changed; the value is null
            // when either the view model or its image field is missing.
            ViewBindingAdapter.loadImage(this.imageRight, viewModelImageGet, null, null);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            TextViewBindingAdapter.setText(this.thicknessText, thicknessTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // All three cases call the same listener with the clicked view, so the listener must tell
        // imageLeft, cancelButton and confirmButton apart by the view it receives; with a null
        // listener the click is ignored.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_ = false;

                clickListenerJavaLangObjectNull_ = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull_) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull_1 = false;

                clickListenerJavaLangObjectNull_1 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull_1) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
