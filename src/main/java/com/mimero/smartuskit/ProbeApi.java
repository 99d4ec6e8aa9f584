package com.mimero.smartuskit;

import org.json.JSONObject;

/**
 * The probe's wire protocol: the commands sent on each tick and what is made of the replies.
 */
public interface ProbeApi {
  boolean isNt();
  byte[] buildCommand(int lineIndex);
  byte[] buildCommands(int lineIndex);
  void onDataReceived(byte[] data);
  void onFrameReceived(byte[] data);
  void onPacketReceived(byte[] packet);
  void parseStatus(byte[] packet);
  void queueCommand(int command);
  void setForce(boolean force);
  void loadFromJson(JSONObject json);
}
