/*
 * Socket event type for the service closing, holding only the port and address given to its
 * constructor.
 */
package com.hd.hda300.sdk.socket.event.service;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * @description 服务端关闭事件
 */
public class SocketServiceCloseEvent extends SocketBaseEvent {
    public SocketServiceCloseEvent(int servicePort, String address) {
        super(servicePort, address);
    }
}
