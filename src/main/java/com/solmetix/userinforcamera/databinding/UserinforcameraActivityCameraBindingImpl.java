package com.solmetix.userinforcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.solmetix.userinforcamera.UserInforCameraViewModel;

import unnamed.ViewBindingAdapter;

/**
 * Binds UserInforCameraViewModel to the user-info camera layout: the watermark text (address),
 * the buttons by whether a photo waits for upload (isLoading), and the upload notice
 * (isUploading). Dirty bits: 0x1 address, 0x2 isLoading, 0x4 isUploading, 0x8 viewModel,
 * 0x10 click, 0x20 all.
 */
public class UserinforcameraActivityCameraBindingImpl extends UserinforcameraActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 8);
        sViewsWithIds.put(R.id.lay_water_view, 9);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final View mboundView7;

    private long mDirtyFlags = -1L;

    public UserinforcameraActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UserinforcameraActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (CameraView) bindings[8], (FrameLayout) bindings[9]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            setViewModel((UserInforCameraViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable UserInforCameraViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        UserInforCameraViewModel viewModel = mViewModel;
        View.OnClickListener click = mClick;
        if ((dirtyFlags & 0x2fL) != 0) {
            ObservableField<String> address = viewModel != null ? viewModel.getAddress() : null;
            ObservableField<Boolean> loading = viewModel != null ? viewModel.isLoading() : null;
            ObservableField<Boolean> uploading = viewModel != null ? viewModel.isUploading() : null;
            updateRegistration(0, address);
            updateRegistration(1, loading);
            updateRegistration(2, uploading);
            boolean photoWaiting = safeUnbox(loading != null ? loading.get() : null);
            TextViewBindingAdapter.setText(this.mboundView1, address != null ? address.get() : null);
            ViewBindingAdapter.setVisible(this.mboundView2, photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView3, !photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView4, photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView5, photoWaiting);
            ViewBindingAdapter.setVisible(this.mboundView7, safeUnbox(uploading != null ? uploading.get() : null));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setOnClickListener(click);
            this.mboundView4.setOnClickListener(click);
            this.mboundView5.setOnClickListener(click);
            this.mboundView6.setOnClickListener(click);
        }
    }
}
