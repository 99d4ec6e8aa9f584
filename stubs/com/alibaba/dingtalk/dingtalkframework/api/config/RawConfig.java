/*
 * Stand-in for the host app's framework configuration (dingtalkframework.api.config), which no
 * registry serves: one configuration item as the server sends it (JSON), read by key.
 */
package com.alibaba.dingtalk.dingtalkframework.api.config;

import com.alibaba.fastjson.JSONObject;

public class RawConfig {
    private final JSONObject values;

    public RawConfig(String json) {
        JSONObject parsed = json == null ? null : JSONObject.parseObject(json);
        values = parsed == null ? new JSONObject() : parsed;
    }

    /** The value as an integer; the default when the key is missing or not a number. */
    public Integer getInt(String key, Integer defaultValue) {
        try {
            Integer value = values.getInteger(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public String getString(String key, String defaultValue) {
        String value = values.getString(key);
        return value == null ? defaultValue : value;
    }
}
