/*
 * Stand-in for the host app's user module wire models (user.idl.models), which no registry
 * serves: the device facts sent when a user signs in on it.
 */
package com.alibaba.android.user.idl.models;

public class UserDeviceModel {
    public String wifiMac;
    public String umidToken;
}
