package com.mimero.smartuskit;

/**
 * The link of a probe that enhances its image on board: focus, dynamic range, harmonic imaging,
 * enhance level and eight time-gain-compensation bands, kept on the link and carried by its frames.
 */
public abstract class EnhanceDevice extends Probe {
  public int focus;
  public int dynamicRange = 60;
  public boolean harmonic;
  public int enhanceLevel;
  public int[] tgc = {127, 127, 127, 127, 127, 127, 127, 127};

  public int getFocus() { return focus; }
  public void setFocus(int focus) { this.focus = focus; }
  public int getDynamityRange() { return dynamicRange; }
  public int getDynamicRange() { return dynamicRange; }
  public void setDynamicRange(int range) { this.dynamicRange = range; }
  public boolean isHarmonic() { return harmonic; }
  public void setHarmonic(boolean enable) { this.harmonic = enable; }
  public int getEnhanceLevel() { return enhanceLevel; }
  public void setEnhanceLevel(int level) { this.enhanceLevel = level; }
  public void setTgc(int value, int band) { tgc[band] = value; }

  /** Whether the frames of the current mode come in the alternate buffer. */
  public boolean usesAltBuffer() {
    return true;
  }

  /** Once the probe runs, its stored gain and depth go back to the link. */
  public void pullFromScanner(boolean enabled) {
    if (enabled) {
      setGain(config.getGain());
      setZoom(config.getZoom());
    }
  }

  /** Depth of the image in mm: the depth of a sample at the depth index times the samples a line. */
  public int getDepthValue() {
    return Math.round(config.getDepthScale(getDepthIndex()) * config.geometry.lineCount);
  }

  /** The Doppler angle that a planar probe keeps, else 0. */
  public int getAngleValue() {
    return config instanceof PlanarShape ? ((PlanarShape) config).getBdAngleRaw() : 0;
  }

  /** The enhancer's preset: the imaging preset of a planar probe, else 0. */
  public int getEnhanceMode() {
    return config instanceof PlanarShape ? ((PlanarShape) config).imagingParams.mode : 0;
  }
}
