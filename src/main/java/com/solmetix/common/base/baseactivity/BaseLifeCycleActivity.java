package com.solmetix.common.base.baseactivity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;

import unnamed.LifeCycleDispatcher;

/**
 * The base Activity class that dispatches lifecycle events to listeners, as BaseLifeCycleFragment
 * does for fragments.
 */
public abstract class BaseLifeCycleActivity extends AppCompatActivity implements BaseView {
    public LifeCycleDispatcher lifeCycleDispatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, so a presenter that takes this view during onCreate can
        // register at once.
        if (lifeCycleDispatcher == null) {
            lifeCycleDispatcher = new LifeCycleDispatcher();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifeCycleDispatcher != null) {
            lifeCycleDispatcher.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifeCycleDispatcher != null) {
            lifeCycleDispatcher.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners receive onDestroy, and are then cleared, before the framework's own onDestroy.
        release();
        super.onDestroy();
    }

    /**
     * Tells the listeners that the page is gone, then forgets them.
     */
    public void release() {
        if (lifeCycleDispatcher != null) {
            lifeCycleDispatcher.onDestroy();
        }
        clearListeners();
    }

    @Override
    public void clearListeners() {
        if (lifeCycleDispatcher != null) {
            lifeCycleDispatcher.clearListeners();
            lifeCycleDispatcher = null;
        }
    }

    @Override
    public void addLifeCycleListener(LifeCycleCallBack lifeCycleCallBack) {
        if (lifeCycleDispatcher != null) {
            lifeCycleDispatcher.addLifeCycleListener(lifeCycleCallBack);
        }
    }

    @Override
    public void removeListener(LifeCycleCallBack lifeCycleCallBack) {
        if (lifeCycleDispatcher != null) {
            lifeCycleDispatcher.removeListener(lifeCycleCallBack);
        }
    }
}
