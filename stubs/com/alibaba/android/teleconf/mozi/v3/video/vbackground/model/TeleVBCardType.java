/*
 * Stand-in for the host app's conference virtual-background model
 * (teleconf.mozi.v3.video.vbackground.model), which no registry serves: the kinds of picker cards.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground.model;

public enum TeleVBCardType {
    NONE("none"),
    BLUR("blur"),
    IMAGE("image"),
    ADD_MENU("add_menu");

    private final String cardName;

    TeleVBCardType(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }
}
