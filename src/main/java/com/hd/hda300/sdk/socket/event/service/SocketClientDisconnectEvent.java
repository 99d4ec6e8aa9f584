/*
 * Event holding the service port and remote address for a client that disconnects from the
 * service.
 */
package com.hd.hda300.sdk.socket.event.service;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * @description 客户端断开连接事件
 */
public class SocketClientDisconnectEvent extends SocketBaseEvent {
    public SocketClientDisconnectEvent(int servicePort, String address) {
        super(servicePort, address);
    }
}
