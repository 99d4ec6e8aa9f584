/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: the
 * mail server's services for an account.
 */
package com.alibaba.alimei.restfulapi;

import com.alibaba.alimei.restfulapi.auth.AuthProvider;
import com.alibaba.alimei.restfulapi.service.RpcContactService;

public final class AlimeiResfulApi {
    private AlimeiResfulApi() {
    }

    public static RpcContactService getContactService(String accountName, boolean background) {
        return new RpcContactService(accountName);
    }

    public static AuthProvider getAuthProvider() {
        return AuthProvider.INSTANCE;
    }
}
