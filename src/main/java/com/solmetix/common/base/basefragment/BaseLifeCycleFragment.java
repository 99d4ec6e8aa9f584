/*
 * Owns a LifeCycleDispatcher created in onCreate and passes onStart, onStop and listener
 * registration on to it. In onDestroy it calls the dispatcher's onDestroy, clears its listeners
 * and drops it. Adding or removing listeners therefore only works between onCreate and onDestroy,
 * because the field is null outside that span. The class is package-private, so it can only be
 * extended from its own package.
 */
package com.solmetix.common.base.basefragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;

import unnamed.LifeCycleDispatcher;

/**
 * The base Fragment class that dispatches lifecycle events to listeners.
 */
abstract class BaseLifeCycleFragment extends Fragment implements BaseView {
    public LifeCycleDispatcher lifeCycleDispatcher;

    /**
     * Destroys the dispatcher and clears out all listeners.
     *
     */
    private void releaseLifeCycle() {
        // Must run before clearListeners, which sets the field to null.
        lifeCycleDispatcher.onDestroy();
        clearListeners();
    }

    @Override
    public void clearListeners() {
        if (lifeCycleDispatcher != null) {
            this.lifeCycleDispatcher.clearListeners();
            this.lifeCycleDispatcher = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An existing dispatcher is kept, so onCreate never replaces its listeners.
        if (lifeCycleDispatcher == null) {
            lifeCycleDispatcher = new LifeCycleDispatcher();
        }
    }

    @Override
    public void onDestroy() {
        releaseLifeCycle();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifeCycleDispatcher.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.lifeCycleDispatcher.onStop();
    }

    public BaseLifeCycleFragment() {
    }

    @Override
    public void addLifeCycleListener(LifeCycleCallBack lifeCycleCallBack) {
        // Requires onCreate to have run, since the dispatcher is null before then.
        lifeCycleDispatcher.addLifeCycleListener(lifeCycleCallBack);
    }

    @Override
    public void removeListener(LifeCycleCallBack lifeCycleCallBack) {
        lifeCycleDispatcher.removeListener(lifeCycleCallBack);
    }
}
