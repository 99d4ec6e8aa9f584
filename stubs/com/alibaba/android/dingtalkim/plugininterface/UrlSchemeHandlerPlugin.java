/*
 * Stand-in for the host app's IM module plug-in interface (dingtalkim.plugininterface), which no
 * registry serves: a plug-in that handles the URLs it matches. The host's router asks each
 * "*_uri_handler" plug-in of its index in turn.
 */
package com.alibaba.android.dingtalkim.plugininterface;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginIndex;

import unnamed.SchemeRequest;

public interface UrlSchemeHandlerPlugin {
    boolean match(SchemeRequest request);

    void handle(SchemeRequest request);

    /** The host's router: the first plug-in that matches handles the request. */
    static boolean route(SchemeRequest request) {
        for (String name : PluginIndex.names("")) {
            if (name.endsWith("_uri_handler")) {
                UrlSchemeHandlerPlugin plugin = (UrlSchemeHandlerPlugin) PluginIndex.get(name);
                if (plugin.match(request)) {
                    plugin.handle(request);
                    return true;
                }
            }
        }
        return false;
    }
}
