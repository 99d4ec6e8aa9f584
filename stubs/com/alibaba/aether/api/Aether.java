/*
 * Stand-in for the host app's aether library (its thread pool), which no registry serves: named
 * tasks run on a background thread.
 */
package com.alibaba.aether.api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Aether {
    public static final class ThreadPool {
        private final ExecutorService executor = Executors.newCachedThreadPool();

        public void start(String name, Runnable task) {
            executor.execute(() -> {
                Thread.currentThread().setName(name);
                task.run();
            });
        }
    }

    private static final ThreadPool POOL = new ThreadPool();

    private Aether() {
    }

    public static ThreadPool getThreadPool() {
        return POOL;
    }
}
