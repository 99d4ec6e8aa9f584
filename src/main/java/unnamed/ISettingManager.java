package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.chat.setting.ChatDanmakuSetting;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;

import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The settings of each conference session, made on first use and kept while the session lives.
 */
public final class ISettingManager {

    private static final Map<IConfSession, Map<TeleSettingKey, Object>> SETTINGS = new WeakHashMap<>();

    private ISettingManager() {
    }

    /**
     * The session's setting under the key; null without a session.
     */
    public static synchronized Object getSetting(IConfSession session, TeleSettingKey key) {
        if (session == null || key == null) {
            return null;
        }
        Map<TeleSettingKey, Object> settings = SETTINGS.get(session);
        if (settings == null) {
            settings = new EnumMap<>(TeleSettingKey.class);
            SETTINGS.put(session, settings);
        }
        Object setting = settings.get(key);
        if (setting == null) {
            setting = key == TeleSettingKey.ChatDanmaku ? new ChatDanmakuSetting() : new PageLayoutModeSetting();
            settings.put(key, setting);
        }
        return setting;
    }
}
