/*
 * Shared HTTP helper base: it holds an optional Android Context, turns a string map into JSON
 * object text, and lazily builds one process-wide OkHttp client. The client sits in a static
 * volatile field and is created with double-checked locking on the class, so every instance and
 * thread gets the first client built and later calls reuse it. That client uses a TLS socket
 * factory whose trust decisions come from SdpTrustManager and host checks from SdpVerifier, with a
 * 3 s connect timeout and 10 s read and write timeouts.
 */
package com.meltera.idaas.sdp.service.busincess;

import android.content.Context;

import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient;
import com.meltera.idaas.sdp.service.UrlService;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;


import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger3;
import unnamed.SdpTrustManager;
import unnamed.SdpVerifier;

public class MyBaseHttpHandler implements UrlService {

    public Context context;
    public static final String LOG_TAG = "MyBaseHttpHandler";


    public MyBaseHttpHandler() {
    }

    public Context getContext() {
        return context;
    }

    public MyBaseHttpHandler(Context context) {
        this.context = context;
    }


    /**
     * @param params
     * @return enCodeParam
     */
    public String encodeParameters(Map<String, String> params) {
        StringBuilder buffer = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject();
            // Each map entry becomes one JSON member; a JSONException from put makes the method
            // return null rather than partial text.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            buffer.append(jsonObject);
        } catch (JSONException e) {
            Logger3.error(LOG_TAG, "encodeParameters: JSONException:" + e);
            return null;
        }
        return buffer.toString();
    }

    public volatile static okhttp3.OkHttpClient httpClient;

    /**
     * Returns null if the TLS context cannot be obtained or initialised, and getHttpClient passes
     * that result straight to the builder.
     */
    public static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager[] tm = {new SdpTrustManager()};
            sslContext.init(null, tm, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            Logger3.debug(LOG_TAG, "createSSLSocketFactory: JSONException:" + e);
            return null;
        }
    }


    public okhttp3.OkHttpClient getHttpClient() {
        // Fast path without locking; the volatile field makes a client published by another thread
        // visible here.
        if (httpClient != null) {
            return httpClient;
        }

        synchronized (MyBaseHttpHandler.class) {
            // Checked again under the class lock so two threads that both passed the first check
            // build only one client.
            if (httpClient != null) {
                return httpClient;
            }
            okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            builder.connectTimeout(3, TimeUnit.SECONDS);
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(10, TimeUnit.SECONDS);
            builder.sslSocketFactory(createSslSocketFactory(), new SdpTrustManager());
            builder.hostnameVerifier(new SdpVerifier());
            httpClient = OkHttpClient.Builder.build(builder);
        }
        return httpClient;
    }
}
