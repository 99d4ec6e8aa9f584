/*
 * Wraps a save-image listener in a BaseEvent subclass, so whoever receives the event can get the
 * listener back through getSaveImgListener.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.listener.HDA300SdkSaveImgListener;

/**
 * 保存图片事件
 */
public class SaveImgEvent  extends BaseEvent {

    private HDA300SdkSaveImgListener HDA300SdkSaveImgListener;

    public SaveImgEvent(HDA300SdkSaveImgListener HDA300SdkSaveImgListener) {
        this.HDA300SdkSaveImgListener = HDA300SdkSaveImgListener;
    }

    public HDA300SdkSaveImgListener getSaveImgListener() {
        return HDA300SdkSaveImgListener;
    }
}
