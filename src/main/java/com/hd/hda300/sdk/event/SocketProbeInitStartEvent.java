/*
 * Marker socket event whose constructor only passes its code and message on to SocketBaseEvent.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * Service 开始初始化 B超 事件
 */
public class SocketProbeInitStartEvent extends SocketBaseEvent {

    public SocketProbeInitStartEvent(int code, String msg) {
        super(code, msg);
    }

}
