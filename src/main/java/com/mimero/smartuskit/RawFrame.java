package com.mimero.smartuskit;

/**
 * A pulsed-wave Doppler frame: the valid rows of the raw block, the demodulated RF chunk and the
 * gate and display settings it was taken with.
 */
public final class RawFrame extends Frame2 {
  public static final class RawData {
    public byte[] payload;
    public int depthScale;
    public byte[] decoded;
    public int halfDepth;
    public int maxValue;
    public int startOffset;
    public int lineIndex;
    public int endOffset;
    public int linePos;
    public int steer;
    public int angle;
    public int gain;
    public int focusPos;
  }

  public RawData data;
}
