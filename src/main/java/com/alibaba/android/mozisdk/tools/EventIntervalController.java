package com.alibaba.android.mozisdk.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects events and hands them on in batches on the main thread: a batch goes out once no new
 * event has come for {@code intervalMs}, and at the latest {@code maxDelayMs} after its first
 * event.
 */
public class EventIntervalController<T> {

    public interface Callback<T> {
        void onEvents(@NonNull List<T> events);
    }

    public final String name;
    public final long intervalMs;
    public final long maxDelayMs;
    public final Callback<T> callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<T> pending = new ArrayList<>();
    public long firstEventTime;

    public final Runnable flush = new Runnable() {
        @Override
        public void run() {
            List<T> events;
            synchronized (pending) {
                events = new ArrayList<>(pending);
                pending.clear();
            }
            if (!events.isEmpty()) {
                callback.onEvents(events);
            }
        }
    };

    public EventIntervalController(String name, long intervalMs, long maxDelayMs, Callback<T> callback) {
        this.name = name;
        this.intervalMs = intervalMs;
        this.maxDelayMs = maxDelayMs;
        this.callback = callback;
    }

    public void addEvent(T event) {
        long now = SystemClock.uptimeMillis();
        synchronized (pending) {
            if (pending.isEmpty()) {
                firstEventTime = now;
            }
            pending.add(event);
        }
        handler.removeCallbacks(flush);
        long due = Math.min(now + intervalMs, firstEventTime + maxDelayMs);
        handler.postAtTime(flush, due);
    }
}
