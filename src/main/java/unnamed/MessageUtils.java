package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** Reads the IM message fields that the chat menus use. */
public final class MessageUtils {
    /** Content types: a file, an emotion (sticker). */
    public static final int CONTENT_FILE = 501;
    public static final int CONTENT_EMOTION = 3;

    private MessageUtils() {
    }

    /** Only a file message in the cloud space opens in the cloud desktop. */
    public static boolean canOpenByWuYing(Message message) {
        MessageContent content = message.messageContent();
        return content != null && content.type() == CONTENT_FILE && content.extension.get("space_id") != null;
    }

    public static long getEmotionPackageId(Message message) {
        MessageContent content = message.messageContent();
        if (content == null || content.type() != CONTENT_EMOTION) {
            return 0;
        }
        String id = content.extension.get("emotion_package_id");
        try {
            return id == null ? 0 : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getEmotionPackageName(MessageContent content) {
        return content == null ? null : content.extension.get("emotion_package_name");
    }

    public static boolean isUnreadMessage(Message message) {
        return message != null && !message.iHaveRead();
    }
}
