/*
 * Adapts a signal acknowledgement callback by capturing a conference object and a listener, then
 * forwarding each response to a static method.
 */
package unnamed;

import org.webrtc.mozi.SignalClient;

public final class SignalAckForwarder implements SignalClient.Ack {
    public final ForwardListener listener;
    public final owt.conference.i conference;

    public SignalAckForwarder(owt.conference.i conference, ForwardListener listener) {
        this.conference = conference;
        this.listener = listener;
    }

    /**
     * Factory returning the adapter typed as SignalClient.Ack, so callers need not name this
     * class.
     */
    public static SignalClient.Ack create(owt.conference.i conference, ForwardListener listener) {
        return new SignalAckForwarder(conference, listener);
    }

    @Override
    public void call(String res) {
        // Passes the captured conference, the listener and the raw response string to the static
        // method h of that class.
        owt.conference.i.h(conference, listener, res);
    }
}
