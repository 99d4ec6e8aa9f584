package com.hd.hda300.sdk.socket.dispose;

import unnamed.SocketBuffer;

/**
 * @description socket响应处理接口
 */
public interface SocketBaseDataDispose {
    /**
     * 处理接收到的消息
     * @param buffer 消息缓冲区
     * @param messageLength 接收到消息内容的长度
     * @param address 远程地址
     */
    void dispose(SocketBuffer buffer, int messageLength, String address);
}
