/*
 * Stand-in for the host app's security AOP wrapper of OkHttp's client builder, which no registry
 * serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.okhttp3;

public final class OkHttpClient {

    private OkHttpClient() {
    }

    public static final class Builder {

        private Builder() {
        }

        public static okhttp3.OkHttpClient build(okhttp3.OkHttpClient.Builder builder) {
            return builder.build();
        }
    }
}
