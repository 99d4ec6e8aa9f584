/*
 * Stand-in for the OWT client's signalling over the host WebRTC build's SignalClient
 * (owt.conference, shrunk name i) in the host's conference SDK: hands a server's answers on.
 */
package owt.conference;

import io.socket.client.Ack;
import unnamed.ForwardListener;

public class i {

    /** Answers a server request with the client's data. */
    public static void y(Ack ack, String data) {
        if (ack != null) {
            ack.call(data);
        }
    }

    /** The server's answer to a forwarded request goes to the listener that asked. */
    public static void h(i client, ForwardListener listener, String response) {
        if (listener != null) {
            listener.onForward(response);
        }
    }
}
