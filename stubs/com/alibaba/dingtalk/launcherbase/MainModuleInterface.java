/*
 * Stand-in for the host app's launcher base (com.alibaba.dingtalk.launcherbase), which is not
 * rebuilt: the host's configuration by group and key, here the settings host.config.<group>.<key>;
 * statistics events go to the log (the host's statistics upload is not rebuilt).
 * The background-audio screen opens as an intent (the screen is not rebuilt).
 */
package com.alibaba.dingtalk.launcherbase;

import android.util.Log;

import hoststandin.HostSettings;
import unnamed.StatsEvent;

public class MainModuleInterface {
    private static final MainModuleInterface INSTANCE = new MainModuleInterface();

    public static MainModuleInterface getInstance() {
        return INSTANCE;
    }

    public String getConfig(String group, String key, String defaultValue) {
        String value = HostSettings.get("config." + group + "." + key);
        return value != null ? value : defaultValue;
    }

    public void commitEvent(StatsEvent event, int priority) {
        Log.i("HostStats", "commit " + event + " p" + priority);
    }

    public void sendEvent(StatsEvent event, String spm, int priority) {
        Log.i("HostStats", spm + " " + event + " p" + priority);
    }

    public boolean getConfigBoolean(String group, String key, boolean defaultValue) {
        String value = getConfig(group, key, null);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public String getConfigString(String group, String key, String defaultValue) {
        return getConfig(group, key, defaultValue);
    }

    /** The signed-in user (0 when none). */
    public long getCurrentUid() {
        return com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid();
    }

    public static final String ACTION_BACKGROUND_AUDIO = "com.alibaba.android.rimet.BACKGROUND_AUDIO";

    /** Opens the host's audio screen for the audio playing in the background (the screen is not rebuilt: an intent). */
    public void openBackgroundAudio(android.content.Context context, android.os.Bundle extras) {
        android.content.Intent intent = new android.content.Intent(ACTION_BACKGROUND_AUDIO)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
