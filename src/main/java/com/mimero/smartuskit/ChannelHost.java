package com.mimero.smartuskit;

import org.json.JSONObject;

/**
 * The controls of a probe link that the screens use: live or frozen, gain, depth (zoom), Wi-Fi
 * channel and exam presets. config is the probe's configuration.
 */
public abstract class ChannelHost implements ProbeApi {
  public ProbeConfig config;

  public abstract void start();
  public abstract boolean isReady();
  public abstract boolean isEnabled();
  public abstract void toggle();
  public abstract int getMode();
  public abstract int getLevel();
  public abstract void setZoom(int zoom);
  public abstract void setGain(int gain);
  public abstract void increaseGain();
  public abstract void decreaseGain();
  public abstract void onConnectionChanged(boolean connected);

  public void stop() {}

  public void onRunStateChanged(boolean runs) {}

  /** Frozen while the probe does not report itself running. */
  public boolean isFrozen() {
    return !isEnabled();
  }

  public void toggleFreeze() {
    toggle();
  }

  public void toggleLive() {
    toggle();
  }

  /** Busy while scanning live: stored frames are stepped through only when frozen. */
  public boolean isBusy() {
    return isEnabled();
  }

  /** The probes of the NT protocol (Wi-Fi and Wi-Fi Direct, 2.4 and 5 GHz). */
  public boolean supportsDual() {
    return isNt();
  }

  /** Moves the probe to another Wi-Fi channel (1..13, or the 5 GHz channels it accepts). */
  public void setChannel(int channel) {
    queueCommand(channel);
  }

  public void setExamConfig(JSONObject exam) {
    loadFromJson(exam);
  }

  /** Applies the preset of an exam mode of this probe. */
  public void setMode(String exam) {
    setExamConfig(unnamed.ExamManager.getInstance(null).loadExam(config.probeId, exam));
  }

  public void setDepth(int depth) {
    setZoom(depth);
  }

  public int getDepthIndex() {
    return config.getZoom();
  }

  public void setDepthIndex(int depth) {
    setZoom(depth);
  }

  public int getGain() {
    return config.getGain();
  }
}
