/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: the keys of a
 * session's settings (the page layout, the chat shown as bullet comments).
 */
package com.alibaba.android.teleconf.mozi.setting.data;

public enum TeleSettingKey {
    PageLayoutMode,
    ChatDanmaku
}
