/*
 * Stand-in for the host app's power-message channel (avbase.powermsg), which is not rebuilt:
 * an answer to a sent message.
 */
package com.alibaba.android.avbase.powermsg.core.model;

public class Ack extends com.alibaba.android.avbase.powermsg.core.model.BaseMessage {
}
