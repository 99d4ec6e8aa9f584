/*
 * Configures one probe type by filling the inherited geometry, imaging and Doppler tables with
 * fixed values, then calling initialize, which reads the range settings from PreferenceStore using
 * sampleRate. The constructor has to set sampleRate before initialize runs, since all three range
 * defaults come from it. The other overrides build per-probe helpers on demand: a FrameDecoder
 * sized by sampleRate, a ScanLineProcessor with reversing and cropping turned on, and a
 * ScanRenderer wired to a FrameStreamer. PreferenceStore must already have been created with a
 * Context, because initialize asks for it with null.
 */
package com.mimero.smartuskit;

public final class AspScanConfig extends DistortedShape {

  /**
   * Fills none of the tables and does not call initialize.
   */
  public AspScanConfig() {}

  public AspScanConfig(String spec) {
    super(spec);
    // The label becomes the prefix joined to spec from three characters past its first space.
    this.setLabelPrefix("ASP");

    this.geometry.startDepth = 60.0f;
    this.geometry.endDepth = 1.0471976f;
    this.geometry.dynamic = false;
    this.geometry.sampleRate = 160;
    this.geometry.lineCount = 512;
    this.geometry.apertureSizes[0] = 512;
    this.geometry.apertureSizes[1] = 512;
    this.geometry.apertureSizes[2] = 512;
    this.geometry.apertureSizes[3] = 512;
    this.geometry.focusDepths[0] = 90;
    this.geometry.focusDepths[1] = 140;
    this.geometry.focusDepths[2] = 160;
    this.geometry.focusDepths[3] = 180;
    // getTable is read only after build has run.
    this.lookupBuilder.build();
    this.geometry.lookupTable = this.lookupBuilder.getTable();
    // computeStep divides this by divisors[zoom]; for zoom 0 that is 40,000,000 / 9 ≈ 4,444,444,
    // which computeDepth turns into 780000 / 4,444,444 ≈ 0.1755.
    this.geometry.baseFrequency = 40000000.0f;
    this.geometry.divisors[0] = 9;
    this.geometry.divisors[1] = 14;
    this.geometry.divisors[2] = 16;
    this.geometry.divisors[3] = 18;
    this.imagingParams.mode = 1;
    this.imagingParams.lowTableColumns = 1;
    this.imagingParams.lowTable[0][0] = 20.0f;
    this.imagingParams.lowTable[1][0] = 40.0f;
    this.imagingParams.lowTable[2][0] = 60.0f;
    this.imagingParams.lowTable[3][0] = 80.0f;
    this.imagingParams.highTableColumns = 1;
    this.imagingParams.highTable[0][0] = 20.0f;
    this.imagingParams.highTable[1][0] = 40.0f;
    this.imagingParams.highTable[2][0] = 60.0f;
    this.imagingParams.highTable[3][0] = 80.0f;
    this.imagingParams.presetCount = 1;
    this.imagingParams.presets[0] = 0;
    this.imagingParams.lowFrequency = 3.5f;
    this.imagingParams.highFrequency = 5.0f;
    this.dopplerParams.mode = 1;
    this.dopplerParams.colorGainCount = 4;
    this.dopplerParams.colorGains[0] = 40.0f;
    this.dopplerParams.colorGains[1] = 60.0f;
    this.dopplerParams.colorGains[2] = 80.0f;
    this.dopplerParams.colorGains[3] = 100.0f;
    this.dopplerParams.boxStart = 10;
    this.dopplerParams.boxMinLines = 16;
    // Integer division gives 512 / 3 = 170, so lineCount has to be set before this line.
    this.dopplerParams.boxSamples = this.geometry.lineCount / 3;
    this.dopplerParams.boxMinSamples = 16;
    this.dopplerParams.boxMaxLines = 64;
    this.dopplerParams.colorPrfCount = 4;
    this.dopplerParams.colorPrfs[0] = 1000;
    this.dopplerParams.colorPrfs[1] = 1250;
    this.dopplerParams.colorPrfs[2] = 1600;
    this.dopplerParams.colorPrfs[3] = 2000;
    this.dopplerParams.colorFrequency = 2.5f;
    this.dopplerParams.colorEnsemble = 16;
    this.dopplerParams.colorFilterCount = 1;
    this.dopplerParams.colorFilters[0] = 0;
    this.dopplerParams.colorInverted = false;
    this.dopplerParams.powerGainCount = 4;
    this.dopplerParams.powerGains[0] = 40;
    this.dopplerParams.powerGains[1] = 60;
    this.dopplerParams.powerGains[2] = 80;
    this.dopplerParams.powerGains[3] = 100;
    this.dopplerParams.powerPrfCount = 4;
    this.dopplerParams.powerPrfs[0] = 1250;
    this.dopplerParams.powerPrfs[1] = 1600;
    this.dopplerParams.powerPrfs[2] = 2000;
    this.dopplerParams.powerPrfs[3] = 2500;
    this.dopplerParams.powerEnsemble = 8;
    this.dopplerParams.powerFrequency = 2.5f;
    this.dopplerParams.powerFilterCount = 1;
    this.dopplerParams.powerFilters[0] = 0;
    this.dopplerParams.thresholdCount = 3;
    this.dopplerParams.thresholds[0] = 255;
    this.dopplerParams.thresholds[1] = 128;
    this.dopplerParams.thresholds[2] = 64;
    this.dopplerParams.powerInverted = false;

    // Runs last because initialize reads geometry.sampleRate for its range defaults.
    this.initialize();
  }

  @Override public final PacketDecoder createDecoder() {
    return new FrameDecoder(this.geometry.sampleRate);
  }
  
  @Override public final void initialize() {
    super.initialize();
    this.setDopplerGain(40);
    applyDopplerDefaults();
    
    // getInstance(null) only returns a store already created with a Context; it never creates one.
    PreferenceStore prefs = PreferenceStore.getInstance(null);
    // With sampleRate 160 the defaults are 50, 110 and 80; a value stored under the probe's key
    // replaces each one.
    this.rangeStart = prefs.getInt(this.rangeStartKey(), this.geometry.sampleRate / 2 - 30);
    this.rangeEnd = prefs.getInt(this.rangeEndKey(), this.geometry.sampleRate / 2 + 30);
    this.rangeCenter = prefs.getInt(this.rangeCenterKey(), this.geometry.sampleRate / 2);
  }

  /**
   * Overrides the ProbeConfig default of false, as isSpatialLinked below does too.
   */
  @Override public final boolean hasFixedFrameRate() {
    return true;
  }

  @Override public final boolean isSpatialLinked() {
    return true;
  }

  @Override public final ScanLineProcessor createFilter() {
    ScanLineProcessor filter = super.createFilter();
    // Both lengths start at lineCount (512); rowBytes is then halved to 256, the row size
    // cropLines uses to count and copy rows.
    filter.rowBytes = filter.lineLength = this.geometry.lineCount;
    filter.rowBytes /= 2;
    filter.reverseEnabled = true;
    filter.cropEnabled = true;
    return filter;
  }

  @Override public final Link createView() {
    // The cast requires the inherited view to be a ScanRenderer; any other Link type throws
    // ClassCastException.
    ScanRenderer view = (ScanRenderer)super.createView();
    view.probe = this;
    FrameStreamer streamer = new FrameStreamer(view);
    streamer.setFrameBuffer(new FrameBuffer());
    // The streamer's host is fixed here (or given by the setting smartkit.host), not taken from
    // preferences.
    streamer.setHostAddress(System.getProperty("smartkit.host", "203.0.113.1"));
    view.setStreamer(streamer);
    view.setCursorLine(this.geometry.sampleRate / 2);
    return view;
  }
}
