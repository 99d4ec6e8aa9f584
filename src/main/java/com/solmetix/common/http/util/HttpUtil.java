/*
 * Holds base URLs for several backends as debug and release pairs, each passed once through host()
 * when the class loads, so the farm.host system property must be set before the class is first
 * used. Each getter returns the debug or release value of one pair according to
 * UserSession.getInstance().isDebug(), read on every call.
 */
package com.solmetix.common.http.util;

import unnamed.UserSession;

public class HttpUtil {
    public static final String DEBUG_UPLOAD_URL = host("https://upload-test.example/");
    public static final String UPLOAD_URL = host("https://upload.example/");
    public static final String DEBUG_URL = host("https://iot-test.example");
    public static final String DEFAULT_URL = host("https://iot.example");
    public static final String TEMPLATE_URL = host("https://template.example/");
    public static final String DEBUG_TEMPLATE_URL = host("http://10.106.16.111:30000/");
    public static final String DEBUG_RANGELAND_URL = host("http://10.106.217.60:30562/");
    public static final String RANGELAND_URL = host("https://rangeland.example/");
    public static final String DEBUG_EARTAG_URL = host("https://dev.example/");
    public static final String EARTAG_URL = host("https://main.example/");
    public static boolean mIsDebug;

    /**
     * The host that the setting "farm.host" names in place of own's, own's path kept (with or
     * without its trailing '/'); own itself when the setting is not given.
     */
    public static String host(String own) {
        String setting = System.getProperty("farm.host");
        if (setting == null) {
            return own;
        }
        int path = own.indexOf('/', own.indexOf("//") + 2);
        return path < 0 ? setting : setting + own.substring(path);
    }
    public static String getBaseRangelandUrl() {
        if (UserSession.getInstance().isDebug()){
            return DEBUG_RANGELAND_URL;
        }else {
            return RANGELAND_URL;
        }
    }
    public static String getBaseTemplateUrl(){
        if (UserSession.getInstance().isDebug()){
            return DEBUG_TEMPLATE_URL;
        }else {
            return TEMPLATE_URL;
        }
    }
    public static String getBaseUrl() {
        if (UserSession.getInstance().isDebug()){
            return DEBUG_URL;

        }else {
            return DEFAULT_URL;
        }
    }

    public static String getEartagBaseUrl() {
        if (UserSession.getInstance().isDebug()){
            return DEBUG_EARTAG_URL;
        }else {
            return EARTAG_URL;
        }
    }

    public static String getUploadBaseUrl() {
        if (UserSession.getInstance().isDebug()){
            return DEBUG_UPLOAD_URL;
        }else {
            return UPLOAD_URL;
        }
    }
}
