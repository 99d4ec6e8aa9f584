package com.solmetix.track.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.track.ui.voiceequip.devicedetails.bindImage.VoiceDeviceBindImgRejectDealModle;
import com.solmetix.track.widget.SelectPhotoView;

/**
 * The rejected bind-image deal screen: the device's label/value rows, the uploaded images, the photo
 * picker and the submit button, with its view model and click listener.
 */
public abstract class TrackActivityBingimgRejectdealDealBinding extends ViewDataBinding {
    @NonNull
    public final TextView locationPathText;
    @NonNull
    public final AppCompatButton btnSubmitBindImg;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView adviceText;
    @NonNull
    public final TextView deviceFlag;
    @NonNull
    public final TextView deviceType;
    @NonNull
    public final TextView images;
    @NonNull
    public final LinearLayout layFragmentOffline;
    @NonNull
    public final LinearLayout layFragmentTaskdeal;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llUploadedImages;
    @NonNull
    public final TextView problemType;
    @NonNull
    public final TextView responseTip;
    @NonNull
    public final TextView dutyNameText;
    @NonNull
    public final RecyclerView rvRejectBindImg;
    @NonNull
    public final SelectPhotoView selectPhoto;
    @NonNull
    public final TextView takePhoto;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvTaskDeal;
    @NonNull
    public final TextView tvTroubleInfo;
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public VoiceDeviceBindImgRejectDealModle mViewModel;

    public TrackActivityBingimgRejectdealDealBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView locationPathText, AppCompatButton btnSubmitBindImg, TextView createTime, TextView adviceText, TextView deviceFlag, TextView deviceType, TextView images, LinearLayout layFragmentOffline, LinearLayout layFragmentTaskdeal, View line, LinearLayout llUploadedImages, TextView problemType, TextView responseTip, TextView dutyNameText, RecyclerView rvRejectBindImg, SelectPhotoView selectPhoto, TextView takePhoto, TextView time, TextView tvTaskDeal, TextView tvTroubleInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationPathText = locationPathText;
        this.btnSubmitBindImg = btnSubmitBindImg;
        this.createTime = createTime;
        this.adviceText = adviceText;
        this.deviceFlag = deviceFlag;
        this.deviceType = deviceType;
        this.images = images;
        this.layFragmentOffline = layFragmentOffline;
        this.layFragmentTaskdeal = layFragmentTaskdeal;
        this.line = line;
        this.llUploadedImages = llUploadedImages;
        this.problemType = problemType;
        this.responseTip = responseTip;
        this.dutyNameText = dutyNameText;
        this.rvRejectBindImg = rvRejectBindImg;
        this.selectPhoto = selectPhoto;
        this.takePhoto = takePhoto;
        this.time = time;
        this.tvTaskDeal = tvTaskDeal;
        this.tvTroubleInfo = tvTroubleInfo;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable VoiceDeviceBindImgRejectDealModle viewModel);
}
