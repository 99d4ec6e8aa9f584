/*
 * RPC task that applies a batch of conversation changes. For each model it updates the
 * conversation with 0 through the shared conversation manager, then passes the model to the
 * syncer's static change handler with false.
 */
package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.idl.im.models.ConversationChangeModel;

import java.util.List;
import java.util.concurrent.Executor;

public class ConversationChangeTask extends AsyncRpcTask<Void, Void> {
    public final List changes;
    public final ConversationSyncer outer;

    @Override
    public void onExecuteRpc(Void param, Callback<Void> callback) {
        // Every element of changes must be a ConversationChangeModel, or the loop throws
        // ClassCastException.
        for (ConversationChangeModel model : (List<ConversationChangeModel>) changes) {
            IMContext.getInstance().getConversationManager().updateConversation(model.conversationId, 0);
            ConversationSyncer.handleConversationChange(outer, model, false);
        }
    }

    public ConversationChangeTask(ConversationSyncer syncer, Callback callback, boolean callbackOnUiThread, Executor executor, List changes) {
        super(callback, callbackOnUiThread, executor);
        this.outer = syncer;
        this.changes = changes;
    }
}
