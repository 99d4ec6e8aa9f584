package com.mimero.smartuskit;

/**
 * A probe that enhances its image on board: focus, dynamic range, harmonic imaging, enhance level
 * and eight time-gain-compensation bands.
 */
public interface EnhanceDevice {
  int getFocus();
  void setFocus(int focus);
  int getDynamityRange();
  int getDynamicRange();
  void setDynamicRange(int range);
  boolean isHarmonic();
  void setHarmonic(boolean enable);
  int getEnhanceLevel();
  void setEnhanceLevel(int level);
  void setTgc(int value, int band);
}
