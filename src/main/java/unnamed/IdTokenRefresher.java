/*
 * Sends a refresh-token grant to a token endpoint and reports the outcome to the UserAuthService
 * given at construction. The host, port and client id come from ConfigReader. refreshIdToken
 * builds the URL with its query parameters and posts an empty JSON body with TraceID and devid
 * headers through the base handler's OkHttpClient, then returns at once. The callback later runs
 * on an OkHttp thread. A 200 response hands the raw body to onSuccess. Other status codes,
 * transport failures and body-read errors call onFail with a code string and a message. The
 * elapsed time since the call was made is logged on every path.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.meltera.idaas.sdp.service.UserAuthService;
import com.meltera.idaas.sdp.service.busincess.MyBaseHttpHandler;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class IdTokenRefresher extends MyBaseHttpHandler {
    public static final String TAG = "zte";

    public String refreshToken;

    public String traceId;

    public String deviceId;

    public UserAuthService userAuthService;

    public IdTokenRefresher(Context context, String refreshToken, String traceId, String deviceId, UserAuthService userAuthService) {
        super(context);
        this.refreshToken = refreshToken;
        this.traceId = traceId;
        this.deviceId = deviceId;
        this.userAuthService = userAuthService;
    }

    public void refreshIdToken() {
        String tokenPath = "/public/api/application/plugin_sdp_user/oidc/token";
        String scheme = "https://";
        String portSeparator = ":";
        String url = scheme + ConfigReader.getString(getContext(), "sdp_server_ip_jzyt_sdp_sdk") + portSeparator + ConfigReader.getString(getContext(), "sdp_server_port_jzyt_sdp_sdk") + tokenPath;
        String queryStart = "?";
        String clientIdKey = "client_id_jzyt_sdp_sdk";
        // The client id is appended as read and is not URL-encoded.
        String url2 = url + queryStart + "client_id=" + ConfigReader.getString(getContext(), clientIdKey);
        StringBuilder sb = new StringBuilder();
        sb.append(url2);
        sb.append("&grant_type=refresh_token&refresh_token=");
        // Only the token is escaped, so a token holding '&' or '=' cannot split into extra query
        // parameters.
        sb.append(Uri.encode(this.refreshToken));
        String requestUrl = sb.toString();
        // All grant parameters travel in the query string; the body is whatever encodeParameters
        // produces for an empty map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encodeParameters(new HashMap<>()));
        OkHttpClient httpClient = getHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        Headers.Builder headersBuilder = new Headers.Builder();
        // traceId and deviceId must be non-null, because OkHttp's header builder rejects null
        // values.
        headersBuilder.add("TraceID", this.traceId);
        headersBuilder.add("devid", this.deviceId);
        // The start time is captured before enqueueing, and each callback subtracts it to log the
        // round trip in milliseconds.
        Date date = new Date();
        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException exception) {
                Logger3.info(IdTokenRefresher.TAG, "called url [app-refresh-idtoken]  onFailure 耗时:[" + (new Date().getTime() - date.getTime()) + "ms]");
                // The request URL carries the refresh token, so only the endpoint label is logged.
                Object[] args = {"app-refresh-idtoken", exception.getMessage()};
                Logger3.exception(IdTokenRefresher.TAG, String.format("call url [%s] failed, e = [%s]", args), exception);
                // Transport failures reach the service under the fixed code "NETWORK_ERROR" with
                // the exception's message.
                IdTokenRefresher.this.userAuthService.onFail("NETWORK_ERROR", exception.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String tag = IdTokenRefresher.TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("called url [app-refresh-idtoken]  onResponse 耗时:[");
                sb.append(new Date().getTime() - date.getTime());
                sb.append("ms]");
                Logger3.info(tag, sb.toString());
                int code = response.code();
                try {
                    // The body is read before the status is checked, so an error body can be
                    // logged. string() consumes the stream, so it is read only this once.
                    String responseBody = response.body().string();
                    if (code == 200) {
                        IdTokenRefresher.this.userAuthService.onSuccess(responseBody);
                    } else {
                        String format = String.format("onResponse error result:%s", new Object[]{responseBody});
                        String errorTag = IdTokenRefresher.TAG;
                        Logger3.error(errorTag, format);
                        UserAuthService service = IdTokenRefresher.this.userAuthService;
                        StringBuilder codeText = new StringBuilder();
                        codeText.append("");
                        // The status becomes the failure code, so 401 is reported as "401",
                        // together with a fixed message.
                        codeText.append(code);
                        service.onFail(codeText.toString(), "IDaaS服务器获取刷新应用token发生错误");
                    }
                } catch (IOException readException) {
                    // The request URL carries the refresh token, so only the endpoint label is logged.
                    Object[] args = {"app-refresh-idtoken", readException.getMessage()};
                    String failureMessage = String.format("call url [%s] failed, e = [%s]", args);
                    String failureTag = IdTokenRefresher.TAG;
                    Logger3.exception(failureTag, failureMessage, readException);
                    IdTokenRefresher.this.userAuthService.onFail("NETWORK_ERROR", readException.getMessage());
                }
            }
        };
        // enqueue is asynchronous: this method returns before any service callback fires, and
        // callers learn the result only through userAuthService.
        httpClient.newCall(requestBuilder.url(requestUrl).headers(headersBuilder.build()).post(body).build()).enqueue(callback);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor for the service a given refresher reports to.
     */
    public static UserAuthService getUserAuthService(IdTokenRefresher refresher) {
        return refresher.userAuthService;
    }
}
