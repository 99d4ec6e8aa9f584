/*
 * Stand-in for the host app's flash-minutes module interface (flashminiutesinterface), which no
 * registry serves: whether the flash-minutes traffic is counted on its own.
 */
package com.alibaba.dingtalk.flashminiutesinterface;

public class FlashMinutesInterface {
    private static final FlashMinutesInterface INSTANCE = new FlashMinutesInterface();

    public volatile boolean whiteStatsEnabled;

    public static FlashMinutesInterface getInstance() {
        return INSTANCE;
    }

    public boolean isWhiteStatsEnabled() {
        return whiteStatsEnabled;
    }
}
