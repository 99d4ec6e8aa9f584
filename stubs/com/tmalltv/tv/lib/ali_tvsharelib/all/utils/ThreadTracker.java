/* Stand-in for the TV share library's thread tracker (not served): which thread a snapshot was taken on. */
package com.tmalltv.tv.lib.ali_tvsharelib.all.utils;

public final class ThreadTracker {

    private ThreadTracker() {
    }

    public static Snapshot capture() {
        return new Snapshot(Thread.currentThread());
    }

    public static final class Snapshot {
        private final Thread thread;

        Snapshot(Thread thread) {
            this.thread = thread;
        }

        /** Whether the caller runs on the thread of the snapshot. */
        public boolean matches() {
            return Thread.currentThread() == thread;
        }
    }
}
