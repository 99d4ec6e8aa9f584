// Stand-in for OkGo (com.lzy.okgo, not served): one GET request, answered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest {
    private final OkHttpClient client;
    private final String url;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    if (ok) {
                        callback.onSuccess(new Response<>(body, null));
                    } else {
                        callback.onError(new Response<>(body, new IOException("HTTP " + response.code())));
                    }
                });
            }
        });
    }
}
