/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: the
 * contact service of one account on the mail server (mailserver.MailServer), answered at once.
 */
package com.alibaba.alimei.restfulapi.service;

import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.response.data.itemssync.SyncRecentedContactResult;

import mailserver.MailServer;

public class RpcContactService {
    private final String accountName;

    public RpcContactService(String accountName) {
        this.accountName = accountName;
    }

    public void syncRecentedContact(String syncKey, int limit, RpcCallback<SyncRecentedContactResult> callback) {
        SyncRecentedContactResult result;
        try {
            result = MailServer.syncRecentContacts(accountName, syncKey, limit);
        } catch (IllegalArgumentException e) {
            callback.onServiceException(new ServiceException(e.getMessage()));
            return;
        }
        callback.onSuccess(result);
        callback.onPostExecute(result);
    }
}
