/*
 * Reorders and crops decoded scan data by whole rows, each step gated by its own flag;
 * AspScanConfig turns both on, with lineLength 512 and rowBytes 256.
 */
package com.mimero.smartuskit;

public final class ScanLineProcessor {
  public boolean reverseEnabled = false;
  public boolean cropEnabled = false;
  public boolean halfResolution = false;
  public int lineLength = 512;
  public int rowBytes = 256;

  // reverses the order of the lineLength-sized lines
  public final byte[] reverseLineOrder(byte[] line) {
    if (!this.reverseEnabled) return line;
    if (line == null) return null;
    // Data holding at most one line is returned unchanged.
    if (line.length <= this.lineLength) return line;
    int k = line.length/this.lineLength;
    byte flipped[] = new byte[line.length];
    for (int i=0;i<k;i++) System.arraycopy(line,(i)*this.lineLength,flipped,(k-1-i)*this.lineLength,this.lineLength);
    return flipped;
  }
  
  // keeps the first (endLine - startLine + 1) rows, in reversed order
  public final byte[] cropLines(byte[] line, int startLine, int endLine) {
    if (!this.cropEnabled) return line;
    int k = line.length/this.rowBytes;
    if (this.halfResolution) {
      startLine /= 2;
      endLine /= 2;
    }
    int n = endLine-startLine+1;
    if (n > 0 && k >= n) {
      byte cropped[] = new byte[this.rowBytes*n];
      for (int i=0;i<n;i++) System.arraycopy(line,(n-1-i)*this.rowBytes,cropped,i*this.rowBytes,this.rowBytes);
      return cropped;
    }
    // Reached when endLine comes before startLine or too few rows are present, and returns the
    // input as given.
    return line;
  }
}
