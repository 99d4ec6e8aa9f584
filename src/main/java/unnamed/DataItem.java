package unnamed;

/** One item of a batch operation, with its state. */
public class DataItem {
    public long id;
    public int state;
}
