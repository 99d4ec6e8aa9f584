package com.mimero.smartuskit;

/**
 * Configuration of an enhancing probe: its focus tables and the settings it reports.
 */
public class EnhancedProbeInfo extends ProbeConfig {
  public static final class Params {
    public int focusCount;
    public float[][] focusDepths = new float[4][4];
    public int harmonicFocusCount;
    public float[][] harmonicFocusDepths = new float[4][4];
    public float frequency;
    public float harmonicFrequency;
  }

  public Params params = new Params();
  public int focus;
  public int dynamicRange = 60;
  public boolean harmonic;
  public int enhanceLevel;
  public int[] tgc = {127, 127, 127, 127, 127, 127, 127, 127};

  public EnhancedProbeInfo(String spec) {
    super(spec);
  }

  @Override
  public boolean isAutoGain() {
    return true;
  }

  public int getFocus() { return focus; }
  public int getDynamityRange() { return dynamicRange; }
  public boolean isHarmonic() { return harmonic; }
  public int getEnhanceLevel() { return enhanceLevel; }
  public int getTgc(int band) { return tgc[band]; }
}
