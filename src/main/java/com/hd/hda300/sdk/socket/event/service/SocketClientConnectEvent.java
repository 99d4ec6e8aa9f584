/*
 * Event holding the service port and remote address for a client connection.
 */
package com.hd.hda300.sdk.socket.event.service;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * @description 客户端连接事件
 */
public class SocketClientConnectEvent extends SocketBaseEvent {
    public SocketClientConnectEvent(int servicePort, String address) {
        super(servicePort, address);
    }
}
