package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

/** The user's meeting settings on this device. */
public final class ConfSettings {
    public static final String PREFERENCES = "tele_conf_settings";

    private ConfSettings() {
    }

    /** Whether those who join the user's meetings come in muted. */
    public static boolean isMuteOnJoin() {
        return Doraemon.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean("mute_on_join", false);
    }
}
