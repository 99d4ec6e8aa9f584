/*
 * Stand-in for the host app's custom theme loader (not rebuilt): the theme package that each
 * organisation uses (its URL, md5 and priority), which the host would download and apply.
 */
package com.alibaba.android.rimet.biz.enterprise.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomThemeLoadManager {
    private static final CustomThemeLoadManager INSTANCE = new CustomThemeLoadManager();

    /** By organisation id: "url md5 priority". */
    public final Map<Long, String> themes = new ConcurrentHashMap<>();

    public static CustomThemeLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadTheme(long orgId, String url, String md5, long priority) {
        themes.put(orgId, url + " " + md5 + " " + priority);
    }

    public void clearTheme(long orgId) {
        themes.remove(orgId);
    }
}
