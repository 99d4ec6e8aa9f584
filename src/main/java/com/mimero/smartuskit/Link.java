package com.mimero.smartuskit;

/**
 * A probe link: it owns the decoder of the probe's frames and hands them to the DeviceManager.
 * As the streaming channel's host it is asked for the commands of each tick and given the status
 * block and the frame data that the channel cut out of the stream.
 */
public abstract class Link extends ChannelHost implements NtChannel.NtListener {
  public DeviceManager manager;
  public PacketDecoder decoder;
  /** 1 keeps each frame's cursor line in the M-line history. */
  public int processingMode = 0;
  public int lines;
  public int cursorLine;

  public final void setLines(int lines) {
    this.lines = lines;
  }

  /** The scan line under the M-line cursor. */
  public final int nextLineIndex() {
    return cursorLine;
  }

  public static byte[] concat(byte[] a, byte[] b) {
    if (a == null) return b;
    if (b == null) return a;
    byte[] out = new byte[a.length + b.length];
    System.arraycopy(a, 0, out, 0, a.length);
    System.arraycopy(b, 0, out, a.length, b.length);
    return out;
  }

  @Override
  public byte[] readBlock(int tick) {
    return buildCommands(tick);
  }

  @Override
  public void writeFrame(byte[] status) {
    if (isNt()) parseStatus(status);
    else onPacketReceived(status);
  }

  @Override
  public void writeData(byte[] data) {
    if (isNt()) onDataReceived(data);
    else onFrameReceived(data);
  }

  @Override
  public void setEnabled(boolean enabled) {
    onConnectionChanged(enabled);
  }
}
