package unnamed;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.im.Conversation;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The live header's rules: whether the user may close it (the host's switch
 * live.session_header_close, on unless set otherwise), and the conversations whose live header
 * the user closed.
 */
public final class LiveHeaderUtils {
    public static final Set<String> CLOSED_CONVERSATIONS = new CopyOnWriteArraySet<>();

    public static boolean isCloseEnabled() {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("live", "session_header_close", "true"));
    }

    public static void closeHeaders(List headers) {
        for (Object header : headers) {
            if (header instanceof Conversation) {
                CLOSED_CONVERSATIONS.add(((Conversation) header).conversationId());
            }
        }
    }

    private LiveHeaderUtils() {
    }
}
