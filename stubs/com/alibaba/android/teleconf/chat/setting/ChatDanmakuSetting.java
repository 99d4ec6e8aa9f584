/*
 * Stand-in for the host app's conference chat settings (teleconf.chat.setting), not rebuilt: a
 * session's choice to show the chat as bullet comments; g(default) (the host's shrunk name) reads it.
 */
package com.alibaba.android.teleconf.chat.setting;

public class ChatDanmakuSetting {
    private volatile Boolean enabled;

    public boolean g(boolean defaultValue) {
        Boolean current = enabled;
        return current == null ? defaultValue : current;
    }

    public void set(boolean enabled) {
        this.enabled = enabled;
    }
}
