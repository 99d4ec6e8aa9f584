package unnamed;

import com.alibaba.android.dingtalkim.plugin.impl.education.bean.CustomUnreadTypeEnum;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The custom unread marks of each conversation (the messages the list shows a mark for). */
public final class UnreadNotifier {
    private static final Map<String, List<Long>> MARKS = new HashMap<>();

    private UnreadNotifier() {
    }

    public static synchronized void markCustomUnread(Message message, Conversation conversation, CustomUnreadTypeEnum type) {
        MARKS.computeIfAbsent(conversation.conversationId() + "/" + type, k -> new ArrayList<>()).add(message.messageId());
    }

    public static synchronized List<Long> marks(String conversationId, CustomUnreadTypeEnum type) {
        List<Long> ids = MARKS.get(conversationId + "/" + type);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }
}
