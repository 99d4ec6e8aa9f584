package unnamed;

import android.content.Context;

import com.meltera.idaas.sdp.service.AppTokenService;
import com.meltera.idaas.sdp.service.busincess.MyBaseHttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Exchanges a token for an app's token at the IdP address that client-init gave
 * (appToken_exchange_addr); the answer's JSON goes to the service as it came.
 */
public class AppTokenTask extends MyBaseHttpHandler {
    public static final String TAG = "atk";

    private final String idToken;
    private final AppTokenService service;

    public AppTokenTask(Context context, String idToken, AppTokenService service) {
        super(context);
        this.idToken = idToken;
        this.service = service;
    }

    public void execute() {
        String url = ConfigReader.getString(getContext(), "app_token_exchange_addr_jzyt_sdp_sdk");
        if (url == null || url.isEmpty()) {
            service.onFail("APP_TOKEN_ERROR", "appToken_exchange_addr is empty");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("client_id", ConfigReader.getString(getContext(), "client_id_jzyt_sdp_sdk"));
        params.put("id_token", idToken);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encodeParameters(params));
        Request request = new Request.Builder().url(url).addHeader("TraceID", String.valueOf(ConfigReader.getTraceId())).post(body).build();
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger3.error(TAG, "app token exchange failed", e);
                service.onFail("NETWORK_ERROR", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (response.code() == 200) {
                    service.onSuccess(text);
                } else {
                    service.onFail(String.valueOf(response.code()), "交换应用令牌失败");
                }
            }
        });
    }
}
