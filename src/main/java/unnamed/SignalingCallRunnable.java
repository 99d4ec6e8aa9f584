/*
 * Packs a signaling channel and an argument array so that a later run() passes both to
 * SignalingChannel.S. The array is kept by reference.
 */
package unnamed;

import owt.conference.SignalingChannel;

public final class SignalingCallRunnable implements Runnable {
  public final SignalingChannel channel;
  public final Object[] args;

  public SignalingCallRunnable(SignalingChannel channel, Object[] args) {
    this.channel = channel;
    this.args = args;
  }

  @Override
  public void run() {
    SignalingChannel.S(channel,args);
  }

  public static Runnable create(SignalingChannel channel, Object[] args) {
    return new SignalingCallRunnable(channel, args);
  }
}
