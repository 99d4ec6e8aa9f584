package unnamed;

/** Starts work on a new thread named for the module that asks. */
public final class NamedThreads {
    private final String name;

    private NamedThreads(String name) {
        this.name = name;
    }

    public static NamedThreads of(String name) {
        return new NamedThreads(name);
    }

    public Thread start(Runnable task) {
        Thread thread = new Thread(task, name);
        thread.start();
        return thread;
    }
}
