/*
 * Holds a subscriber's media preferences: audio and video default to on and resolution to High,
 * while the other fields start at Java defaults (false, 0, null).
 */
package com.alibaba.android.mozisdk.conf;

import unnamed.SubscribeConfig;

public class SubscribeOption {
  public boolean audio = true;
  public boolean video = true;
  public ResolutionLevel resolution = ResolutionLevel.High;
  public SubscribeConfig config;
  public boolean enabled;
  public int bitrate;
  public int[] layers;

  public SubscribeOption() {
  }

  public SubscribeOption(boolean audio, boolean video) {
    this.audio = audio;
    this.video = video;
  }

  public enum ResolutionLevel {
    High,
    Middle,
    Low,
    Undefined;

    /**
     * Maps "max", "median" and "min" to High, Middle and Low; null or any other string, including
     * a different case, gives Undefined.
     */
    public static ResolutionLevel parse(String resolution) {
      if (resolution == null) {
        return ResolutionLevel.Undefined;
      }
      switch (resolution) {
        case "max":
          return ResolutionLevel.High;
        case "median":
          return ResolutionLevel.Middle;
        case "min":
          return ResolutionLevel.Low;
        default:
          return ResolutionLevel.Undefined;
      }
    }
  }
}
