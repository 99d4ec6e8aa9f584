package com.solmetix.common.base.glidelifecycle;

/**
 * A page that hands its lifecycle on to registered callbacks.
 */
public interface LifeCycleManager {
    void addLifeCycleListener(LifeCycleCallBack lifeCycleCallBack);

    void removeListener(LifeCycleCallBack lifeCycleCallBack);

    /**
     * Forgets every registered callback.
     */
    void clearListeners();
}
