/*
 * Stand-in for the host app's conference base (telebase.api): told as screen sharing starts and
 * stops.
 */
package com.alibaba.dingtalk.telebase.api;

public interface ScreenShareObserver {
    void onScreeShareStateChange(ScreenShareState state);
}
