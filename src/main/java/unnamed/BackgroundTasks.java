/*
 * Runs each given runnable on one shared static TaskExecutor.
 */
package unnamed;

public class BackgroundTasks {
    public static TaskExecutor executor = new TaskExecutor(1, true);
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
