package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

/**
 * Asks for one card instance, as seen from a conversation (and one of its messages).
 */
public class CardRequestObject {
    public long cardInstanceId;
    public String conversationId;
    public String messageId;
    /**
     * The card as the asker already knows it, if it does.
     */
    public CardInfo mCardInfo;

    public static CardRequestObject createObject(long cardInstanceId, String conversationId, String messageId) {
        CardRequestObject request = new CardRequestObject();
        request.cardInstanceId = cardInstanceId;
        request.conversationId = conversationId;
        request.messageId = messageId;
        return request;
    }

    @Override
    public String toString() {
        return "CardRequestObject{id=" + cardInstanceId + ", cid=" + conversationId + "}";
    }
}
