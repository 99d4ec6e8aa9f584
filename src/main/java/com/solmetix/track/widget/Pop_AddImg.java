/*
 * Popup with three buttons: camera, media and cancel. initView makes the popup itself the click
 * handler for all three. onClick then tells them apart by view id, forwards camera or media taps
 * to the AddImgListener, and dismisses the popup.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class Pop_AddImg extends BasePopWindow {

    public TextView btnOpenCamera, btnOpenMedia, btnCancel;
    public AddImgListener listener;

    public Pop_AddImg(Context context) {
        super(context, true);
    }

    public interface AddImgListener {
        void openCamera();

        void openMedia();
    }

    public void setListener(AddImgListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.pop_addimg;
    }

    @Override
    public void initView(View view, Context context) {
        // Each button registers this popup as its click handler, so every tap arrives in onClick
        // below and is told apart by view id.
        btnOpenCamera = view.findViewById(ViewIds3.openCamera);
        btnOpenCamera.setOnClickListener(this);
        btnOpenMedia = view.findViewById(ViewIds3.openMedia);
        btnOpenMedia.setOnClickListener(this);
        btnCancel = view.findViewById(ViewIds3.cancle);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds3.openCamera) {
            // With no listener set, a camera or media tap is ignored and the popup stays open.
            // Only cancel dismisses unconditionally.
            if (null != listener) {
                listener.openCamera();
                dismiss();
            }
        } else if (v.getId() == ViewIds3.openMedia) {
            if (null != listener) {
                listener.openMedia();
                dismiss();
            }
        } else if (v.getId() == ViewIds3.cancle) {
            dismiss();
        }
    }
}
