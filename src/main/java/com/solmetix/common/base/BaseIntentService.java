/*
 * IntentService base that tracks whether it is running and the latest start id, and implements the
 * UI callbacks as no-ops. onStartCommand marks it running and records startId. finish stops the
 * service with that id, and onDestroy disposes the Rx container and clears the flag. Binding is
 * not supported, because onBind returns null.
 */
package com.solmetix.common.base;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 基类 Service
 */

@SuppressLint("Registered")
public abstract class BaseIntentService extends IntentService implements OperableUI {

    public CompositeDisposable disposable;
    public boolean running;
    public int startId;

    protected BaseIntentService() {
        // The worker name given to IntentService is null.
        super(null);
    }

    @Override
    public void onDestroy() {
        // Disposed and dropped before super.onDestroy.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
        running = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        // Each start overwrites startId, so finish uses the most recent id. stopSelf(int) stops
        // the service only when that id is the latest start received.
        this.startId = startId;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void finish() {
        stopSelf(startId);
    }

    /**
     * 服务是否已启动且未销毁
     */
    @Override
    public boolean isActive() {
        return running;
    }

    @Override
    public void loadingUI(boolean isLoading) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void setLoadingIndicator(boolean isSuccess, boolean loadingType) {

    }

    @Override
    public void setLoadingIndicator(boolean isSuccess, boolean loadingType, boolean reset0) {

    }
}
