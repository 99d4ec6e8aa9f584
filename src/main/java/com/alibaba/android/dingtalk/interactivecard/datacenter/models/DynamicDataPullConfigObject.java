package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

/**
 * How often a card's dynamic data is pulled again.
 */
public class DynamicDataPullConfigObject {
    public String pullStrategy;
    public long interval;
}
