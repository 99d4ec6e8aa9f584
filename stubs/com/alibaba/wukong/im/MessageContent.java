/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im.MessageContent), which no registry
 * serves: a message's content, its type and its custom fields.
 */
package com.alibaba.wukong.im;

import java.util.HashMap;
import java.util.Map;

public class MessageContent {
    public int type;
    public final Map<String, String> extension = new HashMap<>();

    public int type() {
        return type;
    }
}
