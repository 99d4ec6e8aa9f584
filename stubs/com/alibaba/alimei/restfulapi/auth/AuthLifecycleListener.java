/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi.auth): what the client tells as
 * an account's token runs out, is refused, or the account is not signed in.
 */
package com.alibaba.alimei.restfulapi.auth;

import com.alibaba.alimei.restfulapi.RPCListener;

public interface AuthLifecycleListener {
    void onNeedRefreshToken(String accountName, RPCListener<String> listener);

    void onAccountNotLogin(String accountName);

    void onAccessTokenExpired(String accountName);

    void onAccessTokenInvalid(String accountName);

    void onAccessTokenExpired(String accountName, RPCListener<String> listener);

    void onAccessTokenInvalid(String accountName, RPCListener<String> listener);

    void onAccessTokenExpired(int method, String accountName);

    void onAccessTokenInvalid(int method, String accountName);

    void onAccessTokenExpired(int method, String accountName, RPCListener<String> listener);

    void onAccessTokenInvalid(int method, String accountName, RPCListener<String> listener);
}
