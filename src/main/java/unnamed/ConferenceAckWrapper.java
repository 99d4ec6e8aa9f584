/*
 * Adapts a socket.io Ack so that a reply's arguments are passed, with the stored f instance,
 * ActionCallback and inner Ack, to the static method f.d.
 */
package unnamed;

import io.socket.client.Ack;

import owt.base.ActionCallback;
import owt.conference.f;

public final class ConferenceAckWrapper implements Ack {

    public final f conference;

    public final ActionCallback callback;

    public final Ack ack;

    public ConferenceAckWrapper(f conference, ActionCallback callback, Ack ack) {
        this.conference = conference;
        this.callback = callback;
        this.ack = ack;
    }

    /**
     * Only wraps the three values; they are final, so a wrapper always forwards to the same
     * targets.
     */
    public static Ack create(f conference, ActionCallback callback, Ack ack) {
        return new ConferenceAckWrapper(conference, callback, ack);
    }

    @Override
    public void call(Object[] args) {
        f.d(conference, callback, ack, args);
    }

}
