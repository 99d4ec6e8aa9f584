/*
 * Concrete B-scan binding: it registers the view model's observables in numbered slots, turns each
 * change into a bit in dirtyFlags, and recomputes in executeBindings only the view values whose
 * masks those bits touch. A pass shows the back-fat image, or the YOLO image where that is
 * missing. It fills the info text with a prompt built by the view model and sets the lock text to
 * the probe description or a freeze label. It then hands the listener and view model to the four
 * included bindings before running their passes. Setters and observable callbacks only mark bits
 * and request a rebind; views are written only in executeBindings.
 */
package com.solmetix.eartag.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.solmetix.b_scan.show.BScanViewModel;
import com.solmetix.eartag.BR;
import com.solmetix.entity.StyEntity;

import kotlin.Pair;

import unnamed.ViewBindingAdapter;
import unnamed.LayoutIds;

public class EartagActivityBscanBindingImpl extends EartagActivityBscanBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x4000 are slots 0 to 14 (1 << slot), 0x8000 the click listener, 0x10000 the
     * view model and 0x20000 a full invalidation. Bits from 0x40000 up are set only inside
     * executeBindings to record which branch a null or state check took. The all-ones start is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout rootLayout;
    static {
        // Nine binding slots. Index 0 is the root, 1 to 4 are the lock text, container, image and
        // info text, and 5 to 8 are the included title, operation, bottom and selection-detail
        // layouts, all included under view 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"eartag_view_bscan_title","eartag_view_bscan_operation_hd","eartag_view_bscan_bottom","eartag_view_primary_selection_detail"}, new int[] {5,6,7,8}, new int[] {LayoutIds.eartag_view_bscan_title,LayoutIds.eartag_view_bscan_operation_hd,LayoutIds.eartag_view_bscan_bottom,LayoutIds.eartag_view_primary_selection_detail});
        // Every bound view is found through its binding tag, so no id table is supplied.
        sViewsWithIds = null;

    }

    public EartagActivityBscanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-entry array in the slot order set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public EartagActivityBscanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 observable slots, matching the cases 0 to 14 handled by onFieldChange.
        super(bindingComponent, root, 15
                , (AppCompatImageView) bindings[3]
                , (FrameLayout) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (EartagViewBscanBottomBinding) bindings[7]
                , (EartagViewBscanOperationHdBinding) bindings[6]
                , (EartagViewPrimarySelectionDetailBinding) bindings[8]
                , (EartagViewBscanTitleBinding) bindings[5]
                );
        // Clears the binding tags mapBindings used to locate each view.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.infoText.setTag(null);
        this.lockText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass with everything marked dirty, so every view is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20000 is in every mask that tests input bits, so this one bit makes the next pass
            // recompute every section. Nested bindings keep their own flags and are invalidated
            // separately.
            dirtyFlags = 0x20000L;
        }
        titleBinding.invalidateAll();
        operationHdBinding.invalidateAll();
        bottomBinding.invalidateAll();
        primarySelectionDetailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding has any dirty bit or any included binding still has unapplied
        // changes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (operationHdBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (primarySelectionDetailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than clickListener and viewModel, telling the caller the
        // variable is not declared in this layout.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8000 appears only in the 0x28000 mask, so a new listener is just passed on to the
     * included bindings without recomputing any view value.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 is in every data mask, so a new view model has all its observables re-read and
     * re-registered on the next pass.
     */
    public void setViewModel(@Nullable BScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner reaches every included binding; it also governs observation of the
        // LiveData in slots 2 and 12.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        operationHdBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
        primarySelectionDetailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // case casts to the type held in that slot and sets bit 1 << slot; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((ObservableInt) object, fieldId);
            case 1 :
                return onLockStateChanged((ObservableInt) object, fieldId);
            case 2 :
                return onPreviewPairChanged((MutableLiveData<Pair<String, Bitmap>>) object, fieldId);
            case 3 :
                return onStyEntityChanged((ObservableField<StyEntity>) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onOperationHdBindingChanged((EartagViewBscanOperationHdBinding) object, fieldId);
            case 6 :
                return onBottomBindingChanged((EartagViewBscanBottomBinding) object, fieldId);
            case 7 :
                return onTitleBindingChanged((EartagViewBscanTitleBinding) object, fieldId);
            case 8 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 9 :
                return onPrimarySelectionBindingChanged((EartagViewPrimarySelectionDetailBinding) object, fieldId);
            case 10 :
                return onProbeStateChanged((ObservableField<ProbeStateEnum>) object, fieldId);
            case 11 :
                return onSelectionChanged((ObservableInt) object, fieldId);
            case 12 :
                return onBitmapPairChanged((MutableLiveData<Pair<String, Bitmap>>) object, fieldId);
            case 13 :
                return onCounterChanged((ObservableInt) object, fieldId);
            case 14 :
                return onTotalChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all, which ObservableInt.set sends) mark the bit.
     * Returning true lets the base class schedule a rebind, while any other property id is
     * reported as unhandled.
     */
    public final boolean onStatusChanged(ObservableInt ViewModelBatteryLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in the probe mask 0x30402, so a change re-evaluates the probe state and, when
     * the probe is ready, the freeze label.
     */
    public final boolean onLockStateChanged(ObservableInt ViewModelSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the image section through mask 0x31004.
     */
    public final boolean onPreviewPairChanged(MutableLiveData<Pair<String, Bitmap>> ViewModelBackFatResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x8, 0x10, 0x100, 0x800, 0x2000 and 0x4000 all sit in 0x36918, so a change to any of
     * these six inputs rebuilds the whole info prompt.
     */
    public final boolean onStyEntityChanged(ObservableField<StyEntity> ViewModelSelectedSty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> ViewModelDeviceSnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included-binding slots 5, 6, 7 and 9 follow the same BR._all rule as the observable
     * slots.
     */
    public final boolean onOperationHdBindingChanged(EartagViewBscanOperationHdBinding OperationHdBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBottomBindingChanged(EartagViewBscanBottomBinding BottomBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleBindingChanged(EartagViewBscanTitleBinding TitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(ObservableInt ViewModelRowIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimarySelectionBindingChanged(EartagViewPrimarySelectionDetailBinding PrimarySelectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is in the probe mask, so the check against INIT_COMPLETE is redone.
     */
    public final boolean onProbeStateChanged(ObservableField<ProbeStateEnum> ViewModelProbeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectionChanged(ObservableInt ViewModelSequenceNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is in 0x31004, so a YOLO change first reruns the back-fat checks. The YOLO value
     * is read only if those checks find the back-fat result or its bitmap missing.
     */
    public final boolean onBitmapPairChanged(MutableLiveData<Pair<String, Bitmap>> ViewModelYoloResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCounterChanged(ObservableInt ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalChanged(ObservableInt ViewModelUnitIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // triggers another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works on one listener and one view model even
        // if a setter runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        BScanViewModel viewModel = mViewModel;
        Bitmap backFatBitmap;
        boolean backFatBitmapNull;
        boolean backFatResultNotNull;
        boolean probeNotReady;
        CharSequence measurePrompt;
        boolean lockTextVisible;
        boolean backFatResultNull;
        ProbeStateEnum probeState;
        boolean infoTextVisible;

        // 0x37d1f covers the view model, full invalidation and every observable slot. When none is
        // set, the else branch leaves every derived value false or null.
        if ((dirtyFlags & 0x37d1fL) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                // A missing view model or observable yields level 0, which shows the info text and
                // hides the lock text. Level -1 hides both and level 1 shows both.
                ObservableInt viewModelBatteryLevel = viewModel != null ? viewModel.getBatteryLevel() : null;
                // Moves slot 0's listener to the current observable, or drops it when null, so an
                // observable from a replaced view model stops being watched.
                updateRegistration(0, viewModelBatteryLevel);
                int batteryLevel = viewModelBatteryLevel != null ? viewModelBatteryLevel.get() : 0;
                infoTextVisible = batteryLevel != -1;
                lockTextVisible = batteryLevel == 1;
            } else {
                infoTextVisible = false;
                lockTextVisible = false;
            }
            // Besides reading the back-fat result, this block sets branch bits that later sections
            // test instead of repeating the checks: 0x100000 or 0x200000 and 0x8000000 or
            // 0x4000000 for result present or absent, and 0x400000 or 0x800000 for bitmap present
            // or absent.
            long backFatDirty = dirtyFlags & 0x31004L;
            if (backFatDirty != 0) {
                LiveData<Pair<String, Bitmap>> viewModelBackFatResult = viewModel != null ? viewModel.getBackFatResult() : null;
                updateLiveDataRegistration(2, viewModelBackFatResult);
                Pair<String, Bitmap> backFatResult = viewModelBackFatResult != null ? viewModelBackFatResult.getValue() : null;
                backFatResultNull = backFatResult == null;
                backFatResultNotNull = backFatResult != null;
                if (backFatDirty != 0) {
                    if (backFatResultNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x31004L) != 0) {
                    if (backFatResultNotNull) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // A result whose second element is null counts as a missing bitmap. The YOLO
                // bitmap can then be shown even though the back-fat result exists and keeps the
                // image visible.
                backFatBitmap = backFatResult != null ? backFatResult.getSecond() : null;
                backFatBitmapNull = backFatBitmap == null;
                if ((dirtyFlags & 0x31004L) != 0) {
                    if (backFatBitmapNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                backFatBitmap = null;
                backFatResultNull = false;
                backFatBitmapNull = false;
                backFatResultNotNull = false;
            }
            // Rebuilt when any of the six prompt inputs, the view model or a full invalidation is
            // dirty.
            if ((dirtyFlags & 0x36918L) != 0) {
                ObservableField<StyEntity> viewModelSelectedSty;
                ObservableField<String> viewModelDeviceSnLabel;
                ObservableInt viewModelRowIndex;
                ObservableInt viewModelSequenceNum;
                ObservableInt viewModelLoadingState;
                ObservableInt viewModelUnitIndex;
                if (viewModel != null) {
                    viewModelSelectedSty = viewModel.getSelectedSty();
                    viewModelDeviceSnLabel = viewModel.getDeviceSnLabel();
                    viewModelRowIndex = viewModel.getRowIndex();
                    viewModelSequenceNum = viewModel.getSequenceNum();
                    viewModelLoadingState = viewModel.getLoadingState();
                    viewModelUnitIndex = viewModel.getUnitIndex();
                } else {
                    viewModelSelectedSty = null;
                    viewModelDeviceSnLabel = null;
                    viewModelRowIndex = null;
                    viewModelSequenceNum = null;
                    viewModelLoadingState = null;
                    viewModelUnitIndex = null;
                }
                updateRegistration(3, viewModelSelectedSty);
                updateRegistration(4, viewModelDeviceSnLabel);
                updateRegistration(8, viewModelRowIndex);
                updateRegistration(11, viewModelSequenceNum);
                updateRegistration(13, viewModelLoadingState);
                updateRegistration(14, viewModelUnitIndex);
                StyEntity selectedSty = viewModelSelectedSty != null ? viewModelSelectedSty.get() : null;
                String deviceSnLabel = viewModelDeviceSnLabel != null ? viewModelDeviceSnLabel.get() : null;
                int rowIndex = viewModelRowIndex != null ? viewModelRowIndex.get() : 0;
                int sequenceNum = viewModelSequenceNum != null ? viewModelSequenceNum.get() : 0;
                int loadingState = viewModelLoadingState != null ? viewModelLoadingState.get() : 0;
                int unitIndex = viewModelUnitIndex != null ? viewModelUnitIndex.get() : 0;
                // safeUnbox gives 0 when no sty is selected, so the prompt always receives an int.
                int styNum = ViewDataBinding.safeUnbox(selectedSty != null ? selectedSty.getStyNum() : null);
                // With no view model the prompt is null, which clears the info text when it is
                // written.
                measurePrompt = viewModel != null ? viewModel.buildMeasurePrompt(rowIndex, sequenceNum, styNum, unitIndex, deviceSnLabel, loadingState) : null;
            } else {
                measurePrompt = null;
            }
            // Re-checked when the probe state, selectedIndex, the view model or a full
            // invalidation is dirty.
            long probeDirty = dirtyFlags & 0x30402L;
            if (probeDirty != 0) {
                ObservableField<ProbeStateEnum> viewModelProbeState = viewModel != null ? viewModel.getProbeState() : null;
                updateRegistration(10, viewModelProbeState);
                probeState = viewModelProbeState != null ? viewModelProbeState.get() : null;
                // A null probe state also counts as not ready; its description cannot be read, so
                // the lock text is cleared.
                probeNotReady = probeState != ProbeStateEnum.INIT_COMPLETE;
                if (probeDirty != 0) {
                    if (probeNotReady) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                probeState = null;
                probeNotReady = false;
            }
        } else {
            infoTextVisible = false;
            lockTextVisible = false;
            measurePrompt = null;
            backFatResultNull = false;
            probeState = null;
            probeNotReady = false;
            backFatBitmap = null;
            backFatBitmapNull = false;
            backFatResultNotNull = false;
        }

        // The freeze label is computed only when this pass found the probe ready (bit 0x1000000).
        // A selectedIndex change reaches here because it sits in the probe mask, which sets that
        // bit.
        long freezeDirty = dirtyFlags & 0x1000000L;
        String freezeText;
        if (freezeDirty != 0) {
            ObservableInt viewModelSelectedIndex = viewModel != null ? viewModel.getSelectedIndex() : null;
            updateRegistration(1, viewModelSelectedIndex);
            // Example: selectedIndex 1 picks the first label and sets 0x80000; any other value, or
            // a missing observable, picks the second and sets 0x40000.
            boolean frozen = (viewModelSelectedIndex != null ? viewModelSelectedIndex.get() : 0) == 1;
            if (freezeDirty != 0) {
                dirtyFlags |= frozen ? 0x80000L : 0x40000L;
            }
            freezeText = frozen ? "解冻" : "冻结";
        } else {
            freezeText = null;
        }
        // Only a not-ready probe with a known state contributes its description.
        String probeText = (dirtyFlags & 0x2000000L) != 0 && probeState != null ? probeState.getDesc() : null;

        Bitmap yoloBitmap;
        boolean yoloResultNotNull;
        boolean yoloResultNull;
        // 0x4a00000 holds only the back-fat-missing branch bits, so the YOLO LiveData is read and
        // re-registered only when the back-fat result or its bitmap is absent.
        if ((dirtyFlags & 0x4a00000L) != 0) {
            LiveData<Pair<String, Bitmap>> viewModelYoloResult = viewModel != null ? viewModel.getYoloResult() : null;
            updateLiveDataRegistration(12, viewModelYoloResult);
            Pair<String, Bitmap> yoloResult = viewModelYoloResult != null ? viewModelYoloResult.getValue() : null;
            // Each YOLO value is kept only under its matching branch bit: the bitmap when the
            // back-fat bitmap is missing, the presence flags when the back-fat result is missing.
            yoloBitmap = (dirtyFlags & 0x800000L) != 0 && yoloResult != null ? yoloResult.getSecond() : null;
            yoloResultNotNull = (dirtyFlags & 0x4000000L) != 0 && yoloResult != null;
            yoloResultNull = (dirtyFlags & 0x200000L) != 0 && yoloResult == null;
        } else {
            yoloResultNull = false;
            yoloBitmap = null;
            yoloResultNotNull = false;
        }

        long imageDirty = dirtyFlags & 0x31004L;
        boolean containerVisible;
        boolean imageVisible;
        Bitmap bitmap;
        // Example: no back-fat result but a YOLO result shows the image with the YOLO bitmap and
        // hides the container; neither result hides the image, passes no bitmap and shows the
        // container.
        if (imageDirty != 0) {
            // the back-fat result takes precedence; the YOLO result fills in where it is missing
            containerVisible = backFatResultNull ? yoloResultNull : false;
            bitmap = backFatBitmapNull ? yoloBitmap : backFatBitmap;
            imageVisible = backFatResultNotNull ? true : yoloResultNotNull;
        } else {
            imageVisible = false;
            containerVisible = false;
            bitmap = null;
        }

        // Because it shares the probe mask, the lock text is rewritten whenever the probe state,
        // selectedIndex or view model changes; otherwise probeText is dropped and the lock text
        // left as it was.
        long lockTextDirty = dirtyFlags & 0x30402L;
        if (lockTextDirty != 0) {
            // once the probe is initialised the freeze toggle text replaces the probe state
            if (!probeNotReady) {
                probeText = freezeText;
            }
        } else {
            probeText = null;
        }

        // Visibility and bitmap are written together so the image never shows a stale picture
        // after a result change.
        if (imageDirty != 0) {
            ViewBindingAdapter.setVisible(this.imageView, imageVisible);
            ViewBindingAdapter.setImage(this.imageView, bitmap, null, null);
            ViewBindingAdapter.setVisible(this.containerLayout, containerVisible);
        }
        if ((dirtyFlags & 0x36918L) != 0) {
            // Text and visibility of the info view use separate masks, so a level change alone
            // does not rebuild the prompt.
            TextViewBindingAdapter.setText(this.infoText, measurePrompt);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            ViewBindingAdapter.setVisible(this.infoText, infoTextVisible);
            ViewBindingAdapter.setVisible(this.lockText, lockTextVisible);
        }
        if (lockTextDirty != 0) {
            TextViewBindingAdapter.setText(this.lockText, probeText);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            // Runs on a new listener or a full invalidation; every included binding receives the
            // same listener.
            this.bottomBinding.setClickListener(clickListener);
            this.operationHdBinding.setClickListener(clickListener);
            this.primarySelectionDetailBinding.setClickListener(clickListener);
            this.titleBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // Runs on a new view model or a full invalidation, so the included bindings always
            // observe the same view model as this one.
            this.bottomBinding.setViewModel(viewModel);
            this.operationHdBinding.setViewModel(viewModel);
            this.primarySelectionDetailBinding.setViewModel(viewModel);
            this.titleBinding.setViewModel(viewModel);
        }
        // Running the included bindings last lets them apply in this same pass the listener and
        // view model just handed to them.
        executeBindingsOn(titleBinding);
        executeBindingsOn(operationHdBinding);
        executeBindingsOn(bottomBinding);
        executeBindingsOn(primarySelectionDetailBinding);
    }
}
