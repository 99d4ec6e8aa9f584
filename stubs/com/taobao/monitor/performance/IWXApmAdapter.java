/*
 * Stand-in for the taobao APM monitor's page adapter (com.taobao.monitor.performance), which no
 * registry serves: what a page reports of its stages, properties and statistics.
 */
package com.taobao.monitor.performance;

import java.util.Map;

public interface IWXApmAdapter {
    void addBizStage(String pageName, Map<String, Object> stage);

    void onStart();

    void onStage(String stageName, long timestamp);

    void onStart(String pageName);

    void onStop();

    void onEnd();

    void addProperty(String key, Object value);

    void addStatistic(String key, double value);

    void addBiz(String bizName, Map<String, Object> stats);

    void addBizAbTest(String bizName, Map<String, Object> stats);

    void onEvent(String eventName, Object property);
}
