package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/**
 * A plug-in of the chat message menu: it offers its item for a message (or null), and the handler
 * that runs when the user picks that item.
 */
public abstract class ChatMenuPlugin {

    public abstract ChatMenuItem getMenuItem(@NonNull Activity activity, @NonNull Conversation conversation, @NonNull Message message);

    public abstract ChatMenuHandler getMenuHandler(@NonNull ChatMenuItem menuItem);
}
