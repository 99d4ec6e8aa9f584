package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

/**
 * A user's action on a card (a button press with its value), sent to the card's business server.
 */
public class UserInteractionObject {
    public long cardInstanceId;
    public String actionId;
    public String value;
}
