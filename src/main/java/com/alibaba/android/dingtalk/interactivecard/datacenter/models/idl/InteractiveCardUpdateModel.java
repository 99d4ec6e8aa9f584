package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

/**
 * A change of a card's data as the IM server pushes it: the new public and private data at a new
 * version.
 */
public class InteractiveCardUpdateModel {
    public Long cardInstanceId;
    public String cardData;
    public String privateCardData;
    public Long version;
}
