package com.mimero.smartuskit;

/**
 * Told when the user changes a probe parameter (gain, zoom), so it can be kept with the exam.
 */
public interface ScanListener {
  void onParameterChanged(String probeId, String name, String value);
}
