package com.mimero.smartuskit;

/**
 * A probe whose lines fan out from a curved face (convex/sector): its grey-level table and its
 * streaming link.
 */
public class DistortedShape extends PlanarShape {
  /** Builds the 256-entry grey table: a gamma of 0.8 that lifts the dark echoes. */
  public static final class LookupBuilder {
    private final int[] table = new int[256];

    public void build() {
      for (int i = 0; i < 256; i++) {
        table[i] = (int) Math.round(255.0 * Math.pow(i / 255.0, 0.8));
      }
    }

    public int[] getTable() {
      return table;
    }
  }

  public LookupBuilder lookupBuilder = new LookupBuilder();

  /** The steer offsets of the probe's line groups: pointCount of them, at most 7. */
  public static final class Shape {
    public int pointCount;
    public float[] offsets = new float[7];
  }

  public Shape shape = new Shape();

  public DistortedShape() {}

  public DistortedShape(String spec) {
    super(spec);
  }

  @Override
  public Link createView() {
    ScanRenderer view = new ScanRenderer();
    view.config = this;
    view.decoder = createDecoder();
    return view;
  }
}
