/*
 * A Frame2 subtype that reports itself supported and carries one ScanParams block: row, column and
 * index bounds, sample and lookup byte arrays, and a 16-bin histogram.
 */
package com.mimero.smartuskit;

public final class ScanData extends Frame2 {
  @Override public final boolean isSupported() { return true; }
  
  public ScanParams params;
  
  public static final class ScanParams {
    public int rows;
    public int startIndex;
    public int columns;
    public int stopIndex;
    public int count;
    public int bitDepth;
    public int index;
    public byte[] samples;
    public byte[] lookup;
    public int histogram[] = new int[16];
  }
}
