/*
 * Binds a base scan view model to a detail panel made of a frame layout, an edit text, two buttons
 * and several text views. Each observable the view model exposes is registered under a local id
 * from 0 to 10 and owns one bit in dirtyFlags. A change notice sets that bit and requests a
 * rebind. executeBindings then snapshots the bits, reads only the values whose mask intersects
 * them, and writes them to the views. Text typed into the edit text flows back into the model's
 * measure date, and both buttons forward clicks to one shared listener.
 */
package com.solmetix.eartag.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solmetix.b_scan.base.BaseBScanViewModel;
import com.solmetix.eartag.BR;
import com.solmetix.eartag.generated.callback.OnClickListener;
import com.solmetix.entity.BackFatSubmitResultEntity;
import com.solmetix.entity.StyEntity;

import kotlin.Pair;

import unnamed.ViewBindingAdapter;
import unnamed.ViewIds;

/**
 * Also receives button clicks through OnClickListener.Listener, which routes them to
 * _internalCallbackOnClick with the source id given when each callback was built.
 */
public class EartagViewPrimarySelectionDetailBindingImpl extends EartagViewPrimarySelectionDetailBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final FrameLayout frameLayout;

    // Writes text typed into the edit text back to the view model
    public InverseBindingListener textWatcherListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(EartagViewPrimarySelectionDetailBindingImpl.getEditText(EartagViewPrimarySelectionDetailBindingImpl.this));

            BaseBScanViewModel model = mViewModel;
            boolean hasModel = (model != null ? true : false);
            // If there is no model, or it has no measure date field, the typed text is dropped and
            // nothing is stored.
            if (hasModel) {
                ObservableField<String> measureDate = model.getMeasureDate();

                if ((measureDate == null ? false : true)) {
                    measureDate.set(textString);
                }
            }
        }
    };

    @NonNull
    public final AppCompatEditText editText;
    /**
     * Bits 0x1 to 0x400 mark observables 0 to 10, 0x800 the click listener, 0x1000 the view model,
     * and 0x2000 a full invalidate. Bits 0x4000 to 0x20000 are only set inside executeBindings to
     * pick branches. Starting at -1 marks every bit; the constructor then replaces it through
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final View.OnClickListener secondCallbackListener;
    @Nullable
    public final View.OnClickListener firstCallbackListener;
    static {
        sViewsWithIds.put(ViewIds.tv_primary_detail, 10);
        sViewsWithIds.put(ViewIds.tv_sty_num, 11);
        sViewsWithIds.put(ViewIds.tv_serial_num, 12);
        sViewsWithIds.put(ViewIds.tv_level, 13);
        sViewsWithIds.put(ViewIds.tv_backfat, 14);
        sViewsWithIds.put(ViewIds.tv_weight_range, 15);
        sViewsWithIds.put(ViewIds.tv_day_weight, 16);
        sViewsWithIds.put(ViewIds.tv_ear_tag_code, 17);
    }

    public EartagViewPrimarySelectionDetailBindingImpl(@Nullable DataBindingComponent componentTag, @NonNull View view) {
        // 18 is the number of binding slots: 0 to 9 for tagged views and 10 to 17 for the
        // id-mapped views above.
        this(componentTag, view, ViewDataBinding.mapBindings(componentTag, view, 18, includedLayouts, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean fallback = false;
        // Sources 1 and 2 are the first and second button callbacks, and both go to the same
        // listener. mClickListener is read at click time, so a listener set later takes effect
        // without a rebind. With no listener set, the click is ignored.
        switch (sourceId) {
            case 1:
                View.OnClickListener listener = mClickListener;
                if ((listener != null ? true : fallback)) {
                    listener.onClick(callbackArg_0);
                }
                break;
            case 2:
                View.OnClickListener listener2 = mClickListener;
                if ((listener2 != null ? true : fallback)) {
                    listener2.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener value) {
        super.mClickListener = value;
        synchronized (this) {
            // Bit 0x800 is in no mask that executeBindings tests, because the listener is read
            // only when a click happens. This bit only makes hasPendingBindings report true until
            // the next pass clears it.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseBScanViewModel value) {
        super.mViewModel = value;
        synchronized (this) {
            // 0x1000 is part of every field mask in executeBindings, so a new model rereads every
            // value. Each updateRegistration call also moves the observers from the old model's
            // fields to the new ones.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Marks the yolo result (local id 9) with bit 0x200. The backfat text mask 12816 includes this
     * bit.
     */
    public final boolean onLatestPairChanged(MutableLiveData<Pair<String, Bitmap>> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the backfat result (local id 4) with bit 0x10.
     */
    public final boolean onPendingPairChanged(MutableLiveData<Pair<String, Bitmap>> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing the bits under the lock means a change arriving during binding sets
        // fresh bits, which lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseBScanViewModel viewModel = this.mViewModel;
        String gradeValue = null;
        int gradeColor = 0;
        String measureDateText = null;
        CharSequence weightHint = null;
        String styNumText = null;
        String backFatFirst = null;
        boolean backFatFirstMissing = false;
        boolean atFirstStep = false;
        String pigSexText = null;
        String unitIndexText = null;
        // 14335 is every observable bit plus the view model and invalidate bits. It leaves out the
        // click listener bit alone, which needs no view update.
        if ((dirtyFlags2 & 14335) != 0) {
            // 12289 is 0x3001: the grade bit plus the view model and invalidate bits. The later
            // masks follow the same pattern, each adding its own field bits.
            if ((dirtyFlags2 & 12289) != 0) {
                ObservableField<BackFatSubmitResultEntity.GradeEntity> gradeEntity = viewModel != null ? viewModel.getGradeEntity() : null;
                updateRegistration(0, gradeEntity);
                BackFatSubmitResultEntity.GradeEntity gradeEntity2 = gradeEntity != null ? gradeEntity.get() : null;
                if (gradeEntity2 != null) {
                    gradeValue = gradeEntity2.getGradeValue();
                    gradeColor = gradeEntity2.parseGradeColor();
                }
            }
            if ((dirtyFlags2 & 12290) != 0) {
                ObservableField<String> measureDate = viewModel != null ? viewModel.getMeasureDate() : null;
                // Registering under id 1 is what routes later changes of this field to
                // onTextFieldChanged through onFieldChange. A null field just leaves nothing
                // registered under that id.
                updateRegistration(1, measureDate);
                if (measureDate != null) {
                    measureDateText = measureDate.get();
                }
            }
            // 12324 combines bits 0x4 and 0x20, so a change to either the hint text or the measure
            // result rebuilds the combined hint from both current values.
            if ((dirtyFlags2 & 12324) != 0) {
                ObservableField<String> hintText = viewModel != null ? viewModel.getHintText() : null;
                ObservableField<String> measureResult = viewModel != null ? viewModel.getMeasureResult() : null;
                updateRegistration(2, hintText);
                updateRegistration(5, measureResult);
                String hint = hintText != null ? hintText.get() : null;
                String result = measureResult != null ? measureResult.get() : null;
                if (viewModel != null) {
                    weightHint = viewModel.formatWeightHint(result, hint);
                }
            }
            if ((dirtyFlags2 & 12296) != 0) {
                ObservableField<StyEntity> selectedSty = viewModel != null ? viewModel.getSelectedSty() : null;
                updateRegistration(3, selectedSty);
                StyEntity styEntity = selectedSty != null ? selectedSty.get() : null;
                // A missing sty or sty number is unboxed to its default, so the view shows "0"
                // rather than an empty text.
                styNumText = String.valueOf(ViewDataBinding.safeUnbox(styEntity != null ? styEntity.getStyNum() : null));
            }
            if ((dirtyFlags2 & 12816) != 0) {
                LiveData backFatResult = viewModel != null ? viewModel.getBackFatResult() : null;
                updateLiveDataRegistration(4, backFatResult);
                Pair backFatPair = null;
                if (backFatResult != null) {
                    backFatPair = (Pair) backFatResult.getValue();
                }
                if (backFatPair != null) {
                    backFatFirst = (String) backFatPair.getFirst();
                }
                // For example, a backfat value Pair(null, bitmap) gives a null first element, so
                // bit 0x20000 is set and the yolo result is read further down. A non-null first
                // element sets 65536 instead, and the yolo result is skipped.
                backFatFirstMissing = backFatFirst == null;
                // Decides whether the fallback YOLO result has to be read below
                dirtyFlags2 = backFatFirstMissing ? dirtyFlags2 | 0x20000 : dirtyFlags2 | 65536;
            }
            if ((dirtyFlags2 & 12480) != 0) {
                ObservableInt measureStep = viewModel != null ? viewModel.getMeasureStep() : null;
                updateRegistration(7, measureStep);
                // A missing step field counts as step 0.
                atFirstStep = (measureStep != null ? measureStep.get() : 0) == 0;
                // Decides whether the submit flag has to be read below
                dirtyFlags2 = atFirstStep ? dirtyFlags2 | 32768 : dirtyFlags2 | 16384;
            }
            if ((dirtyFlags2 & 12544) != 0) {
                ObservableField<String> pigSex = viewModel != null ? viewModel.getPigSex() : null;
                updateRegistration(8, pigSex);
                if (pigSex != null) {
                    pigSexText = pigSex.get();
                }
            }
            if ((dirtyFlags2 & 13312) != 0) {
                ObservableInt unitIndex = viewModel != null ? viewModel.getUnitIndex() : null;
                updateRegistration(10, unitIndex);
                // A missing index field is shown as "0".
                unitIndexText = String.valueOf(unitIndex != null ? unitIndex.get() : 0);
            }
        }
        boolean submitEnabledValue = false;
        // 32768 is set only when the step is 0, so the submit flag is read and registered only
        // then. For example, at step 2 the 16384 branch is taken, the flag stays false and the
        // frame layout is hidden.
        if ((dirtyFlags2 & 32768) != 0) {
            ObservableBoolean submitEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
            updateRegistration(6, submitEnabled);
            submitEnabledValue = submitEnabled != null ? submitEnabled.get() : false;
        }
        String yoloFirst = null;
        // Runs only when the backfat first value was null, because 0x20000 is set only in that
        // case.
        if ((dirtyFlags2 & 0x20000) != 0) {
            LiveData yoloResult = viewModel != null ? viewModel.getYoloResult() : null;
            updateLiveDataRegistration(9, yoloResult);
            Pair yoloPair = null;
            if (yoloResult != null) {
                yoloPair = (Pair) yoloResult.getValue();
            }
            if (yoloPair != null) {
                yoloFirst = (String) yoloPair.getFirst();
            }
        }
        // The frame layout is visible only at step 0 with the submit flag true. For example, step
        // 0 with the flag false, or any other step, gives false.
        boolean visible = (dirtyFlags2 & 12480) != 0 ? (atFirstStep ? submitEnabledValue : false) : false;
        if ((dirtyFlags2 & 12816) != 0) {
            // Falls back to the yolo result's first value. For example, backfat Pair(null, bitmap)
            // and yolo Pair("x", bitmap) show "x", and if both are null the text is cleared.
            if (backFatFirstMissing) {
                backFatFirst = yoloFirst;
            }
        } else {
            backFatFirst = null;
        }
        // 8192 is set only by invalidateAll, so the button callbacks and the text watcher are
        // attached once, not on every rebind.
        if ((dirtyFlags2 & 8192) != 0) {
            firstButton.setOnClickListener(firstCallbackListener);
            secondButton.setOnClickListener(secondCallbackListener);
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textWatcherListener);
        }
        if ((dirtyFlags2 & 12480) != 0) {
            ViewBindingAdapter.setVisible(frameLayout, visible);
        }
        if ((dirtyFlags2 & 12290) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This keeps a value the watcher just wrote back from resetting the text and cursor.
            TextViewBindingAdapter.setText(editText, measureDateText);
        }
        if ((dirtyFlags2 & 12816) != 0) {
            TextViewBindingAdapter.setText(tvBackfatValue, backFatFirst);
        }
        if ((dirtyFlags2 & 12324) != 0) {
            TextViewBindingAdapter.setText(tvDayWeightValue, weightHint);
        }
        if ((dirtyFlags2 & 12289) != 0) {
            TextViewBindingAdapter.setText(tvLevelValue, gradeValue);
            // With no grade entity, gradeColor stays 0, which as an ARGB color is fully
            // transparent.
            tvLevelValue.setTextColor(gradeColor);
        }
        if ((dirtyFlags2 & 13312) != 0) {
            // The unit index is written to the serial number view, and the pig sex to the weight
            // range view below.
            TextViewBindingAdapter.setText(tvSerialNumValue, unitIndexText);
        }
        if ((dirtyFlags2 & 12296) != 0) {
            TextViewBindingAdapter.setText(tvStyNumValue, styNumText);
        }
        if ((dirtyFlags2 & 12544) != 0) {
            TextViewBindingAdapter.setText(tvWeightRangeValue, pigSexText);
        }
    }

    /**
     * Marks the measure result (local id 5) with bit 0x20, the same mask that rebuilds the hint.
     */
    public final boolean onSecondaryTextChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the measure date (local id 1) with bit 0x2, so the edit text is refilled.
     */
    public final boolean onTextFieldChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the hint text (local id 2) with bit 0x4.
     */
    public final boolean onAltTextChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the click listener bit, which changes no
            // view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the grade (local id 0) with bit 0x1, which refreshes both the level text and its
     * color.
     */
    public final boolean onGradeChanged(ObservableField<BackFatSubmitResultEntity.GradeEntity> observableField, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bits set before are replaced by 0x2000. 0x2000
            // is inside every mask, so the next pass rebinds everything and also attaches the
            // listeners.
            dirtyFlags = 0x2000L;
        }
        super.requestRebind();
    }

    /**
     * Marks the measure step (local id 7) with bit 0x80, which recomputes the panel visibility.
     */
    public final boolean onCountChanged(ObservableInt observableInt, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the unit index (local id 10) with bit 0x400.
     */
    public final boolean onIndexChanged(ObservableInt observableInt, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the submit flag (local id 6) with bit 0x40. That flag is registered only while the
     * step is 0.
     */
    public final boolean onFlagChanged(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the selected sty (local id 3) with bit 0x8.
     */
    public final boolean onStyChanged(ObservableField<StyEntity> observableField, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the pig sex (local id 8) with bit 0x100.
     */
    public final boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local id is the first argument each updateRegistration call passed in
        // executeBindings, so each case casts to the type registered under that id. A true result
        // asks for a rebind, and unknown ids are ignored.
        switch (localFieldId) {
            case 0:
                return onGradeChanged((ObservableField<BackFatSubmitResultEntity.GradeEntity>) observable, fieldId);
            case 1:
                return onTextFieldChanged((ObservableField<String>) observable, fieldId);
            case 2:
                return onAltTextChanged((ObservableField<String>) observable, fieldId);
            case 3:
                return onStyChanged((ObservableField<StyEntity>) observable, fieldId);
            case 4:
                return onPendingPairChanged((MutableLiveData<Pair<String, Bitmap>>) observable, fieldId);
            case 5:
                return onSecondaryTextChanged((ObservableField<String>) observable, fieldId);
            case 6:
                return onFlagChanged((ObservableBoolean) observable, fieldId);
            case 7:
                return onCountChanged((ObservableInt) observable, fieldId);
            case 8:
                return onTitleChanged((ObservableField<String>) observable, fieldId);
            case 9:
                return onLatestPairChanged((MutableLiveData<Pair<String, Bitmap>>) observable, fieldId);
            case 10:
                return onIndexChanged((ObservableInt) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the click listener and the view model are accepted. Any other variable id returns
        // false and is not stored.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((BaseBScanViewModel) variable);
        }
        return true;
    }

    public EartagViewPrimarySelectionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids, 0 to 10. The slot indexes pick each button and
        // text view out of the array that mapBindings filled.
        super(bindingComponent, root, 11, (AppCompatButton) bindings[8],  (AppCompatButton) bindings[9],   (AppCompatTextView) bindings[14],  (AppCompatTextView) bindings[4],  (AppCompatTextView) bindings[16],  (AppCompatTextView) bindings[6],   (AppCompatTextView) bindings[17],  (AppCompatTextView) bindings[13],  (AppCompatTextView) bindings[3],  (AppCompatTextView) bindings[10],   (AppCompatTextView) bindings[12],  (AppCompatTextView) bindings[2],  (AppCompatTextView) bindings[11],  (AppCompatTextView) bindings[1],  (AppCompatTextView) bindings[15],   (AppCompatTextView) bindings[5]);
        // Clearing the tags left by the layout keeps them from being taken for binding tags again
        // after mapBindings has used them.
        firstButton.setTag((Object) null);
        secondButton.setTag((Object) null);

        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag((Object) null);
        editText = (AppCompatEditText) bindings[7];
        editText.setTag((Object) null);
        tvBackfatValue.setTag((Object) null);
        tvDayWeightValue.setTag((Object) null);
        tvLevelValue.setTag((Object) null);
        tvSerialNumValue.setTag((Object) null);
        tvStyNumValue.setTag((Object) null);
        tvWeightRangeValue.setTag((Object) null);

        setRootTag(root);
        // Ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on.
        secondCallbackListener = (View.OnClickListener) new OnClickListener(this, 2);
        firstCallbackListener = (View.OnClickListener) new OnClickListener(this, 1);
        // Schedules the first full bind, which fills every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Lets the inverse listener, an anonymous inner object, read the edit text of its enclosing
     * binding.
     */
    public static AppCompatEditText getEditText(EartagViewPrimarySelectionDetailBindingImpl binding) {
        return binding.editText;
    }
}
