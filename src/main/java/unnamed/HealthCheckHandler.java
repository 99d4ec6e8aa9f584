/*
 * Sends an asynchronous GET to a health-check endpoint built from two configuration values and
 * reports the outcome through a service callback. The constructor stores the caller's callback or
 * a logging-only default, so the response handlers never see a null callback. OkHttp runs the
 * handlers on its own thread. HTTP 200 passes the body to onSuccess. A transport error, an
 * unreadable body or any other status goes to onFail with the same error code.
 */
package unnamed;

import android.content.Context;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.service.busincess.MyBaseHttpHandler;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HealthCheckHandler extends MyBaseHttpHandler {
    public static final String TAG = "bo7";

    public OnServiceCallback callback;

    public HealthCheckHandler(final Context context, OnServiceCallback callback) {
        super(context);
        this.callback = withDefaultCallback(callback);
    }

    public void checkHealth() {
        String api =  "https://" + ConfigReader.getValue(getContext(), "sdp_server_ip_jzyt_sdp_sdk") +
                ":" + ConfigReader.getValue(getContext(), "sdp_server_port_jzyt_sdp_sdk") +
                "/sdp/api/healthcheck";

        Logger3.debug(TAG, "called url [health-check][GET]:" + api);
        final OkHttpClient client = getHttpClient();
        Request r = new Request.Builder().url(api).get().build();
        // This is captured before enqueueing so that every handler can log the round-trip time in
        // milliseconds.
        final Date startTime = new Date();
        client.newCall(r).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Logger3.warn(getTag(), "called url [health-check]  onFailure 耗时:["
                        + (new Date().getTime() - startTime.getTime()) + "ms]");
                getCallback(HealthCheckHandler.this).onFail("HELTH_CHECK_ERROR", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                Logger3.info(getTag(), "called url [health-check] onResponse 耗时:["
                        + (new Date().getTime() - startTime.getTime()) + "ms]");
                int code = response.code();
                String resultJson = null;
                try {
                    // The body is read before the status is checked, so a read error is reported
                    // as a failure even on 200. The return prevents a second callback.
                    resultJson = response.body().string();
                } catch (IOException e) {
                    Logger3.error(getTag(), "called url [health-check]  onFailure 耗时:["
                            + (new Date().getTime() - startTime.getTime()) + "ms]", e);
                    getCallback(HealthCheckHandler.this).onFail("HELTH_CHECK_ERROR", e.getMessage());
                    return;
                }
                if (code == 200) {
                    getCallback(HealthCheckHandler.this).onSuccess(resultJson);
                } else {
                    Logger3.warn(getTag(), "called url [health-check] onResponse err:code=" + code);
                    // Statuses such as 404 or 500 put the numeric code into the failure message.
                    getCallback(HealthCheckHandler.this).onFail("HELTH_CHECK_ERROR", "健康检查失败,code:" + code);
                }
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The anonymous OkHttp callback uses this static accessor to reach the handler's callback.
     */
    public static OnServiceCallback getCallback(HealthCheckHandler handler) {
        return handler.callback;
    }
    
    public final OnServiceCallback withDefaultCallback(OnServiceCallback callback) {
        return callback != null ? callback : new OnServiceCallback() {

            @Override
            public void onFail(String errorCode, String errors) {
                Logger3.debug(getTag(), "onFail() called with: errorCode = [" + errorCode + "], errors = [" + errors + "]");
            }

            @Override
            public void onSuccess(String result) {
                Logger3.debug(getTag(), "onSuccess() called with: result = [" + result + "]");
            }
        };
    }

}
