package unnamed;

import android.util.Log;

import com.alibaba.wukong.im.Conversation;

/** Counts the chat menu's clicks, by item, for the tracking log. */
public final class ChatMenuStats {
    private ChatMenuStats() {
    }

    public static void trackClick(Conversation conversation, String item) {
        Log.i("ChatMenuStats", "click " + item + " cid=" + (conversation == null ? null : conversation.conversationId()));
    }
}
