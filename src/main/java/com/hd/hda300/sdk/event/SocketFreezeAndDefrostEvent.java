/*
 * Socket event pairing a code and message, passed up to SocketBaseEvent, with the image state (an
 * ImageStateEnum) set when it was built.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * 冻结解冻
 */
public class SocketFreezeAndDefrostEvent extends SocketBaseEvent {

    private final ImageStateEnum imageState;

    public SocketFreezeAndDefrostEvent(int code, String msg, ImageStateEnum imageState) {
        super(code, msg);
        this.imageState = imageState;
    }

    public ImageStateEnum getImageState() {
        return imageState;
    }
}
