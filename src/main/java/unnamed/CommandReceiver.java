package unnamed;

import com.alibaba.android.mozisdk.conf.ConfCommand;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * Receives the room's commands of one type, once registered with the session.
 */
public abstract class CommandReceiver {
    public final ConfCommand.CommandType type;

    public CommandReceiver(ConfCommand.CommandType type) {
        this.type = type;
    }

    public abstract void onReceive(IConfSession session, ConfCommand command);
}
