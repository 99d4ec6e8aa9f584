package com.mimero.smartuskit;

/**
 * The point-spread kernels of the image enhancer: for each of 16 edge directions and 16 edge
 * strengths a 7x7 kernel, in three parts (the intensity part, then the two direction parts),
 * scaled by 256. A kernel smooths along its edge direction, the more the stronger the edge.
 */
public final class FilterTable {
  private static FilterTable instance;
  public final int[] kernels = new int[16 * 16 * 7 * 7 * 3];

  private FilterTable() {
    int k = 0;
    for (int dir = 0; dir < 16; dir++) {
      double angle = Math.PI * dir / 16;
      double cos = Math.cos(angle), sin = Math.sin(angle);
      for (int mag = 0; mag < 16; mag++) {
        double along = 0.6 + mag * 0.15;   // spread along the edge grows with its strength
        double across = 0.6;
        for (int part = 0; part < 3; part++) {
          for (int y = -3; y <= 3; y++) {
            for (int x = -3; x <= 3; x++) {
              double u = x * cos + y * sin;
              double v = -x * sin + y * cos;
              double g = Math.exp(-(u * u) / (2 * along * along) - (v * v) / (2 * across * across));
              double w = part == 0 ? g : part == 1 ? g * cos : g * sin;
              kernels[k++] = (int) Math.round(256 * w);
            }
          }
        }
      }
    }
  }

  public static synchronized FilterTable getInstance() {
    if (instance == null) instance = new FilterTable();
    return instance;
  }
}
