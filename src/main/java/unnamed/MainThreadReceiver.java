/*
 * Wraps another ResponseReceiver and forwards every event to it through the handler from
 * MainThreadPoster, instead of calling it on the current thread. For a finished request with a
 * non-empty body, the body is parsed as JSON and the delegate gets an ApiResponse2 carrying
 * errcode, errmsg and a success flag. When parsing fails or there is no body, the original
 * response is forwarded unchanged.
 */
package unnamed;

import com.alibaba.doraemon.request.Request;
import com.alibaba.doraemon.request.Response;
import com.alibaba.doraemon.request.ResponseReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主线程分发器
 * 
 * 功能：确保所有回调在主线程执行
 */
public class MainThreadReceiver implements ResponseReceiver {
    public final ResponseReceiver delegate;

    public MainThreadReceiver(ResponseReceiver delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onRequestFinsh(Request request, Response response) {
        // 💡 实际处理：解析JSONObject
        if (null != response && null != response.getResponseBody() && response.getResponseBody().length() > 0) {
            try {
                byte[] bytes = response.getResponseBody().toBytes();
                // Decodes with the platform default charset.
                String jsonStr = new String(bytes);
                final JSONObject jsonObject = new JSONObject(jsonStr);
                // optInt gives 0 when errcode is missing or not a number, so a body like
                // {"data":1} counts as success, while {"errcode":40001} gives success false.
                final int errcode = jsonObject.optInt("errcode");
                final String errmsg = jsonObject.optString("errmsg");
                final boolean success = errcode == 0;
                MainThreadPoster.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 将错误码、错误信息和成功标志包装进 ApiResponse2 传给 delegate
                        if (delegate != null) {
                            delegate.onRequestFinsh(request, new ApiResponse2(errcode, errmsg, success));
                        }
                    }
                });

                // Stops here so the fallback post below does not also deliver the raw response.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MainThreadPoster.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onRequestFinsh(request, response);
                }
            }
        });
    }

    @Override
    public void onProgressChange(final Request request, final long current, final long total) {
        MainThreadPoster.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onProgressChange(request, current, total);
                }
            }
        });
    }

    @Override
    public void onRequestStarted(final Request request) {
        MainThreadPoster.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onRequestStarted(request);
                }
            }
        });
    }
}
