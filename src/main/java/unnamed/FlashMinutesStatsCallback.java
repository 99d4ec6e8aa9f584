/*
 * Marks network stats as whitelisted under a fixed tag only while the shared flash-minutes
 * interface reports whitelisted stats enabled, and rejects every network status as invalid.
 */
package unnamed;

import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.doraemon.stats.NetworkStatusMonitor;
import com.alibaba.doraemon.stats.StatsWhiteCallback;

public class FlashMinutesStatsCallback implements StatsWhiteCallback {

    @Override
    public String getWhiteStatsTag() {
        // The tag is null whenever whitelisting is off, so it always agrees with isWhiteStats.
        return isWhiteStats() ? "onFlashMinutes" : null;
    }

    @Override
    public boolean isValid(NetworkStatusMonitor.NetworkStatus networkStatus) {
        return false;
    }

    @Override
    public boolean isWhiteStats() {
        return FlashMinutesInterface.getInstance().isWhiteStatsEnabled();
    }
}
