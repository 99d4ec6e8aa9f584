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
