/*
 * Wraps a Socket.IO Ack and a string so the pair can run later as a Runnable; run hands both to
 * owt.conference.i.y.
 */
package unnamed;

import io.socket.client.Ack;

public final class AckRunnable implements Runnable {
    public final Ack ack;
    public final String data;

    public AckRunnable(Ack ack, String data) {
        this.ack = ack;
        this.data = data;
    }

    public static Runnable create(Ack ack, String data) {
        return new AckRunnable(ack, data);
    }

    @Override
    public void run() {
        owt.conference.i.y(this.ack, this.data);
    }
}
