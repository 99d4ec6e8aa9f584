package com.solmetix.userinforcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.otaliastudios.cameraview.CameraView;
import com.solmetix.userinforcamera.BR;
import com.solmetix.userinforcamera.R;
import com.solmetix.userinforcamera.RecordCameraViewModel;

import unnamed.ViewBindingAdapter;

/**
 * Binds RecordCameraViewModel to the record camera layout: the watermark texts (user and account,
 * time, address, field), the user row by cameraReady, the field row by recordTime (the field
 * type, 0 for none), the slogan by recordCount (the record type), the buttons by whether a photo
 * waits for upload, and the upload notice by flashEnabled. Dirty bits: 0x1 to 0x100 the view
 * model's observables in registration order, 0x200 viewModel, 0x400 clickListener, 0x800 all.
 */
public class UserinforcameraActivityRecordCameraBindingImpl extends UserinforcameraActivityRecordCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 12);
        sViewsWithIds.put(R.id.lay_water_view, 13);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final View mboundView9;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final View mboundView11;

    private long mDirtyFlags = -1L;

    public UserinforcameraActivityRecordCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private UserinforcameraActivityRecordCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (CameraView) bindings[12], (ImageView) bindings[5], (FrameLayout) bindings[13]);
        this.ivSlogan.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RecordCameraViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable RecordCameraViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable reports set() with BR._all; its registration id is its dirty bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordCameraViewModel viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0xbffL) != 0) {
            ObservableField<String> user = viewModel != null ? viewModel.getUploadResult() : null;
            ObservableField<String> time = viewModel != null ? viewModel.getStatusText() : null;
            ObservableField<String> address = viewModel != null ? viewModel.getPhotoPath() : null;
            ObservableField<String> field = viewModel != null ? viewModel.getWatermarkText() : null;
            ObservableField<Boolean> showName = viewModel != null ? viewModel.getCameraReady() : null;
            ObservableField<Integer> fieldType = viewModel != null ? viewModel.getRecordTime() : null;
            ObservableField<Integer> imgType = viewModel != null ? viewModel.getRecordCount() : null;
            ObservableField<Boolean> uploading = viewModel != null ? viewModel.getUploading() : null;
            ObservableField<Boolean> sending = viewModel != null ? viewModel.getFlashEnabled() : null;
            updateRegistration(0, user);
            updateRegistration(1, time);
            updateRegistration(2, address);
            updateRegistration(3, field);
            updateRegistration(4, showName);
            updateRegistration(5, fieldType);
            updateRegistration(6, imgType);
            updateRegistration(7, uploading);
            updateRegistration(8, sending);
            boolean photoWaiting = safeUnbox(uploading != null ? uploading.get() : null);
            TextViewBindingAdapter.setText(this.mboundView1, user != null ? user.get() : null);
            ViewBindingAdapter.setVisible(this.mboundView1, safeUnbox(showName != null ? showName.get() : null));
            TextViewBindingAdapter.setText(this.mboundView2, time != null ? time.get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, address != null ? address.get() : null);
            TextViewBindingAdapter.setText(this.mboundView4, field != null ? field.get() : null);
            ViewBindingAdapter.setVisible(this.mboundView4, safeUnbox(fieldType != null ? fieldType.get() : null) != 0);
            ViewBindingAdapter.setVisible(this.ivSlogan, safeUnbox(imgType != null ? imgType.get() : null) != 0);
            ViewBindingAdapter.setVisible(this.mboundView6, photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView7, !photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView8, photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView9, photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView10, safeUnbox(sending != null ? sending.get() : null));
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView7.setOnClickListener(clickListener);
            this.mboundView8.setOnClickListener(clickListener);
            this.mboundView9.setOnClickListener(clickListener);
            this.mboundView11.setOnClickListener(clickListener);
        }
    }
}
