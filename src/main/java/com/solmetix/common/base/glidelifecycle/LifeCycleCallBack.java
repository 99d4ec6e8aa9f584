package com.solmetix.common.base.glidelifecycle;

/**
 * Receives the start, stop and destroy of the page it is registered with.
 */
public interface LifeCycleCallBack {
    void onStart();

    void onStop();

    void onDestroy();
}
