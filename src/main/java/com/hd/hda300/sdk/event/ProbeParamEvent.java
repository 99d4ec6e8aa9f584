/*
 * Carries an ImageConfig, fixed at construction, as the payload of an event built on BaseEvent.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.bean.ImageConfig;

/**
 * B超图像配置 消息
 */
public class ProbeParamEvent extends BaseEvent {

    private final ImageConfig imageConfig;

    public ProbeParamEvent(ImageConfig imageConfig) {
        this.imageConfig = imageConfig;
    }

    public ImageConfig getImageConfig() {
        return imageConfig;
    }
}
