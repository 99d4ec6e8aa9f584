/*
 * Stand-in for the host app's conference SDK wire models (teleconf.sdk.idl.model), which no
 * registry serves: a flash-sharing (screen share) push of a conference.
 */
package com.alibaba.android.teleconf.sdk.idl.model;

public class FlashSharingCommonPushModel {
    public Integer action;
    public String sharerId;
    public String content;
}
