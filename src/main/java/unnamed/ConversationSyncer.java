package unnamed;

import com.alibaba.wukong.idl.im.models.ConversationChangeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the conversation changes that the server sends, and tells its listeners of each.
 */
public class ConversationSyncer {

    public interface Listener {
        void onConversationChanged(ConversationChangeModel model, boolean fromPush);
    }

    public final List<Listener> listeners = new ArrayList<>();

    public static void handleConversationChange(ConversationSyncer syncer, ConversationChangeModel model, boolean fromPush) {
        for (Listener listener : syncer.listeners) {
            listener.onConversationChanged(model, fromPush);
        }
    }
}
