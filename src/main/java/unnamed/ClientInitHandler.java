/*
 * Fetches the client-init JSON document from the SDP server at the host and port stored in
 * ConfigReader, then copies its fields into ConfigReader storage and the SdpManager singleton.
 * requestRefreshInterval issues a blocking GET and keeps only the refreshIdtokenInterval entry of
 * the extendFields array; any I/O or JSON error propagates to its caller. requestClientInit sends
 * the same GET asynchronously. On HTTP 200 it stores each recognized field, then hands the raw
 * body to the callback field, which only the three-argument constructor assigns. Failures in that
 * path reach the callback as onFail with a code string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.service.busincess.MyBaseHttpHandler;
import com.meltera.idaas.sdp.utils.LogType;

import java.io.IOException;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientInitHandler extends MyBaseHttpHandler {

    public static final String TAG = "rd2";
    /**
     * Receives the outcome of requestClientInit; when assigned by the three-argument constructor
     * it passes through resolveCallback and so is never null.
     */
    public OnServiceCallback callback;
    /**
     * Tags the Logger3 calls made by requestClientInit; requestRefreshInterval logs without it.
     */
    public LogType.BaseCode logType;

    public ClientInitHandler(Context context, LogType.BaseCode logType, OnServiceCallback callback) {
        super(context);
        this.callback = resolveCallback(callback);
        this.logType = logType;
    }

    /**
     * Leaves callback unassigned; of the two requests only requestClientInit reads that field.
     */
    public ClientInitHandler(Context context, LogType.BaseCode logType) {
        super(context);
        this.logType = logType;
    }

    /**
     * Returns the given callback unchanged, or for null a replacement that only logs, so the
     * response path can call onSuccess and onFail without null checks.
     */
    public final OnServiceCallback resolveCallback(OnServiceCallback callback) {
        if (callback == null) {
            callback = new OnServiceCallback() {
                @Override
                public void onSuccess(String result) {
                    // The result carries the client secret, so it is not logged
                    Logger3.info(TAG, "onSuccess() called");
                }

                @Override
                public void onFail(String errorCode, String errors) {
                    // Failures are logged with their code and message, and nothing else happens.
                    Logger3.info(TAG, "onFail() called with: errorCode = [" + errorCode + "], errors = [" + errors + "]");
                }
            };
        }
        return callback;
    }

    //初始化第一次请求刷新间隔时间
    public void requestRefreshInterval() throws IOException, JSONException {
        String sdpBaseUrl = "https://" + ConfigReader.getString(getContext(), "sdp_server_ip_jzyt_sdp_sdk") + ":" + ConfigReader.getString(getContext(), "sdp_server_port_jzyt_sdp_sdk") + "/sdp/api/client-init";
        Logger3.debug(TAG, "called url [client-init][GET]:" + sdpBaseUrl);
        OkHttpClient httpClient = getHttpClient();
        Request request = new Request.Builder().url(sdpBaseUrl).get().build();
        // execute() blocks the calling thread, and Android rejects network I/O on the main thread,
        // so this must run on a worker thread. The HTTP status is not checked: whatever body comes
        // back is parsed, and a non-JSON body makes the JSONObject constructor throw JSONException
        // to the caller.
        final String body = httpClient.newCall(request).execute().body().string();
        final JSONObject object = new JSONObject(body);
        // getJSONArray throws JSONException when extendFields is absent or not an array, and that
        // exception also propagates.
        final JSONArray extendFields = object.getJSONArray("extendFields");

        // The key match ignores case, and the first match ends the method; getLong also accepts a
        // numeric string, so a value of "300" is stored as 300L.
        for (int i = 0; i < extendFields.length(); i++) {
            JSONObject item = extendFields.getJSONObject(i);
            if ("refreshIdtokenInterval".equalsIgnoreCase(item.getString("key"))) {
                long value = item.getLong("value");
                Logger3.info(TAG, "refreshIdtokenInterval " + value);
                ConfigReader.putLong(getContext(), "refresh_idtoken_interval", value);
                return;
            }
        }
        // Reached only when no entry matched; the stored refresh_idtoken_interval keeps its
        // previous value.
        Logger3.info(TAG, "refreshIdtokenInterval is null ");
    }

    public void requestClientInit() {
        String sdpBaseUrl = "https://" + ConfigReader.getString(getContext(), "sdp_server_ip_jzyt_sdp_sdk") + ":" + ConfigReader.getString(getContext(), "sdp_server_port_jzyt_sdp_sdk") + "/sdp/api/client-init";
        Logger3.log(TAG, logType, "called url [client-init][GET]:" + sdpBaseUrl);
        OkHttpClient httpClient = getHttpClient();
        Request request = new Request.Builder().url(sdpBaseUrl).get().build();
        // Taken before enqueue so that the response log can report the round-trip time.
        final Date startTime = new Date();

        // enqueue returns at once, and OkHttp invokes onFailure or onResponse on its own worker
        // thread, so the callback methods run off the caller's thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger3.error(TAG, logType, "onFailure  called with: call = ["
                        + call.request().url() + "], e = ["
                        + e.getMessage() + "]", e);
                // Transport errors such as a refused connection or a timeout surface as code
                // NETWORK_ERROR with the exception message.
                callback.onFail("NETWORK_ERROR", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                Date endTime = new Date();
                // Elapsed time is endTime minus startTime in milliseconds; for example, 1700 -
                // 1250 logs 450ms.
                Logger3.log(TAG, logType, "called url [client-init] onResponse 耗时:[" + (endTime.getTime() - startTime.getTime()) + "ms]");
                int httpCode = response.code();
                final String body;
                // The body is read before the status check so that the non-200 branch can log it;
                // a read failure is reported exactly like a transport failure and ends the
                // callback.
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    Logger3.error(TAG, logType, "onFailure response body, e = [" + e.getMessage() + "]", e);
                    callback.onFail("NETWORK_ERROR", e.getMessage());
                    return;
                }
                // Only 200 counts as success; any other code, including other 2xx codes, goes to
                // onFail with the code as text, so 204 becomes "204".
                if (httpCode == 200) {
                    // An empty 200 body skips every parsing block below and still reaches
                    // onSuccess with nothing stored.
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final JSONArray extendFields = object.getJSONArray("extendFields");

                            // The whole raw response is handed to SdpManager before individual
                            // fields are picked out.
                            SdpManager.getInstance().setServerKeyString(body);
                            // Reset to -1 so that a response without refreshIdtokenInterval clears
                            // any earlier interval. The reset runs only after extendFields has
                            // parsed, so a body lacking that array leaves the old value in place.
                            ConfigReader.putLong(getContext(), "refresh_idtoken_interval", -1L);

                            if (extendFields != null && extendFields.length() > 0) {
                                for (int i = 0; i < extendFields.length(); i++) {
                                    JSONObject item = extendFields.getJSONObject(i);
                                    // getUserTokenUrl and getUserTokenAuthUrl write the same
                                    // setting, so if both appear the later array entry wins.
                                    if ("getUserTokenUrl".equalsIgnoreCase(item.getString("key"))) {
                                        String value = item.getString("value");
                                        ConfigReader.putString(getContext(), "idp_user_token_url_jzyt_sdp_sdk", value);
                                    } else if ("getUserTokenAuthUrl".equalsIgnoreCase(item.getString("key"))) {
                                        String value = item.getString("value");
                                        ConfigReader.putString(getContext(), "idp_user_token_url_jzyt_sdp_sdk", value);
                                    } else if ("userAuthAddr".equalsIgnoreCase(item.getString("key"))) {
                                        String value = item.getString("value");
                                        ConfigReader.putString(getContext(), "idp_user_auth_addr_jzyt_sdp_sdk", value);
                                    } else if ("enterpriseAuthId".equalsIgnoreCase(item.getString("key"))) {
                                        String value = item.getString("value");
                                        ConfigReader.putString(getContext(), "ENTERPRISE_AUTH_ID", value);
                                    } else if ("refreshIdtokenInterval".equalsIgnoreCase(item.getString("key"))) {
                                        // getLong throws when the value is not numeric, which ends
                                        // the loop; entries before it stay stored and later ones
                                        // are skipped.
                                        long value = item.getLong("value");
                                        Logger3.info(TAG, "refreshIdtokenInterval " + value);
                                        ConfigReader.putLong(getContext(), "refresh_idtoken_interval", value);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure here is only logged; the top-level fields below are
                            // still processed because each has its own try block.
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getJSONArray(\"extendFields\") e:", e);
                        }
                    }

                    // contains is a textual pre-check on the raw body. Each block parses the body
                    // again and catches its own JSONException, so one missing or mistyped field
                    // does not stop the others. If the text appears only inside some other value,
                    // getString throws and the block just logs.
                    if (!TextUtils.isEmpty(body) && body.contains("appToken_exchange_addr")) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final String value = object.getString("appToken_exchange_addr");
                            ConfigReader.putString(getContext(), "app_token_exchange_addr_jzyt_sdp_sdk", value);
                        } catch (JSONException e) {
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getString(\"appToken_exchange_addr\") e:", e);
                        }
                    }
                    // Port and protocol type share one try block: when sdp_protocol_type is
                    // missing, the port is already set on SdpManager but the protocol type is not.
                    if (!TextUtils.isEmpty(body) && body.contains("spa_communication_port")) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final String value = object.getString("spa_communication_port");
                            SdpManager.getInstance().setSpaCommunicationPort(value);
                            final JSONObject protocolType = object.getJSONObject("sdp_protocol_type");
                            // Read as an int for SdpManager here; a non-numeric agent throws and
                            // is logged.
                            int agent = protocolType.getInt("agent");
                            SdpManager.getInstance().setProtocolType(agent);
                        } catch (JSONException e) {
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getString(\"spa_communication_port\") e:", e);
                        }
                    }
                    if (!TextUtils.isEmpty(body) && body.contains("public_key")) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final String value = object.getString("public_key");
                            ConfigReader.putString(getContext(), "public_key_jzyt_sdp_sdk", value);
                        } catch (JSONException e) {
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getString(\"public_key\") e:", e);
                        }
                    }
                    if (!TextUtils.isEmpty(body) && body.contains("client_id")) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final String value = object.getString("client_id");
                            ConfigReader.putString(getContext(), "client_id_jzyt_sdp_sdk", value);
                        } catch (JSONException e) {
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getString(\"client_id\") e:", e);
                        }
                    }
                    if (!TextUtils.isEmpty(body) && body.contains("client_secret")) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final String value = object.getString("client_secret");
                            ConfigReader.putString(getContext(), "client_secret_jzyt_sdp_sdk", value);
                        } catch (JSONException e) {
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getString(\"client_secret\") e:", e);
                        }
                    }
                    if (!TextUtils.isEmpty(body) && body.contains("sdp_protocol_type")) {
                        try {
                            final JSONObject object = new JSONObject(body);
                            final JSONObject protocolType = object.getJSONObject("sdp_protocol_type");
                            // The same agent is read again, as a string, for ConfigReader;
                            // getString converts a number to its text, so 2 becomes "2".
                            String agent = protocolType.getString("agent");
                            ConfigReader.putString(getContext(), "agent_jzyt_sdp_sdk", agent);
                        } catch (JSONException e) {
                            Logger3.error(TAG, logType, "onResponse: jsonObject.getString(\"client_secret\") e:", e);
                        }
                    }
                    // onSuccess receives the raw body regardless of which fields were stored or
                    // failed to parse.
                    callback.onSuccess(body);
                } else {
                    Logger3.error(TAG, logType, "onFailure response body:" + body, null);
                    // The status code is passed as the error code string, and the body stays only
                    // in the log.
                    callback.onFail("" + httpCode, "SDP服务器错误");
                }
            }
        });
    }
}
