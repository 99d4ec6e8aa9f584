package unnamed;

import com.alibaba.wukong.Callback;

import java.util.concurrent.Executor;

/**
 * An IM task whose data comes from one RPC: the call runs on the executor and its result reaches
 * the caller's callback on the main thread.
 */
public abstract class AsyncRpcTask<V, T> extends AsyncLoadTask<V, T> {

    public AsyncRpcTask(Callback<? super T> callback, boolean callbackOnUiThread, Executor executor) {
        super(callback, callbackOnUiThread, executor);
    }

    @Override
    public void fetch(V params, Callback<T> callback) {
        onExecuteRpc(params, callback);
    }

    public abstract void onExecuteRpc(V param, Callback<T> callback);
}
