package unnamed;

/** A background task of the mail module: its name and its work (true when done). */
public abstract class BaseTask {
    public abstract String getTaskName();

    public abstract boolean execute();
}
