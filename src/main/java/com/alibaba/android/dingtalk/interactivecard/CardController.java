package com.alibaba.android.dingtalk.interactivecard;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CardQueryManager;
import unnamed.LogUtils2;
import unnamed.RefreshGuard;

/**
 * The cards of one page (a conversation): which card each widget shows, their data from the card
 * store, refreshing from the server, and the user's actions on them.
 */
public class CardController {

    public interface CardCallbackListener {
        void onCallbackData(String uniqueId, JSONObject data);
    }

    public interface CardEventListener {
        void onSizeChanged(float width, float height);

        void onException(String uniqueId, int errorCode, String errorMsg, boolean retryAble);

        void onErrorViewClicked();
    }

    public interface CardEventV2Listener extends CardEventListener {
        void onSizeChanged(String uniqueId, float width, float height);
    }

    public final CardQueryManager dataCenter = CardQueryManager.getInstance();
    public final Map<String, CardRequestObject> requests = new HashMap<>();
    public final List<CardWidget> widgets = new CopyOnWriteArrayList<>();
    public final Refresher refresher = new Refresher();

    /**
     * Asks the server for a card again; the widgets that show it get the answer.
     */
    public class Refresher {
        public void refreshCardInfo(final CardRequestObject requestObject) {
            dataCenter.remoteRepository.getCard(requestObject, new Callback<InteractiveCardObject>() {
                @Override
                public void onSuccess(InteractiveCardObject card) {
                    if (card != null) {
                        showCard(requestObject, new CardInfo(card));
                    }
                }

                @Override
                public void onFail(String code, String reason) {
                    LogUtils2.d("CardController", "refresh failed ", code, " ", reason);
                }
            });
        }

        public void refreshCardInfo(long cardId) {
            refreshCardInfo(CardRequestObject.createObject(cardId, "", ""));
        }
    }

    public CardWidget createWidget(IMiniWidget widget, CardEventListener listener) {
        CardWidget cardWidget = new CardWidget(widget, this, listener);
        widgets.add(cardWidget);
        return cardWidget;
    }

    public final void showCard(CardRequestObject requestObject, CardInfo cardInfo) {
        for (CardWidget widget : widgets) {
            if (widget.getCurrentCardId() == cardInfo.getCardId()) {
                widget.updateCardWithInfo(requestObject, cardInfo);
            }
        }
    }

    public synchronized void saveRequestObject(String uniqueId, CardRequestObject requestObject) {
        requests.put(uniqueId, requestObject);
    }

    public synchronized Long getCardIdByUniqueId(String uniqueId) {
        CardRequestObject request = requests.get(uniqueId);
        return request == null ? null : request.cardInstanceId;
    }

    /**
     * The stored card that the request asks for, or null when the store has none.
     */
    public CardInfo getCardInfo(CardRequestObject requestObject) {
        if (requestObject == null) {
            return null;
        }
        InteractiveCardObject card = dataCenter.dbSource.queryByUniqueId(requestObject.cardInstanceId);
        return card == null ? null : new CardInfo(card);
    }

    public CardInfo getCardInfoByUniqueId(String uniqueId) {
        CardRequestObject request;
        synchronized (this) {
            request = requests.get(uniqueId);
        }
        return getCardInfo(request);
    }

    /**
     * A widget came on screen: every attached widget shows its card as stored now.
     */
    public void onWidgetAttached() {
        for (CardWidget widget : widgets) {
            if (widget.isAttached() && widget.requestObject != null) {
                CardInfo info = getCardInfo(widget.requestObject);
                if (info != null) {
                    widget.updateCardWithInfo(widget.requestObject, info);
                }
            }
        }
    }

    /**
     * A press on a card's button goes to the card's business server; re-rendering of that card
     * waits for the answer, which is stored and shown.
     */
    public void handleCallbackData(String uniqueId, JSONObject data) {
        final Long cardId = getCardIdByUniqueId(uniqueId);
        if (cardId == null || data == null || !data.containsKey("actionId")) {
            return;
        }
        final CardRequestObject request;
        synchronized (this) {
            request = requests.get(uniqueId);
        }
        UserInteractionObject action = new UserInteractionObject();
        action.cardInstanceId = cardId;
        action.actionId = data.getString("actionId");
        action.value = data.getString("value");
        RefreshGuard.getInstance().block(cardId);
        dataCenter.remoteRepository.sendInteractionRequest(action, new Callback<InteractionResponseObject>() {
            @Override
            public void onSuccess(InteractionResponseObject response) {
                RefreshGuard.getInstance().unblock(cardId);
                if (response != null && response.interactiveCardObject != null) {
                    showCard(request, new CardInfo(response.interactiveCardObject));
                }
            }

            @Override
            public void onFail(String code, String reason) {
                RefreshGuard.getInstance().unblock(cardId);
            }
        });
    }

    /**
     * A widget's formatted form of its card is kept with the card.
     */
    public void handleNewFormatData(long uniqueTag, long cardId, JSONObject data, int scene) {
        if (data == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        values.put("format_data", data.toJSONString());
        values.put("format_status", "1");
        dataCenter.dbSource.updateByUniqueId(cardId, values);
    }
}
