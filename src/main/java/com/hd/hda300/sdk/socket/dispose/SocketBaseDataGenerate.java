/*
 * Turns an arbitrary content object into bytes for sending over a socket.
 */
package com.hd.hda300.sdk.socket.dispose;

/**
 * @description socket数据生成接口
 */
public interface SocketBaseDataGenerate {
    byte[] generate(Object content);
}
