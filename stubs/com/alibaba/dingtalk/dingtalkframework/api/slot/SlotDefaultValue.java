/*
 * Stand-in for the host app's framework slots (dingtalkframework.api.slot), which no registry
 * serves: the defaults a slot may name.
 */
package com.alibaba.dingtalk.dingtalkframework.api.slot;

public final class SlotDefaultValue {
    /** No default: the slot is empty unless configured. */
    public static final String EMPTY = "";

    private SlotDefaultValue() {
    }
}
