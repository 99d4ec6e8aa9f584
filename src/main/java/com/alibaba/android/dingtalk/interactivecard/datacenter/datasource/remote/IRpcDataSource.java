package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;

import java.util.List;

/**
 * The card calls to the IM server.
 */
public interface IRpcDataSource {
    void getCard(long cardId, Callback<InteractiveCardObject> callback);

    void getCardList(List<Long> cardIds, Callback<List<InteractiveCardObject>> callback);

    void getCardListV2(List<CardRequestObject> requestObjects, Callback<List<InteractiveCardObject>> callback);

    void getCard(CardRequestObject requestObject, Callback<InteractiveCardObject> callback);

    void listMyInteractiveCards(long businessId, Callback<InteractiveCardListObject> callback);

    void sendInteractionRequest(UserInteractionObject userInteractionObject, Callback<InteractionResponseObject> callback);
}
