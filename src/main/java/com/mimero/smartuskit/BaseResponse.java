package com.mimero.smartuskit;

/**
 * Base of what a probe sends back: the probe configuration it was taken with, and for enhancing
 * probes the focus, harmonic, enhance level, dynamic range and zoomed zone of the image.
 */
public class BaseResponse {
  public ProbeConfig config;
  public int focusIndex;
  public boolean harmonic;
  public int enhance;
  public int dynamicRange;
  public boolean zoneEnabled;
  public int zoneX;
  public int zoneY;
  public int zoneLength;

  public boolean parse() {
    return false;
  }

  public boolean isSupported() {
    return false;
  }
}
