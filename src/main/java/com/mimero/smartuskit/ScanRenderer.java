package com.mimero.smartuskit;

/**
 * The link of a streaming probe (EX-32, AS200): its frames come through a FrameStreamer.
 */
public class ScanRenderer extends Probe {
  public ProbeConfig probe;

  public final void setStreamer(FrameStreamer streamer) {
    setController(streamer);
  }

  public final void setCursorLine(int line) {
    this.cursorLine = line;
  }
}
