package unnamed;

import java.util.concurrent.Executor;

/** The task library's executors: background work shares one pool of daemon threads. */
public final class ThreadPools {
    private static final Executor BACKGROUND = new TaskExecutor(Math.max(2, Runtime.getRuntime().availableProcessors()), true);

    private ThreadPools() {
    }

    public static Executor background() {
        return BACKGROUND;
    }
}
