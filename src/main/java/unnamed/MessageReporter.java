package unnamed;

import android.util.Log;

import com.alibaba.wukong.im.Message;

/** Reports that the user acted on a message. */
public final class MessageReporter {
    private MessageReporter() {
    }

    public static void report(Message message) {
        Log.i("MessageReporter", "message " + message.messageId());
    }
}
