package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

/**
 * The answer to a user's action: when isSyncUpdateData is set it carries the card as it is now.
 */
public class InteractionResponseObject {
    public boolean isSyncUpdateData;
    public InteractiveCardObject interactiveCardObject;
}
