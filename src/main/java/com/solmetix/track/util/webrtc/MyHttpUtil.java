package com.solmetix.track.util.webrtc;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.track.entity.WebrtcServerConfig;

import org.json.JSONObject;

/**
 * Process-wide HTTP client for the signalling server; the base URL, peer id and listener are
 * shared by every caller.
 */
public class MyHttpUtil {

    public String tag = "webrtc---Util";

    public String baseUrl = "http://signal.example:19999";

    public static MyHttpUtil instance;

    public String peerId;

    public OnMyhttpListener listener;

    public void setListener(OnMyhttpListener listener) {
        this.listener = listener;
    }

    /**
     * Creation is locked on the class, so concurrent first calls get the same instance.
     */
    public static MyHttpUtil getInstance() {
        synchronized (MyHttpUtil.class) {
            if (instance == null) {
                instance = new MyHttpUtil();
            }
        }
        return instance;
    }

    public WebrtcServerConfig serverConfig;

    public void setServerConfig(WebrtcServerConfig serverConfig) {
        this.serverConfig = serverConfig;
        baseUrl = HttpUtil.host("http://" + serverConfig.getSignalServerIp() + ":" + serverConfig.getSignalServerPort());
    }

    /**
     * 注册
     */
    public void signIn(String params, String userName) {
        // 请求数据
        String url = baseUrl + "/sign_in?" + params;
        // Only onSuccess is overridden, so a failed request never reaches the listener.
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String peersIdStr = response.body();

                // An empty or null body is dropped and the listener is not notified.
                if (TextUtils.isEmpty(peersIdStr)) {
                    return;
                }
                // The answer is this peer's id, then the ids of the peers already signed in, one a line.
                String[] ids = peersIdStr.trim().split("\n");
                peerId = ids[0];
                if (listener != null) {
                    listener.onUserJoined(userName, peerId);
                    for (int i = 1; i < ids.length; i++) {
                        listener.onRemoteUserJoined(ids[i]);
                    }
                }
            }
        });
    }

    /**
     * 注销
     */
    public void signOut() {
        // 请求数据
        String url = baseUrl + "/sign_out?peer_id=" + peerId;
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    public interface OnMyhttpListener {
        public void onUserJoined(String userName, String userId);

        public void onRemoteUserJoined(String userId);

        public void onMessage(JSONObject jsonObject);
    }
}
