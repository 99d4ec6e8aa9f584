/*
 * Stand-in for the host app's power-message channel (avbase.powermsg), which is not rebuilt:
 * a command to the client.
 */
package com.alibaba.android.avbase.powermsg.power;

public class Command extends com.alibaba.android.avbase.powermsg.core.model.BaseMessage {
}
