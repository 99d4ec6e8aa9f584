/*
 * Fetches user tokens over HTTP and reports each outcome to the UserAuthService given at
 * construction. requestAuthToken builds a signed POST URL from config values, the user name, the
 * corp id and the current time, then sends it asynchronously with OkHttp. It passes the raw body
 * to onSuccess on HTTP 200 and calls onFail with a code and message otherwise. loadAppToken
 * instead asks SdpManager for an app token and adds display_name and user_name to the returned
 * JSON before passing it on. OkHttp's enqueue callbacks run on its background dispatcher threads,
 * so authService must tolerate calls off the main thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.meltera.idaas.sdp.service.AppTokenService;
import com.meltera.idaas.sdp.service.UserAuthService;
import com.meltera.idaas.sdp.service.busincess.MyBaseHttpHandler;
import com.meltera.idaas.sdp.utils.LogType;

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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAuthTokenHandler extends MyBaseHttpHandler {
    public static final String TAG = "aui";
    public String corpId;
    public String username;
    public String traceId;
    public String devId;
    public String enterpriseAuthId;
    /**
     * Receives the outcome of requestAuthToken and loadAppToken through onSuccess or onFail.
     */
    public UserAuthService authService;
    public String appId;
    public String appSecret;
    public String displayName;

    public UserAuthTokenHandler(Context context, String username, String corpId, String appId, String appSecret,
                                String displayName, String enterpriseAuthId, String traceId, String devId, UserAuthService authService) {
        super(context);

        this.username = username;
        this.corpId = corpId;
        this.enterpriseAuthId = enterpriseAuthId;
        this.authService = authService;
        this.devId = devId;
        this.traceId = traceId;
        this.appId = appId;
        this.appSecret = appSecret;
        this.displayName = displayName;
    }

    /**
     * 获取auth token
     */
    public void requestAuthToken() {
        StringBuilder urlBuff = new StringBuilder();
        // Host, port and client id come from ConfigReader keys. username and corpId go into the
        // query string percent-encoded.
        urlBuff.append("https://" + ConfigReader.getValue(getContext(), "sdp_server_ip_jzyt_sdp_sdk") + ":"
                + ConfigReader.getValue(getContext(), "sdp_server_port_jzyt_sdp_sdk")
                + "/public/api/application/plugin_sdp_user/oidc/token");
        urlBuff.append("?client_id=" + ConfigReader.getValue(getContext(), "client_id_jzyt_sdp_sdk"));
        urlBuff.append("&grant_type=user_name_sign");
        urlBuff.append("&username=" + Uri.encode(username));
        urlBuff.append("&corpid=" + Uri.encode(this.corpId));
        // time is the current epoch milliseconds; the same string is sent in the URL and signed
        // together with the username, so the two must match.
        String time = String.valueOf(new Date().getTime());
        urlBuff.append("&time=" + time);
        String sign;
        try {
            // A signing failure reports code 1 and returns before any request is built or sent.
            sign = DomainSignUtils.signWithHmac(this.username, time);
        } catch (Exception e) {
            Log.e(TAG, "initParams() signUsernameWithTime e:" + e);
            authService.onFail("1", "签名失败：" + e);
            return;
        }
        urlBuff.append("&sign=" + sign);
        urlBuff.append("&enterpriseAuthId=").append(enterpriseAuthId);
        Logger.log(TAG, LogType.LoginCode.user_auth, "auth url:" + urlBuff);
        // The POST body is whatever encodeParameters makes of an empty map; all of the request
        // data travels in the query string.
        String content = this.encodeParameters(new HashMap<>());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient httpClient = this.getHttpClient();
        RequestBody body = RequestBody.create(JSON, content);
        // The TraceID and devid headers carry the ids given at construction; OkHttp's
        // Headers.Builder.add rejects a null value, so both must be set.
        Headers headerBuilder = new Headers.Builder().add("TraceID", this.traceId).add("devid", this.devId).build();
        Request requestUrl = new Request.Builder().url(urlBuff.toString()).headers(headerBuilder).post(body).build();
        // startTime is captured just before enqueue, so the response log shows the round-trip time
        // in milliseconds.
        Date startTime = new Date();
        httpClient.newCall(requestUrl).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Logger.logError(TAG, LogType.LoginCode.user_auth, "user auth failed:", e);
                authService.onFail("NETWORK_ERROR", e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) {
                Date responseTime = new Date();
                long totalTime = responseTime.getTime() - startTime.getTime();
                Logger.log(TAG, LogType.LoginCode.user_auth, "called url ["
                        + "app-idtoken-new" + "]  onResponse 耗时:[" + totalTime + "ms]");
                int code = response.code();
                String respText = "";
                try {
                    // A response body can be read only once; a read failure is reported as
                    // NETWORK_ERROR, the same code used for a transport failure.
                    respText = response.body().string();
                } catch (IOException e) {
                    Logger.logError(TAG, LogType.LoginCode.user_auth,
                            "call url [" + call.request().url() + "] failed, e = [" + e.getMessage() + "]", e);
                    authService.onFail("NETWORK_ERROR", e.getMessage());
                    return;
                }
                // Only 200 counts as success; any other status, including other 2xx codes, goes to
                // the failure branch with the status as the error code.
                if (code == 200) {
                    authService.onSuccess(respText);
                } else {
                    Logger.logError(TAG, LogType.LoginCode.user_auth,
                            "onResponse error result:" + respText, null);
                    // A body containing validateUsername error at an index above 0 is reported as
                    // user not found; any other body gets the generic user authentication failed
                    // message.
                    if (respText.indexOf("validateUsername error") > 0) {
                        authService.onFail(code + "", "用户不存在");
                    } else {
                        authService.onFail(code + "", "用户认证失败");
                    }
                }
            }
        });
    }

    /**
     * Requests an app token for appId through SdpManager. The result must parse as a JSON object,
     * and display_name and user_name are then put into it, overwriting those keys; a null value
     * removes the key instead. A result that does not parse is logged and reported as
     * USER_AUTH_ERROR.
     */
    public void loadAppToken() {
        SdpManager.getInstance().requestAppToken(appId, new AppTokenService() {
            @Override
            public void onSuccess(String result) {
                JSONObject ret;
                try {
                    ret = new JSONObject(result);
                    ret.put("display_name", displayName);
                    ret.put("user_name", username);
                } catch (JSONException e) {
                    Logger.logException(TAG, "loadAppTokenNew error", e);
                    authService.onFail("USER_AUTH_ERROR", "用户认证失败");
                    return;
                }
                authService.onSuccess(ret.toString());
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Failures are passed on with SdpManager's code and message unchanged.
                authService.onFail(errCode, errMsg);
            }
        });
    }


}
