/*
 * Stand-in for the host app's light-app runtime (com.alibaba.lightapp.runtime), which is not
 * rebuilt: what a widget sends along when it sends data out.
 */
package com.alibaba.lightapp.runtime.miniapp;

public interface DXSendOutDataAbilityCallback {
    Object getSendOutDataRequestParam();
}
