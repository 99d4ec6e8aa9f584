/*
 * Adapts a socket.io Emitter.Listener to a SignalingChannel by forwarding each event's argument
 * array to the static SignalingChannel.M, together with the channel captured at construction.
 */
package unnamed;

import io.socket.emitter.Emitter;

import owt.conference.SignalingChannel;

public final class SignalingEventListener implements Emitter.Listener
{
    public final SignalingChannel channel;

    public SignalingEventListener(SignalingChannel channel)
    {
        this.channel = channel;
    }

    public static Emitter.Listener create(SignalingChannel channel)
    {
        return new SignalingEventListener(channel);
    }

    @Override
    public void call(Object[] args)
    {
        SignalingChannel.M(channel, args);
    }
}
