package com.hd.hda300.sdk.event;

/**
 * 超时 主动断开连接
 */
public class SocketTimeoutDisconnect extends BaseEvent {
}
