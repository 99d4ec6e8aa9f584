/*
 * Stand-in for the host app's OpenAPI user models (not rebuilt): what a settings row shows.
 */
package com.alibaba.android.dingtalk.openapi.user.model;

public class SettingMenuObject {
    public String title;
    public String actionTitle;
}
