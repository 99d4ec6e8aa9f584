/*
 * Callback base whose success, progress and exception handlers do nothing, so subclasses override
 * only the handlers they need.
 */
package unnamed;

import com.alibaba.wukong.Callback;

public abstract class SimpleCallback<T> implements Callback<T> {

    @Override
    public void onSuccess(T data) {}

    @Override
    public void onProgress(T data, int progress) {}

    @Override
    public void onException(String code, String reason) {}
}
