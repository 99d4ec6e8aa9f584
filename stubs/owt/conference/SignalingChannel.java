/*
 * Stand-in for the OWT client's socket.io signalling channel (owt.conference.SignalingChannel) in
 * the host's conference SDK: it hands the server's events and its reconnect tickets to its
 * observer.
 */
package owt.conference;

import java8.util.function.Consumer;

public class SignalingChannel {

    public interface Observer {
        void onServerEvent(Object[] args);

        void onServerDisconnected(Object[] args);
    }

    public final Observer observer;

    public SignalingChannel(Observer observer) {
        this.observer = observer;
    }

    /** A server event, with its arguments. */
    public static void M(SignalingChannel channel, Object[] args) {
        channel.observer.onServerEvent(args);
    }

    /** The server went away, with its arguments (the reason). */
    public static void S(SignalingChannel channel, Object[] args) {
        channel.observer.onServerDisconnected(args);
    }

    /** A new reconnect ticket: the session key of the channel, handed to the one who waits for it. */
    @SuppressWarnings("unchecked")
    public static void X(Consumer consumer, String channelId, String sessionKey) {
        if (consumer != null && channelId != null) {
            consumer.accept(sessionKey);
        }
    }
}
