/*
 * Base for serializable socket events holding a remote address and service port; the one-argument
 * constructor parses the port from the segment after the address's first colon.
 */
package com.hd.hda300.sdk.socket.event;

import java.io.Serializable;

import lombok.Getter;

/**
 * @description socket事件基础类
 */
@Getter
public abstract class SocketBaseEvent implements Serializable {
    public String address;
    public int servicePort;

    public SocketBaseEvent(int servicePort, String address) {
        this.servicePort = servicePort;
        this.address = address;
    }

    public SocketBaseEvent(String address) {
        this.servicePort = Integer.parseInt(address.split(":")[1]);
        this.address = address;
    }

    public SocketBaseEvent(){}
}
