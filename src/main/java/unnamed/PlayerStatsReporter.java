/*
 * Sends a stats event with a fixed module list after adding details of any playing video players
 * to its properties. sendStats drops the call when spm or props is empty, lets addPlayerInfo add
 * entries to the caller's map, builds the event, then either commits it or sends it under spm.
 * addPlayerInfo reads players only while video is enabled and playing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

import java.util.List;
import java.util.Map;

public class PlayerStatsReporter {

    /**
     * Attached to every event built by sendStats.
     */
    public static final String[] moduleNames = new String[]{
            "videokit",
            "Circle",
            "live",
            "doraemon",
            "cspace",
            "im",
            "networkStats",
            "holmes",
            "mini_app_trace",
            "base",
            "sync_v2",
            "PowerStatistics",
            "Resource",
            "JsApi",
    };

    public static void sendStats(String spm, Map<String, String> props, boolean commit) {
        if (TextUtils.isEmpty(spm) || props == null || props.isEmpty()) {
            return;
        }

        // The caller's map is changed in place, so after this call it also holds the player
        // entries.
        addPlayerInfo(props);

        StatsEvent event = new StatsEvent("mobile_data", 2021080621)
                .setProperties(props)
                .setModules(StatsEvent.ModuleSet.of(moduleNames));

        // The commit branch does not pass spm; it is used only by sendEvent.
        if (commit) {
            MainModuleInterface.getInstance().commitEvent(event, 1);
        } else {
            MainModuleInterface.getInstance().sendEvent(event, spm, 1);
        }
    }


    public static void addPlayerInfo(@NonNull Map<String, String> props) {
        // Both checks must pass; if either fails, props is left as it was.
        if (VideoKitInterface.getInstance().isEnabled() && VideoKitInterface.getInstance().isPlaying()) {

            List<PlayerInfo> events = VideoKitInterface.getInstance().getPlayers();
            if (events != null && events.size() > 0) {
                props.put("hasPlayerPlaying", String.valueOf(true));

                for (PlayerInfo e : events) {
                    if (e != null) {
                        String key = e.key;
                        String value = e.value;
                        if (!TextUtils.isEmpty(key)) {
                            // An empty value is replaced by the key, so a player with key "k" and
                            // no value adds "k" -> "k". A later player with the same key
                            // overwrites the earlier entry.
                            if (TextUtils.isEmpty(value)) {
                                value = key;
                            }
                            props.put(key, value);
                        }
                    }
                }
            }
        }
    }
}
