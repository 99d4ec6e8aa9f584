/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi.auth), which no registry serves:
 * refreshes an account's access token at the mail server and keeps it on the account.
 */
package com.alibaba.alimei.restfulapi.auth;

import com.alibaba.alimei.framework.model.UserAccountModel;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.service.RpcCallback;

import mailserver.MailServer;

public class AuthProvider {
    public static final AuthProvider INSTANCE = new AuthProvider();

    @SuppressWarnings("unchecked")
    public void refreshToken(boolean background, String accountName, boolean force, RpcCallback callback) {
        UserAccountModel account = MailServer.account(accountName);
        try {
            String token = MailServer.refreshToken(accountName);
            account.accessToken = token;
            callback.onSuccess(token);
            callback.onPostExecute(token);
        } catch (ServiceException e) {
            callback.onServiceException(e);
        }
    }
}
