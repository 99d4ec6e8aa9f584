/*
 * Stand-in for the host app's mail framework (alimei.framework.model), which no registry serves:
 * a signed-in mail account and its access token.
 */
package com.alibaba.alimei.framework.model;

public class UserAccountModel {
    private final long id;
    public final String accountName;
    public String accessToken;

    public UserAccountModel(long id, String accountName) {
        this.id = id;
        this.accountName = accountName;
    }

    public long getId() {
        return id;
    }
}
