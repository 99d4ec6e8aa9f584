/*
 * Stand-in for the host app's framework configuration (dingtalkframework.impl.config), which no
 * registry serves: hands a configuration item to its holder and reads the holder's slots (the
 * getters marked @Slot) by slot name, as the host's configured views do.
 */
package com.alibaba.dingtalk.dingtalkframework.impl.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public final class ConfigBinder {
    private ConfigBinder() {
    }

    public static Map<String, Object> bind(RawConfigHolder holder, String json) {
        holder.setRawConfig(new RawConfig(json));
        Map<String, Object> slots = new TreeMap<>();
        for (Method method : holder.getClass().getMethods()) {
            Slot slot = method.getAnnotation(Slot.class);
            if (slot != null && method.getParameterCount() == 0) {
                try {
                    slots.put(slot.value(), method.invoke(holder));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return slots;
    }
}
