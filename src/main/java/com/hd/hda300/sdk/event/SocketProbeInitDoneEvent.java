/*
 * Marker socket event; its constructor only forwards the code and message to SocketBaseEvent.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * B超初始化完成 事件
 */
public class SocketProbeInitDoneEvent extends SocketBaseEvent {

    public SocketProbeInitDoneEvent(int code, String msg) {
        super(code, msg);
    }

}
