/*
 * Stand-in for the host app's framework configuration (dingtalkframework.impl.config), which no
 * registry serves: a configured object that keeps its raw configuration.
 */
package com.alibaba.dingtalk.dingtalkframework.impl.config;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

public interface RawConfigHolder {
    RawConfig getRawConfig();

    void setRawConfig(RawConfig rawConfig);
}
