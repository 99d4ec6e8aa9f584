/*
 * Adapts a socket.io acknowledgement for conference calls: call passes the stored conference
 * object, the stored ActionCallback and every ack argument unchanged to the static f.e, and create
 * is a factory for the same adapter.
 */
package unnamed;

import io.socket.client.Ack;

import owt.base.ActionCallback;
import owt.conference.f;

public final class ConferenceAckCallback implements Ack {

    public final f conference;

    public final ActionCallback callback;

    public ConferenceAckCallback(f conference, ActionCallback callback) {
        this.conference = conference;
        this.callback = callback;
    }


    public static Ack create(f conference, ActionCallback callback) {
        return new ConferenceAckCallback(conference, callback);
    }

    @Override
    public void call(Object... args) {
        f.e(conference, callback, args);
    }

}
