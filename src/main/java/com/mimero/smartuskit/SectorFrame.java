package com.mimero.smartuskit;

/**
 * A colour-flow frame whose colour box is drawn on a sector: the box's lines, samples and steer,
 * and its colour rows.
 */
public final class SectorFrame extends Frame2 {
  public static final class SectorParams {
    public byte[] lookup;
    public int bitDepth;
    public int index;
    public int count;
    public int rows;
    public int columns;
  }

  public SectorParams params;
}
