/*
 * Callback receiving an Intent through startActivityCallback; implementers decide how to launch
 * it.
 */
package com.meltera.sdpserver.callback;

import android.content.Intent;

public interface SdpServerCallback {

    void startActivityCallback(Intent intent);

}
