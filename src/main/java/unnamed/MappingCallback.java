/*
 * Adapts a callback of V into a callback of T: progress and success values pass through convert
 * before they reach the delegate, and exceptions pass unchanged. With a null delegate, every event
 * is dropped and convert is never called.
 */
package unnamed;

import com.alibaba.wukong.Callback;

public abstract class MappingCallback<T, V> implements Callback<T> {

    public Callback<V> delegate;

    public MappingCallback(Callback<V> callback) {
        this.delegate = callback;
    }

    public abstract V convert(T obj);

    @Override
    public void onException(String code, String reason) {
        if (this.delegate != null) {
            this.delegate.onException(code, reason);
        }
    }

    @Override
    public void onProgress(T obj, int progress) {
        if (this.delegate != null) {
            this.delegate.onProgress(convert(obj), progress);
        }
    }

    @Override
    public void onSuccess(T obj) {
        if (this.delegate != null) {
            this.delegate.onSuccess(convert(obj));
        }
    }
}
