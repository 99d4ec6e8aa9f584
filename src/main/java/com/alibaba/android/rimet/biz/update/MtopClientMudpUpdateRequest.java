package com.alibaba.android.rimet.biz.update;

/**
 * The app-update (MUDP) request: which app build on which device asks for its patches.
 */
public class MtopClientMudpUpdateRequest {
    public static final String API_NAME = "mtop.client.mudp.update";

    public String appVersion;
    public String identifier;
    public String brand;
    public String model;
    public int apiLevel;
    public String adhocUserId;
    public String md5Sum;
    public String locale;
    public long netStatus;
}
