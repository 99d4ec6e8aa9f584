/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client.subscribe), not rebuilt:
 * how the room forwards audio to this client, mixed by the MCU or stream by stream by the SFU.
 */
package com.alibaba.android.mozisdk.mozi.client.subscribe;

public enum ForwardMode {
    MCU,
    SFU
}
