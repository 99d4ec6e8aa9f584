package com.hd.hda300.sdk.event;

/**
 * 新手模式
 */
public class BeginnerModeEvent extends BaseEvent {
}
