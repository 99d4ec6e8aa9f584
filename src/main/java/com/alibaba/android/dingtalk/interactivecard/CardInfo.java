package com.alibaba.android.dingtalk.interactivecard;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.RenderTemplateObject;

/**
 * A card as a widget shows it. A platform-specific render template, when the card has one for the
 * platform asked, names the mini app and widget; otherwise the card's own do.
 */
public class CardInfo {
    public final InteractiveCardObject card;

    public CardInfo(InteractiveCardObject card) {
        this.card = card;
    }

    public long getCardId() {
        return card.cardInstanceId;
    }

    public RenderTemplateObject getTemplate(String platform) {
        if (card.distPlatformWidgetInfo != null && platform != null) {
            for (RenderTemplateObject template : card.distPlatformWidgetInfo) {
                if (template != null && platform.equals(template.platform)) {
                    return template;
                }
            }
        }
        return null;
    }

    public String getAppId(String platform) {
        RenderTemplateObject template = getTemplate(platform);
        return template != null && template.miniAppId != null ? template.miniAppId : card.miniAppId;
    }

    public String getWidgetName(String platform) {
        RenderTemplateObject template = getTemplate(platform);
        return template != null && template.widgetName != null ? template.widgetName : card.widgetName;
    }
}
