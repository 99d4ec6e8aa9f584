package com.amorcloud.blemannage.data;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the amorcloud BLE library's device record (com.amorcloud.blemannage, served by no
 * registry): a Bluetooth device that a scan found or that is connected. Part of the stand-in of
 * the RFID ear-tag reader, see unnamed.ix0.
 */
public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }
}
