/*
 * Reports a saved image's bitmap, type, code, config and gain on success, or a message on failure.
 */
package com.hd.hda300.sdk.listener;

import android.graphics.Bitmap;

import com.hd.hda300.sdk.bean.ImageConfig;

/**
 * @description 保存图片回调监听器
 */
public interface HDA300SdkSaveImgListener {

    void onSaveImgSucceed(Bitmap bm, int type, int code, ImageConfig config, double gain);

    void onSaveImgFail(String msg);
}
