/*
 * Stand-in for the host app's analytics self-monitor (com.alibaba.analytics.core.selfmonitor),
 * which no registry serves: told of the analytics library's own events.
 */
package com.alibaba.analytics.core.selfmonitor;

import unnamed.MonitorEvent;

public interface SelfMonitorEventListener {
    void onEvent(MonitorEvent event);
}
