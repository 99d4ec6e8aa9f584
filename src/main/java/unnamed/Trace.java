package unnamed;

/** One timed section of the IM database log. */
public class Trace {
    public final String name;
    public final long startMs = System.currentTimeMillis();

    public Trace(String name) {
        this.name = name;
    }
}
