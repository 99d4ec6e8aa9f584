/*
 * Stand-in for the host app's conference base (telebase.api), which is not rebuilt: whether this
 * device shares its screen in a meeting.
 */
package com.alibaba.dingtalk.telebase.api;

public enum ScreenShareState {
    NotSharing,
    Sharing
}
