package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** The debug menu: shows the message's ids and content type. */
public class DebugMenuHandler implements ChatMenuHandler {

    public static String describe(Conversation conversation, Message message) {
        return "messageId=" + message.messageId()
                + "\nconversationId=" + (conversation == null ? null : conversation.conversationId())
                + "\ncontentType=" + (message.messageContent() == null ? 0 : message.messageContent().type())
                + "\nstatus=" + message.status();
    }

    @Override
    public void handle(Context context, Conversation conversation, Message message, long flag,
                       ChatMenuExtension extension, ChatMenuItem menuItem) {
        new AlertDialog.Builder(context).setTitle(menuItem.name).setMessage(describe(conversation, message)).show();
    }
}
