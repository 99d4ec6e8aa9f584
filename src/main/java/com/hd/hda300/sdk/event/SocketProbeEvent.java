/*
 * Socket event with no fields of its own; only forwards code and message.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * B超相关事件
 */
public class SocketProbeEvent extends SocketBaseEvent {

    public SocketProbeEvent(int code, String msg) {
        super(code, msg);
    }

}
