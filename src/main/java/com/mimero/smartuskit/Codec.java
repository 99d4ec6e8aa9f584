package com.mimero.smartuskit;

import java.util.ArrayList;

/**
 * Byte helpers of the probe protocol.
 */
public final class Codec {
  private Codec() {}

  /** Each int becomes its low byte. */
  public static byte[] encode(int[] values) {
    byte[] out = new byte[values.length];
    for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
    return out;
  }

  public static void append(ArrayList<Byte> buffer, byte[] bytes) {
    for (byte b : bytes) buffer.add(b);
  }

  public static byte[] toBytes(ArrayList<Byte> buffer) {
    byte[] out = new byte[buffer.size()];
    for (int i = 0; i < out.length; i++) out[i] = buffer.get(i);
    return out;
  }
}
