package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.laiwang.idl.client.BaseRequestHandler;
import com.laiwang.idl.service.ResultError;

/**
 * The request handler of an RPC whose result a caller's listener takes in another form: the result
 * goes through convertDo, an error through as its code and reason.
 */
public abstract class ApiResultConverter<A, B> extends BaseRequestHandler<A> {
    public final ApiEventListener<B> listener;

    public ApiResultConverter(ApiEventListener<B> listener) {
        this.listener = listener;
    }

    public abstract B convertDo(A data);

    @Override
    public void onSuccess(A result) {
        if (listener != null) {
            listener.onDataReceived(convertDo(result));
        }
    }

    @Override
    public void caught(ResultError error, Throwable throwable) {
        if (listener != null) {
            listener.onException(error == null ? null : error.code,
                    error != null ? error.reason : throwable == null ? null : throwable.getMessage());
        }
    }
}
