package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

/**
 * Which mini-app widget renders a card on one platform.
 */
public class RenderTemplateObject {
    public String platform;
    public String miniAppId;
    public String widgetName;
}
