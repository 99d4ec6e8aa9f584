/*
 * Describes one call participant by identity, device and display fields, and classifies it from
 * three of them: uidDomain picks DingTalk, PSTN or external, while protocol and deviceType pick
 * SIP kinds such as an MCU or a phone.
 */
package com.alibaba.android.mozisdk.conf;

import com.alibaba.doraemon.utils.StringUtils;

import java.io.Serializable;

import unnamed.ObjectsUtil;

public class UserAgent implements Serializable {

  public static final String DOMAIN_DINGTALK = "DingTalk";
  public static final String DOMAIN_PSTN = "PSTN";
  public static final String DOMAIN_SIP = "SIP";

  public static final String PROTOCOL_TYPE_SIP = "sip";

  public static final String SIP_DEVICE_TYPE_MCU = "mcu";
  public static final String SIP_DEVICE_TYPE_PHONE = "phone";

  public String ua;
  public String uidDomain;
  public String protocol;
  public String userId;
  public String participantId;
  public String deviceId;
  public String deviceType;
  public String originNick;
  public String userNick;
  public String nickPinyin;
  public String originalNickPinyin;
  public String avatarMediaId;
  public String platform;

  public UserAgent() {
  }

  public UserAgent(String userId) {
    this.userId = userId;
  }

  /**
   * A missing uidDomain counts as DingTalk, so a UserAgent built with only a userId is DingTalk
   * and isExternalUser returns false.
   */
  public boolean isDingtalkUser() {
    return ObjectsUtil.isEmpty(uidDomain) || ObjectsUtil.isEqual(uidDomain, DOMAIN_DINGTALK);
  }

  public boolean isExternalUser() {
    return !isDingtalkUser();
  }

  public boolean isSipUser() {
    return ObjectsUtil.isEqual(protocol, PROTOCOL_TYPE_SIP);
  }

  /**
   * Checks only uidDomain, whereas isConfPstnUser needs protocol "sip" with deviceType "phone", so
   * the two can disagree.
   */
  public boolean isPstnUser() {
    return ObjectsUtil.isEqual(uidDomain, DOMAIN_PSTN);
  }

  public boolean isConfMcuUser() {
    return ObjectsUtil.isEqual(protocol, PROTOCOL_TYPE_SIP)
        && ObjectsUtil.isEqual(deviceType, SIP_DEVICE_TYPE_MCU);
  }

  public boolean isConfPstnUser() {
    return ObjectsUtil.isEqual(protocol, PROTOCOL_TYPE_SIP)
        && ObjectsUtil.isEqual(deviceType, SIP_DEVICE_TYPE_PHONE);
  }

  /**
   * Prints only the routing fields; nicknames, device id, avatar and platform are left out.
   */
  @Override public String toString() {
    return StringUtils.getAppendString("UserAgent{", "uidDomain='", uidDomain, "', protocol='", protocol,
        "', userId='", userId, "', participantId='", participantId, "', deviceType='", deviceType, "'}");
  }
}
