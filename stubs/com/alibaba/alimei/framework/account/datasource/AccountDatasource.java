/*
 * Stand-in for the host app's mail framework (alimei.framework.account.datasource): the signed-in
 * accounts, by name.
 */
package com.alibaba.alimei.framework.account.datasource;

import com.alibaba.alimei.framework.model.UserAccountModel;

public interface AccountDatasource {
    UserAccountModel queryAccountByAccountName(String accountName);
}
