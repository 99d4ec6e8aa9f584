package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed pool of worker threads; with daemon set they do not keep the process alive.
 */
public class TaskExecutor implements Executor {
    private final ThreadPoolExecutor pool;

    public TaskExecutor(int threads, boolean daemon) {
        pool = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "TaskExecutor");
                    thread.setDaemon(daemon);
                    return thread;
                });
    }

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
