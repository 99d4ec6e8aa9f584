package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

/** The user's setting for call notifications (on unless turned off). */
public final class TeleNotifySettings {
    private TeleNotifySettings() {
    }

    public static boolean isNotifyEnabled() {
        return Doraemon.getContext().getSharedPreferences("tele_settings", Context.MODE_PRIVATE).getBoolean("notify_enabled", true);
    }
}
