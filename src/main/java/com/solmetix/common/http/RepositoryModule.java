/*
 * Builds the networking stack: an OkHttp client with a cookie jar, an interceptor, fixed timeouts,
 * redirect following and an optional custom SSL factory. That client is wrapped in a Retrofit that
 * uses Gson for bodies and RxJava call adapters that run calls on the io scheduler. Each
 * provideRetrofit variant builds a fresh client with a new BaseInterceptor and a new ApiCookieJar,
 * so no in-memory cookie state is shared between Retrofit instances.
 */
package com.solmetix.common.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient;
import com.solmetix.common.http.interceptor.BaseInterceptor;
import com.solmetix.common.http.source.DataSource;
import com.solmetix.common.http.source.local.LocalDataSource;
import com.solmetix.common.http.source.remote.RemoteDataSource;
import com.solmetix.common.http.util.HttpUtil;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.schedulers.Schedulers;

/**
 * 类描述 ：构建网络请求必要的module
 */

public abstract class RepositoryModule {

    public abstract DataSource provideRemoteDataSource(RemoteDataSource remoteDataSource);

    public abstract DataSource provideLocalDataSource(LocalDataSource localDataSource);

    public static okhttp3.OkHttpClient provideOkHttpClient(@NonNull Context context,
                                                           @NonNull Interceptor interceptor, @NonNull ApiCookieJar cookieJar) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                /** 使用自定义的Cookie管理器 */
                .cookieJar(cookieJar)
                /** 添加拦截器 */
                .addInterceptor(interceptor);

        // Connect waits up to 25 seconds, read and write up to 35 seconds each, and both HTTP and
        // HTTPS redirects are followed.
        builder
                /** 设置超时时间 */
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(35, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS)
                /** 设置重连及重定向 */
                .followRedirects(true)
                .followSslRedirects(true);

        /** 为builder配置HTTPS */
        SSLSocketFactory sslSocketFactory = SSLSocketClient.INSTANCE.getNoSSLv3SocketFactory();
        // When the factory is null, the builder keeps the platform default SSL setup; otherwise
        // the factory is installed with its matching trust manager.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, SSLSocketClient.INSTANCE.getX509TrustManager());
        }
        // The configured builder is built through the imported wrapper's static build method
        // instead of builder.build().
        return OkHttpClient.Builder.build(builder);

    }

    //构建请求
    public static Retrofit provideRetrofit(@NonNull Context context) {

        /** 通过设置的参数,创建okhttp3对象 */
        okhttp3.OkHttpClient httpClient = provideOkHttpClient(context, new BaseInterceptor(), new
                ApiCookieJar());
        /** 创建Retrofit对象 */
        Retrofit retrofit = new Retrofit.Builder()
                /** 设置基类URL */
                .baseUrl(HttpUtil.getBaseUrl())
                /** 设置okhttp3对象 */
                .client(httpClient)
                /** 设置RxJava支持 */
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                /** 支持Gson */
                .addConverterFactory(GsonConverterFactory.create())
                /** 得到Retrofit对象 */
                .build();

        // Each call returns a new Retrofit with its own client and cookie jar, using the HttpUtil
        // base URL read at call time.
        return retrofit;
    }

    //构建请求
    public static Retrofit provideTrackRetrofit(@NonNull Context context) {

        /** 通过设置的参数,创建okhttp3对象 */
        okhttp3.OkHttpClient httpClient = provideOkHttpClient(context, new BaseInterceptor(), new
                ApiCookieJar());
        /** 创建Retrofit对象 */
        Retrofit retrofit = new Retrofit.Builder()
                /** 设置基类URL */
                .baseUrl(HttpUtil.getBaseUrl())
                /** 设置okhttp3对象 */
                .client(httpClient)
                /** 设置RxJava支持 */
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                /** 支持Gson */
                .addConverterFactory(GsonConverterFactory.create())
                /** 得到Retrofit对象 */
                .build();

        // Configured exactly like provideRetrofit(Context), so both target the same base URL.
        return retrofit;
    }

    public static Retrofit provideRetrofit(@NonNull Context context, String baseUrl) {

        // Null or empty base URLs are rejected before any client is built; Retrofit.Builder also
        // rejects a base URL whose path does not end in a slash.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("please let HttpUtil.setsBaseUrl() " +
                    "in application first");
        }

        /** 通过设置的参数,创建okhttp3对象 */
        okhttp3.OkHttpClient httpClient = provideOkHttpClient(context, new BaseInterceptor(), new
                ApiCookieJar());
        /** 创建Retrofit对象 */
        Retrofit retrofit = new Retrofit.Builder()
                /** 设置基类URL */
                .baseUrl(baseUrl)
                /** 设置okhttp3对象 */
                .client(httpClient)
                /** 设置RxJava支持 */
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                /** 支持Gson */
                .addConverterFactory(GsonConverterFactory.create())
                /** 得到Retrofit对象 */
                .build();

        // The ApiCookieJar only sends and saves cookies for the host of the HttpUtil base URL, so
        // when baseUrl names another host, no cookies travel with these requests.
        return retrofit;
    }
}
