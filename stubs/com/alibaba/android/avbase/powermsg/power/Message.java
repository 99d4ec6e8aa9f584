/*
 * Stand-in for the host app's power-message channel (avbase.powermsg), which is not rebuilt:
 * a message to the group.
 */
package com.alibaba.android.avbase.powermsg.power;

public class Message extends com.alibaba.android.avbase.powermsg.core.model.BaseMessage {
}
