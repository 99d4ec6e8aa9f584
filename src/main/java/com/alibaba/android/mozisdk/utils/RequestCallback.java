/*
 * Adapts BaseRequestHandler results to UI-thread callbacks. The success and error entry points are
 * final and post to the UI thread through CallbackUtils. They then call successImpl or caughtImpl,
 * which subclasses may override and which by default forward to onLoadSuccess and onException.
 */
package com.alibaba.android.mozisdk.utils;

import androidx.annotation.Nullable;

import com.alibaba.doraemon.utils.CallbackUtils;
import com.laiwang.idl.client.BaseRequestHandler;
import com.laiwang.idl.service.ResultError;

import unnamed.DefaultRequestFilter;

public abstract class RequestCallback<T> extends BaseRequestHandler<T> {

    public RequestCallback() {
        // Each instance adds DefaultRequestFilter as a before-filter at construction.
        addBeforeFiler(DefaultRequestFilter.getInstance());
    }

    @Override
    public final void caught(final ResultError result, final Throwable throwable) {
        // The base handler sees the error first, on the calling thread, before the UI-thread post.
        super.caught(result, throwable);
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                caughtImpl(result, throwable);
            }
        });
    }

    public void caughtImpl(ResultError result, Throwable throwable) {
        if (result != null) {
            onException(result.code, result.reason, throwable);
        } else {
            // Without a ResultError, code and reason are passed as empty strings, not null.
            onException("", "", throwable);
        }
    }

    @Override
    public final void onSuccess(final T t) {
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successImpl(t);
            }
        });
    }

    public void successImpl(T t) {
        onLoadSuccess(t);
    }

    /**
     * UI线程回调
     */
    public abstract void onLoadSuccess(T t);

    public abstract void onException(@Nullable String code, @Nullable String reason, @Nullable Throwable throwable);

}
