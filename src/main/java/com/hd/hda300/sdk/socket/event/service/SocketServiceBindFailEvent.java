/*
 * Socket event type for a failed service bind, holding only the port and address set by its
 * constructor.
 */
package com.hd.hda300.sdk.socket.event.service;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * @description 服务端绑定失败事件
 */
public class SocketServiceBindFailEvent extends SocketBaseEvent {
    public SocketServiceBindFailEvent(int servicePort, String address) {
        super(servicePort, address);
    }
}
