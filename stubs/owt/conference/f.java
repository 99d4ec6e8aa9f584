/*
 * Stand-in for the OWT conference client (owt.conference, shrunk name f) of the host's conference
 * SDK: the handling of the signalling server's answers to its requests. The server answers an
 * action with ("ok", data) or ("error", reason), as OWT's socket.io protocol does.
 */
package owt.conference;

import io.socket.client.Ack;
import owt.base.ActionCallback;
import owt.base.OwtError;

public class f {

    /** The answer to a request that reports to its callback. */
    @SuppressWarnings("unchecked")
    public static void e(f conference, ActionCallback callback, Object... args) {
        if (callback == null) {
            return;
        }
        if (isOk(args)) {
            callback.onSuccess(args.length > 1 ? args[1] : null);
        } else {
            callback.onFailure(new OwtError(args.length > 1 ? String.valueOf(args[1]) : "no answer"));
        }
    }

    /** The answer to a request whose caller's own ack takes the data; a refusal goes to the callback. */
    public static void d(f conference, ActionCallback callback, Ack ack, Object[] args) {
        if (isOk(args)) {
            if (ack != null) {
                ack.call(args);
            }
        } else {
            e(conference, callback, args);
        }
    }

    private static boolean isOk(Object[] args) {
        return args != null && args.length > 0 && "ok".equals(args[0]);
    }
}
