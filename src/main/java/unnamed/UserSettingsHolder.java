package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

/** The user's settings in each organisation, kept by organisation id and key. */
public enum UserSettingsHolder {
    INSTANCE;

    public boolean getBoolean(String key, boolean defaultValue, long orgId) {
        return Doraemon.getContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE)
                .getBoolean(orgId + "_" + key, defaultValue);
    }
}
