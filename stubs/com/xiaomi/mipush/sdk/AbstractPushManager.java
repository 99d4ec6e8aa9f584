/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): one phone maker's push
 * channel that the SDK assembles beside its own; register() signs the app up with it.
 */
package com.xiaomi.mipush.sdk;

public interface AbstractPushManager {
    void register();
}
