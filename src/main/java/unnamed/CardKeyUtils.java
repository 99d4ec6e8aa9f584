package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;

public final class CardKeyUtils {

    private CardKeyUtils() {
    }

    /**
     * The card's id as text, from the card when known, else from the request; null with neither.
     */
    public static String getCardKey(CardInfo cardInfo, CardRequestObject requestObject) {
        if (cardInfo != null) {
            return String.valueOf(cardInfo.getCardId());
        }
        return requestObject == null ? null : String.valueOf(requestObject.cardInstanceId);
    }
}
