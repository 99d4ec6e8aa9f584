/*
 * Stand-in for the host app's base library (com.alibaba.android.dingtalkbase.splash), which is not
 * rebuilt: one splash screen of an organisation, with its display status.
 */
package com.alibaba.android.dingtalkbase.splash;

public class SplashDataObject {
    public String splashId;
    public int type;
    public String mediaId;
    public String jumpUrl;
    public long startTime;
    public long endTime;
    public long startLoadTime;
    public long duration;
    public int priority;
    public String attachmentMediaId;
    public String textColor;
    public long orgId;
    public int status;
}
