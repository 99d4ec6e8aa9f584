/*
 * Stand-in for the host app's enterprise configuration (not rebuilt): its topics' handlers, and
 * the payloads that the host's configuration sync receives for a topic, handed to its handler.
 */
package com.alibaba.android.rimet.biz.enterprise.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigTopics {
    private static final Map<String, ConfigTopicHandler> HANDLERS = new ConcurrentHashMap<>();

    private ConfigTopics() {
    }

    public static void register(String topic, ConfigTopicHandler handler) {
        if (handler.compile()) {
            HANDLERS.put(topic, handler);
            handler.start();
        }
    }

    /** A payload of the topic arrives; false when no handler takes the topic. */
    public static boolean receive(String topic, String payload) {
        ConfigTopicHandler handler = HANDLERS.get(topic);
        if (handler == null) {
            return false;
        }
        handler.handle(payload);
        return true;
    }
}
