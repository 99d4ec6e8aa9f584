package com.hd.hda300.sdk.event;

import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

/**
 * Service 接受到的B超服务 结果基础事件
 * @see com.hd.hda300.sdk.socket.event.SocketBaseEvent
 */
public abstract class SocketBaseServiceReceiveEvent extends SocketBaseEvent {

}
