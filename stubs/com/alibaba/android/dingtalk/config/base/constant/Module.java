/*
 * Stand-in for the host app's config centre (not rebuilt): the modules its configuration is
 * grouped by.
 */
package com.alibaba.android.dingtalk.config.base.constant;

public enum Module {
    GENERAL("general");

    private final String value;

    Module(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
