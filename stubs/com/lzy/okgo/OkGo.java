// Stand-in for OkGo (com.lzy.okgo, not served): GET requests run on OkHttp, whose calls can all
// be cancelled at once.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(INSTANCE.client, url);
    }

    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
