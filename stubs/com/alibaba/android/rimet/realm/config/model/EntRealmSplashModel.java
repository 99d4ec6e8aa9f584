/*
 * Stand-in for the host app's exclusive-realm module (not rebuilt): one splash screen of an
 * exclusive realm's organisation, as the realm's configuration gives it (times in ms).
 */
package com.alibaba.android.rimet.realm.config.model;

public class EntRealmSplashModel {
    public Long orgId;
    public String splashId;
    public Integer type;
    public String mediaId;
    public String jumpUrl;
    public Long startTime;
    public Long endTime;
    public Long startLoadTime;
    public Integer duration;
    public Integer priority;
    public String attachmentMediaId;
    public String textColor;
    public Boolean inUse;
}
