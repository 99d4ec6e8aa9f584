/*
 * Stand-in for the host app's hot-patch engine (dingtalkbase.hotpatch.InstantRunManager), which is
 * not rebuilt: it runs patch tasks one at a time off the main thread, and keeps the patch
 * configuration that is in force; o() rolls every patch back. (Loading patch code is the real
 * engine's part; nothing is loaded here.)
 */
package com.alibaba.android.dingtalkbase.hotpatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InstantRunManager {

    private static final InstantRunManager INSTANCE = new InstantRunManager();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile String appliedPatchConfig;

    public static InstantRunManager u() {
        return INSTANCE;
    }

    /**
     * Queues a patch task.
     */
    public void E(Runnable task) {
        executor.execute(task);
    }

    /**
     * Rolls back every applied patch.
     */
    public void o() {
        appliedPatchConfig = null;
    }

    public void applyPatchConfig(String patchConfig) {
        appliedPatchConfig = patchConfig;
    }
}
