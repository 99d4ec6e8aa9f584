/*
 * Stand-in for the host app's conference chat (teleconf.chat.danmaku), which is not rebuilt: who the
 * meeting's bullet-comment list tells of a press on a comment.
 */
package com.alibaba.android.teleconf.chat.danmaku;

public interface ITeleDanmakuListener {
    void onDanmakuClick(String text);
}
