/*
 * Holds a consumer, a channel id and a session key, and when run passes all three to the static
 * SignalingChannel.X. create is a factory that returns the task typed as a plain Runnable.
 */
package unnamed;

import java8.util.function.Consumer;

import owt.conference.SignalingChannel;

public final class SignalingCallTask implements Runnable {
  public final Consumer consumer;
  public final String channelId;
  public final String sessionKey;

  public SignalingCallTask(Consumer consumer, String channelId, String sessionKey) {
    this.consumer = consumer;
    this.channelId = channelId;
    this.sessionKey = sessionKey;
  }

  public static Runnable create(Consumer consumer, String channelId, String sessionKey) {
    return new SignalingCallTask(consumer, channelId, sessionKey);
  }

  @Override
  public void run() {
    SignalingChannel.X(consumer, channelId, sessionKey);
  }
}
