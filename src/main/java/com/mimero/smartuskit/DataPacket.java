/*
 * A frame record with raw bytes, frame index, channel count, rows and columns, offset, gain,
 * depth, a 16-entry lookup table and sample bytes; parse always returns true.
 */
package com.mimero.smartuskit;

/**
 * the Streaming frame object.
 *
 */
public final class DataPacket extends Frame2 {

  public static final class Frame2 {
    public byte[] rawBytes;
    public int frameIndex;
    public int channels;
    public int rows;
    public int cols;
    public int offset;
    public int gain;
    public int depth;
    public int[] lookup = new int[16];
    public byte[] samples;
  }

  public Frame2 payload;

  @Override
  public final boolean parse() {
    return true;
  }
}
