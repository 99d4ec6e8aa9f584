package com.mimero.smartuskit;

/**
 * The channel between a probe link and its device. This base has no transport: it is never ready
 * and starts nothing; a streaming channel (FrameStreamer) overrides it. It also takes the events of
 * the SocketConnection it opens.
 */
public class ConnectionListener {
  public final ChannelHost host;

  public ConnectionListener(ChannelHost host) {
    this.host = host;
  }

  public String getName() { return ""; }
  public boolean isReady() { return false; }
  public void start() {}
  public void stop() {}
  public void tick() {}
  public void connect() {}
  public void disconnect() {}
  public void stopStreaming() {}
  public void onConnected(SocketConnection connection) {}
  public void onReceive(SocketConnection connection, byte[] buffer, int length) {}

  /** The socket closed: streaming stops until the next connect. */
  public void onDisconnected() {
    stopStreaming();
  }
}
