/*
 * Stand-in for the light-app runtime's ariver helpers (not rebuilt): a page's resource by its
 * address (a file, asset or web address; no light-app package is installed here), or null when
 * the address opens nothing.
 */
package com.alibaba.lightapp.runtime.ariver.utils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.resources.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class TheOneAppUtils {

    private TheOneAppUtils() {
    }

    public static Resource getAriverResourceByPage(Page page, String address) {
        final InputStream stream;
        try {
            stream = new URL(address).openStream();
        } catch (IOException e) {
            return null;
        }
        return () -> stream;
    }
}
