/*
 * Wraps an outcome as either a value or an error. isSuccess tests only that error is null, so
 * failure(null) also reports success, with a null value.
 */
package unnamed;

public class Result<T> {

    public final com.meizu.cloud.pushsdk.c.b.a_2 error;
    public final T value;
    public ResultCallback callback;

    public Result(com.meizu.cloud.pushsdk.c.b.a_2 error) {
        this.value = null;
        this.error = error;
    }

    /**
     * A success may carry a null value.
     */
    public Result(T value) {
        this.value = value;
        this.error = null;
    }

    public static <T> Result<T> failure(com.meizu.cloud.pushsdk.c.b.a_2 error) {
        return new Result<>(error);
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(value);
    }

    public T getValue() {
        return value;
    }

    public void setCallback(ResultCallback callback){
        this.callback = callback;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public com.meizu.cloud.pushsdk.c.b.a_2 getError() {
        return error;
    }
}
