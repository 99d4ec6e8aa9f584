/*
 * Implements IWXApmAdapter with every method left empty, so page starts, stages, properties,
 * statistics, business data, A/B data and events passed to it are dropped. It can be supplied
 * wherever such an adapter is required but nothing should be recorded or kept.
 */
package unnamed;

import com.taobao.monitor.performance.IWXApmAdapter;

import java.util.Map;

public class NoopApmAdapter implements IWXApmAdapter {
    @Override
    public void addBizStage(String pageName, Map<String, Object> hashMap) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStage(String stageName, long timestemp) {
    }

    @Override
    public void onStart(String pageName) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void addProperty(String key, Object value) {
    }

    @Override
    public void addStatistic(String key, double value) {
    }

    @Override
    public void addBiz(String bizName, Map<String, Object> stats) {
    }

    @Override
    public void addBizAbTest(String bizName, Map<String, Object> stats) {
    }

    @Override
    public void onEvent(String eventName, Object property) {
    }
}
