/*
 * Cookie store limited to the API host. Requests there carry the saved mmcc cookie and the access
 * token from UserSession, and responses from there update both. The access_token cookie is kept in
 * UserSession as its string form, while mmcc lives only in this instance's field, so a new
 * ApiCookieJar starts without it.
 */
package com.solmetix.common.http;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmetix.common.http.util.HttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import unnamed.UserSession;

/**
 * 类描述 ：网络接口请求的CookieJar
 */
public final class ApiCookieJar implements CookieJar {

    /**
     * Read once at class initialization, so later base URL changes do not alter which host gets
     * cookies.
     */
    private final static Uri API_URI = Uri.parse(HttpUtil.getBaseUrl());

    private final static String NAME_AUTH = "access_token";
    private final static String NAME_MMCC = "mmcc";

    private Cookie mImageCodeCookie;

    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>(2);

        // 只为接口主机携带Cookie
        if (!url.host().equals(API_URI.getHost())) return Collections.emptyList();

        if (mImageCodeCookie != null) cookies.add(mImageCodeCookie);

        String token = UserSession.getInstance().getAccessToken();

        if (!TextUtils.isEmpty(token)) {
            // The token holds a saved access_token cookie string, which Cookie.parse turns back
            // into a cookie for this URL.
            cookies.add(Cookie.parse(url, token));
        }

        return cookies;
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        if (CollectionUtils.isEmpty(cookies)) return;
        if (!url.host().equals(API_URI.getHost())) return;

        // Every cookie of a response is examined.
        for (Cookie cookie : cookies) {

        // 按Cookie名称分别保存
        switch (cookie.name()) {
            case NAME_AUTH:
                UserSession.getInstance().setAccessToken(cookie.toString());
                break;
            case NAME_MMCC:
                mImageCodeCookie = cookie;
                break;
        }

        cookie.toString();
        }
    }
}
