package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One interactive card: its instance id, the mini app and widget that render it, its public and
 * private data and the version the server gave it.
 */
public class InteractiveCardObject {
    public long cardInstanceId;
    public String miniAppId;
    public String cardData;
    public String privateCardData;
    public long version;
    public long localVersion;
    public String distPlatform;
    public String platformBizId;
    public String widgetName;
    public int updateStrategy;
    public List<RenderTemplateObject> distPlatformWidgetInfo;
    public String bizServer;
    public long createTime;
    public String formatData;
    public int formatStatus;
    public List<String> uniqueKeyList;
    public DynamicDataPullConfigObject dynamicDataPullConfigObject;
    public Map<String, String> extension;
    public Map<String, String> atIdMapping;

    public static InteractiveCardObject fromIdl(InteractiveCardModel model) {
        if (model == null) {
            return null;
        }
        InteractiveCardObject card = new InteractiveCardObject();
        card.cardInstanceId = model.cardInstanceId == null ? 0 : model.cardInstanceId;
        card.miniAppId = model.miniAppId;
        card.cardData = model.cardData;
        card.privateCardData = model.privateCardData;
        card.version = model.version == null ? 0 : model.version;
        card.distPlatform = model.distPlatform;
        card.platformBizId = model.platformBizId;
        card.widgetName = model.widgetName;
        card.updateStrategy = model.updateStrategy == null ? 0 : model.updateStrategy;
        card.bizServer = model.bizServer;
        card.createTime = model.createTime == null ? 0 : model.createTime;
        card.uniqueKeyList = model.uniqueKeyList;
        card.extension = model.extension;
        card.atIdMapping = model.atIdMapping;
        return card;
    }

    /**
     * Null models are left out.
     */
    public static List<InteractiveCardObject> fromIdl(List<InteractiveCardModel> models) {
        List<InteractiveCardObject> cards = new ArrayList<>();
        if (models != null) {
            for (InteractiveCardModel model : models) {
                InteractiveCardObject card = fromIdl(model);
                if (card != null) {
                    cards.add(card);
                }
            }
        }
        return cards;
    }

    @Override
    public String toString() {
        return "InteractiveCardObject{id=" + cardInstanceId + ", version=" + version + ", widget=" + widgetName
                + ", data=" + cardData + "}";
    }
}
