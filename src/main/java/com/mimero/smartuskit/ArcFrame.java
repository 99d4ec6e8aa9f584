package com.mimero.smartuskit;

/**
 * A power-Doppler frame whose box is drawn on an arc: the box's lines, samples and steer,
 * and its power rows.
 */
public final class ArcFrame extends Frame2 {
  public static final class ArcParams {
    public byte[] lookup;
    public int bitDepth;
    public int index;
    public int count;
    public int rows;
    public int columns;
  }

  public ArcParams params;
}
