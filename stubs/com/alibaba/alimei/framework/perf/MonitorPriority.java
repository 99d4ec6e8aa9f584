/*
 * Stand-in for the host app's mail framework (alimei.framework.perf): the priority of a
 * performance record.
 */
package com.alibaba.alimei.framework.perf;

public enum MonitorPriority {
    High
}
