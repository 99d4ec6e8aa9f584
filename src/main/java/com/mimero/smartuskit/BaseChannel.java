package com.mimero.smartuskit;

/**
 * A channel that streams the probe's data to its host.
 */
public abstract class BaseChannel extends ConnectionListener {
  public BaseChannel(ChannelHost host) {
    super(host);
  }
}
