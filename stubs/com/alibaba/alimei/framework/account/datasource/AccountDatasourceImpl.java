/*
 * Stand-in for the host app's mail framework (alimei.framework.account.datasource): the accounts
 * that the mail server has signed in.
 */
package com.alibaba.alimei.framework.account.datasource;

import com.alibaba.alimei.framework.model.UserAccountModel;

import mailserver.MailServer;

public class AccountDatasourceImpl implements AccountDatasource {
    @Override
    public UserAccountModel queryAccountByAccountName(String accountName) {
        return MailServer.account(accountName);
    }
}
