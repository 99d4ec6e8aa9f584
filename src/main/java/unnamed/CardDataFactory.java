package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Turns a card into what its widget renders: the platform's widget, and the card's public data
 * with its private data under "private".
 */
public final class CardDataFactory {

    private CardDataFactory() {
    }

    private static JSONObject parse(String text) {
        try {
            Object value = text == null ? null : JSON.parse(text);
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Without a card the request names only the widget's place, and carries no data.
     */
    public static WidgetRequestData createRequestData(CardInfo cardInfo, WidgetParam param) {
        WidgetRequestData request = new WidgetRequestData();
        request.uniqueId = param == null ? null : param.uniqueId;
        request.appId = param == null ? null : param.appId;
        if (cardInfo != null) {
            String platform = param == null ? null : param.platform;
            request.appId = cardInfo.getAppId(platform);
            request.widgetName = cardInfo.getWidgetName(platform);
            JSONObject data = parse(cardInfo.card.cardData);
            request.data = data == null ? new JSONObject() : data;
            JSONObject privateData = parse(cardInfo.card.privateCardData);
            if (privateData != null) {
                request.data.put("private", privateData);
            }
        }
        return request;
    }

    /**
     * The card's id and version, which the widget reports back with its events; null without a
     * card.
     */
    public static JSONObject createExtraData(CardInfo cardInfo, WidgetParam param) {
        if (cardInfo == null) {
            return null;
        }
        JSONObject extras = new JSONObject();
        extras.put("cardId", cardInfo.getCardId());
        extras.put("version", cardInfo.card.version);
        return extras;
    }
}
