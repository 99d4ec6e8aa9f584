package com.mimero.smartuskit;

/**
 * A probe that scans a plane of lines: its imaging presets, its colour/power Doppler parameters
 * and the range of lines the Doppler box covers (kept per probe).
 */
public class PlanarShape extends ProbeConfig {
  public static final class ImagingParams {
    public int mode;
    public int lowTableColumns;
    public float[][] lowTable = new float[4][4];
    public int highTableColumns;
    public float[][] highTable = new float[4][4];
    public int presetCount;
    public int[] presets = new int[4];
    public float lowFrequency;
    public float highFrequency;
  }

  public static final class DopplerParams {
    public int mode;
    public int gain;
    public int colorGainCount;
    public float[] colorGains = new float[4];
    public int boxStart;
    public int boxMinLines;
    public int boxSamples;
    public int boxMinSamples;
    public int boxMaxLines;
    public int colorPrfCount;
    public int[] colorPrfs = new int[4];
    public float colorFrequency;
    public int colorEnsemble;
    public int colorFilterCount;
    public int[] colorFilters = new int[4];
    public boolean colorInverted;
    public int powerGainCount;
    public float[] powerGains = new float[4];
    public int powerPrfCount;
    public int[] powerPrfs = new int[4];
    public int powerEnsemble;
    public float powerFrequency;
    public int powerFilterCount;
    public int[] powerFilters = new int[4];
    public int thresholdCount;
    public int[] thresholds = new int[4];
    public boolean powerInverted;
    public int colorPrf;
    public int powerPrf;
    public int threshold;
  }

  public ImagingParams imagingParams = new ImagingParams();
  public DopplerParams dopplerParams = new DopplerParams();
  public int rangeStart;
  public int rangeEnd;
  public int rangeCenter;

  /**
   * The colour line table: the position of each entry (in the units of 780000 / step), the depth
   * of each depth index, and whether colour (flagE) and PW (flagF) frames use the alternate buffer.
   */
  public static final class LineTable {
    public boolean flagE;
    public boolean flagF;
    public int count;
    public float[] positions = new float[16];
    public int[] depths = new int[4];
  }

  public LineTable lineTable = new LineTable();

  // The colour (BC) box and the Doppler (BD) gate as the probe last took them.
  private int bcLineStart, bcLineEnd, bcVolume, bcSteer, bcGain;
  private int bdLineStart, bdLineEnd, bdStartPoint, bdVolume, bdLinePos, bdSteer, bdGain, bdAngle,
      bdDynamicRange, bdFocus;

  public final void setBcLineStart(int v) { bcLineStart = v; }
  public final void setBcLineEnd(int v) { bcLineEnd = v; }
  public final void setBcVolumeValue(int v) { bcVolume = v; }
  public final void setBcSteerValue(int v) { bcSteer = v; }
  public final void setBcGainValue(int v) { bcGain = v; }
  public final void setBdLineStart(int v) { bdLineStart = v; }
  public final void setBdLineEnd(int v) { bdLineEnd = v; }
  public final void setBdStartPoint(int v) { bdStartPoint = v; }
  public final void setBdVolume(int v) { bdVolume = v; }
  public final void setBdLinePosValue(int v) { bdLinePos = v; }
  public final void setBdSteerValue(int v) { bdSteer = v; }
  public final void setBdGainValue(int v) { bdGain = v; }
  public final void setBdAngleValue(int v) { bdAngle = v; }
  public final void setBdDynamicRangeValue(int v) { bdDynamicRange = v; }
  public final void setBdFocusValue(int v) { bdFocus = v; }
  public final int getBcLineStart() { return bcLineStart; }
  public final int getBcLineEnd() { return bcLineEnd; }
  public final int getBcVolumeRaw() { return bcVolume; }
  public final int getBcSteerRaw() { return bcSteer; }
  public final int getBcGainRaw() { return bcGain; }
  public final int getBdLineStart() { return bdLineStart; }
  public final int getBdLineEnd() { return bdLineEnd; }
  public final int getBdStartPointRaw() { return bdStartPoint; }
  public final int getBdVolumeRaw() { return bdVolume; }
  public final int getBdLinePosRaw() { return bdLinePos; }
  public final int getBdSteerRaw() { return bdSteer; }
  public final int getBdGainRaw() { return bdGain; }
  public final int getBdAngleRaw() { return bdAngle; }
  public final int getBdDynamicRangeRaw() { return bdDynamicRange; }
  public final int getBdFocusRaw() { return bdFocus; }

  public PlanarShape() {}

  public PlanarShape(String spec) {
    super(spec);
  }

  public final String rangeStartKey() { return this.probeId + "_RANGE_START"; }
  public final String rangeEndKey() { return this.probeId + "_RANGE_END"; }
  public final String rangeCenterKey() { return this.probeId + "_RANGE_CENTER"; }

  public final void setDopplerGain(int gain) {
    this.dopplerParams.gain = gain;
  }

  /** Starts colour and power Doppler at their first PRF and the first threshold. */
  public final void applyDopplerDefaults() {
    this.dopplerParams.colorPrf = this.dopplerParams.colorPrfs[0];
    this.dopplerParams.powerPrf = this.dopplerParams.powerPrfs[0];
    this.dopplerParams.threshold = this.dopplerParams.thresholds[0];
  }

  /** A decoder that assembles each frame from its line packets. */
  public PacketDecoder createDecoder() {
    return new PacketDecoder(this.geometry.sampleRate, 0);
  }

  public ScanLineProcessor createFilter() {
    ScanLineProcessor filter = new ScanLineProcessor();
    filter.lineLength = this.geometry.lineCount;
    return filter;
  }
}
