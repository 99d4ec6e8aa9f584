/*
 * Socket event for sending a message: beyond port and address it carries an optional content
 * object, left null by the two-argument constructor.
 */
package com.hd.hda300.sdk.socket.event.service;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

import lombok.Getter;

/**
 * @description 服务端发送消息事件
 */
public class SocketServiceSendMessageEvent extends SocketBaseEvent {
    @Getter
    private Object content;

    public SocketServiceSendMessageEvent(int servicePort, String address) {
        super(servicePort, address);
    }

    public SocketServiceSendMessageEvent(int servicePort, String address, Object content) {
        super(servicePort, address);
        this.content = content;
    }
}
