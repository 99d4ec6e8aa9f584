package com.mimero.smartuskit;

import java.util.Date;

/**
 * One image from the probe: its scan lines (config.geometry.sampleRate lines of
 * config.geometry.lineCount samples), the time, the probe's mode and gain level.
 */
public class Frame2 extends BaseResponse {
  public Date timestamp;
  public byte[] image;
  public int mode;
  public int level;
  /** The decoder's frame number, the depth index, the depth in mm and the Doppler angle. */
  public int sequence;
  public int index;
  public int depth;
  public int angle;

  public boolean isProcessed() { return false; }
  public boolean isComposite() { return false; }
  public boolean isPartial() { return false; }
  public boolean isOverlay() { return false; }
  public boolean isWide() { return false; }

  /** Frames of an enhancing probe carry its focus and enhance settings. */
  public boolean isEnhance() {
    return config instanceof EnhancedProbeInfo;
  }
}
