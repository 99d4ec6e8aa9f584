package unnamed;

/** The answer of a flash-minutes query: the data, or the failure. */
public abstract class QueryCallback<T> {
    public abstract void onLoadSuccess(T data);

    public abstract void onException(String errCode, String errMsg, Throwable throwable);
}
