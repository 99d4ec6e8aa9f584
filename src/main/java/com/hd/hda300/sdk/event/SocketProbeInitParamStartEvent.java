/*
 * Marker socket event type; the constructor hands its code and message straight to
 * SocketBaseEvent.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * 开始初始化 B超参数 事件
 */
public class SocketProbeInitParamStartEvent extends SocketBaseEvent {

    public SocketProbeInitParamStartEvent(int code, String msg) {
        super(code, msg);
    }

}
