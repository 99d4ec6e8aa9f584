/*
 * Socket event type for a successful service bind, holding only the port and address given to its
 * constructor.
 */
package com.hd.hda300.sdk.socket.event.service;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * @description 服务端绑定成功事件
 */
public class SocketServiceBindSuccessEvent extends SocketBaseEvent {
    public SocketServiceBindSuccessEvent(int servicePort, String address) {
        super(servicePort, address);
    }
}
