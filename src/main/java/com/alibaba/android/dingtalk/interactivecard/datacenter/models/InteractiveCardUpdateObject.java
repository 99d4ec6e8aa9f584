package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A pushed change of a card: its new data at a new version.
 */
public class InteractiveCardUpdateObject {
    public long cardInstanceId;
    public String cardData;
    public String privateCardData;
    public long version;

    public static List<InteractiveCardUpdateObject> fromIdl(List<InteractiveCardUpdateModel> models) {
        List<InteractiveCardUpdateObject> updates = new ArrayList<>();
        if (models != null) {
            for (InteractiveCardUpdateModel model : models) {
                if (model == null) {
                    continue;
                }
                InteractiveCardUpdateObject update = new InteractiveCardUpdateObject();
                update.cardInstanceId = model.cardInstanceId == null ? 0 : model.cardInstanceId;
                update.cardData = model.cardData;
                update.privateCardData = model.privateCardData;
                update.version = model.version == null ? 0 : model.version;
                updates.add(update);
            }
        }
        return updates;
    }

    /**
     * The card as far as the change tells it; the local store fills in the rest from the stored
     * card. An update without a card id gives null.
     */
    public InteractiveCardObject toObject() {
        if (cardInstanceId <= 0) {
            return null;
        }
        InteractiveCardObject card = new InteractiveCardObject();
        card.cardInstanceId = cardInstanceId;
        card.cardData = cardData;
        card.privateCardData = privateCardData;
        card.version = version;
        return card;
    }

    @Override
    public String toString() {
        return "InteractiveCardUpdateObject{id=" + cardInstanceId + ", version=" + version + "}";
    }
}
