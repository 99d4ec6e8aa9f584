/*
 * Stand-in for the host app's flash-minutes engine (flashminutes.engine), which no registry serves:
 * one minutes document as its services see it.
 */
package com.alibaba.dingtalk.flashminutes.engine;

public interface IFlashMinutes {
    String getMinutesId();
}
