package unnamed;

import android.app.Activity;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** One forward of a message from a chat screen. */
public abstract class ForwardTaskBase {
    public final Activity activity;
    public final Conversation conversation;
    public final Message message;

    public ForwardTaskBase(Activity activity, Conversation conversation, Message message) {
        this.activity = activity;
        this.conversation = conversation;
        this.message = message;
    }

    public abstract boolean isReady();

    public abstract boolean isEncryptedForward();
}
