/*
 * Stand-in for the host app's conference SDK (mozisdk.conf.service), not rebuilt: the meeting's
 * control API; the extensions that the host sets are kept as the meeting's.
 */
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ControlService {
    public final Map<String, String> extensions = new ConcurrentHashMap<>();

    public void updateConfExtensionsNoAuth(Map<String, String> confExtensions, DDCallback<Object> callback) {
        extensions.putAll(confExtensions);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
