/*
 * Receives a message together with a string key.
 */
package com.meltera.idaas.sdp.iservice;

public interface OnNotifyCallback {

    void onMessage(String key, String message);
}
