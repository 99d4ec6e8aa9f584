/*
 * Stand-in for the host app's live module interface (dingtalk.livebase.LiveInterface), which no
 * registry serves: opens the live module's list of lives (the host's page is not rebuilt: an
 * intent with its action and the conversation, if any).
 */
package com.alibaba.android.dingtalk.livebase;

import android.content.Context;
import android.content.Intent;

public class LiveInterface {
    public static final String ACTION_LIVE_LIST = "com.alibaba.android.dingtalk.live.LIVE_LIST";

    private static final LiveInterface INSTANCE = new LiveInterface();

    /** The instance under the host's shrunk name. */
    public static LiveInterface x() {
        return INSTANCE;
    }

    /** Opens the lives going on now (the host's shrunk name). */
    public void i0(Context context, String conversationId) {
        context.startActivity(new Intent(ACTION_LIVE_LIST).putExtra("conversation_id", conversationId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
