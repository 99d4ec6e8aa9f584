/*
 * Socket event that adds a battery level, fixed at construction, to the code and message passed up
 * to SocketBaseEvent.
 */
package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * 电量事件
 */
public class SocketBatteryEvent extends SocketBaseEvent {

    /**
     * 电池剩余电量
     */
    private final int electricQuantity;

    public SocketBatteryEvent(int code, String msg, int electricQuantity) {
        super(code, msg);
        this.electricQuantity = electricQuantity;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }
}
