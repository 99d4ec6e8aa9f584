package unnamed;

/** The outcome of a step: whether it succeeded, and its data. */
public class Result2<T> {
    public boolean success;
    public T data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(T data) {
        this.data = data;
    }
}
