/*
 * Base probe configuration. The constructor parses a spec string into probeId, channel and a depth
 * table entry, and loads zoom and gain from PreferenceStore under keys built from probeId.
 * Subclasses override initialize, createView and the capability flags, while setZoom and setGain
 * report changes to the shared static listener and save them back. ProbeGeometry holds the scan
 * tables and turns a zoom index into a depth scale.
 */
package com.mimero.smartuskit;

public class ProbeConfig {
  public final class ProbeGeometry {
    public float startDepth;
    public float endDepth;
    public boolean dynamic;
    public int lineCount;
    public int sampleRate;
    public int apertureSizes[] = new int[4];
    public int focusDepths[] = new int[4];
    public int lookupTable[] = new int[256];
    public float baseFrequency;
    public int divisors[] = new int[4];
    
    public final float computeStep(int mode) {
      // divisors has four entries, so mode ranges from 0 to 3.
      return this.baseFrequency / this.divisors[mode];
    }
    
    public final float computeDepth(int mode) {
      // Example: baseFrequency 40,000,000 and divisor 9 give about 0.1755.
      return (float)(780000.0 / this.computeStep(mode));
    }
  }
  
  public static final class DeviceInfo {
    public String firmware;
    public int versionMajor;
    public int versionMinor;
    public String serialNumber;
    public String manufacturer;
    public String model;
    public int channels;
    public int revision;
  }
  
  public String probeId;
  public char channel;
  public int depth;
  public int zoom;
  public int gain;
  public ProbeGeometry geometry = new ProbeGeometry();
  public String label;
  public String spec;
  public DeviceInfo deviceInfo;
  public static ScanListener listener;
  
  private String zoomKey() {
    // probeId P7 gives the key P7_ZOOM, so each probe keeps its own stored zoom.
    return this.probeId + "_ZOOM";
  }

  private String gainKey() {
    return this.probeId + "_GAIN";
  }

  public void initialize() {
  }

  public Link createView() {
    return null;
  }

  public boolean isSpatialLinked() {
    return false;
  }
  
  public boolean hasFixedFrameRate() {
    return false;
  }

  public boolean isAutoGain() {
    return false;
  }

  public final float getDepthScale(int zoom) {
    assert zoom >= 0 && zoom < 4;
    return this.geometry.computeDepth(zoom);
  }
  
  public final void setZoom(int zoom) {
    this.zoom = zoom;
    // The listener is static, so a single listener hears changes from every probe; it gets the
    // value as text before the value is saved.
    if (ProbeConfig.listener != null) ProbeConfig.listener.onParameterChanged(this.probeId,"zoom",String.valueOf(zoom));
    PreferenceStore prefs = PreferenceStore.getInstance(null);
    prefs.putInt(this.zoomKey(), this.zoom);
  }

  public final void setGain(int gain) {
    this.gain = gain;
    if (ProbeConfig.listener != null) ProbeConfig.listener.onParameterChanged(this.probeId,"gain",String.valueOf(gain));
    PreferenceStore prefs = PreferenceStore.getInstance(null);
    prefs.putInt(this.gainKey(), this.gain);
  }

  public final int getZoom() {
    return this.zoom;
  }
  
  public final int getGain() {
    return this.gain;
  }

  public final void setLabelPrefix(String prefix) {
    // Spec P7 1C42 with prefix ASP gives ASP42, because the text starts three characters after the
    // first space.
    this.label = prefix + this.spec.substring(this.spec.indexOf(" ")+3,this.spec.length());
  }

  public final DeviceInfo getDeviceInfo() {
    return this.deviceInfo;
  }

  public final void setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }
  
  public ProbeConfig(String spec) {
    this.spec = spec;
    int space = spec.indexOf(" ");
    this.probeId = spec.substring(0,space);
    this.channel = spec.charAt(space+1);
    char c = spec.charAt(space+2);
    // the letter 'A', 'B', ... selects an entry of the table
    int i = c - 65;
    int[] index = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 36, 40, 44, 48, 149, 153, 157, 161, 165 };
    this.depth = index[i];
    PreferenceStore prefs = PreferenceStore.getInstance(null);
    // Stored zoom defaults to 2 and is clamped to 0–3, the range getDepthScale asserts.
    this.zoom = prefs.getInt(this.zoomKey(), 2);
    if (this.zoom < 0) this.zoom = 0;
    else if (this.zoom > 3) this.zoom = 3;
    // Gain defaults to 80 and is clamped to 30–105 here, while setGain stores any value unclamped.
    this.gain = prefs.getInt(this.gainKey(), 80);
    if (this.gain < 30) this.gain = 30;
    else if (this.gain > 105) this.gain = 105;
  }
  
  public ProbeConfig() {}
  
  public static void setListener(ScanListener listener) {
    ProbeConfig.listener = listener;
  }

  /**
   * Returns the same array, not a copy.
   */
  public static byte[] identity(byte[] bts) { return bts; }
}
