/*
 * Stand-in for the host app's mail common library (alimei.emailcommon): a mail account's
 * settings, by its address.
 */
package com.alibaba.alimei.emailcommon;

public class Account {
    public final String email;

    public Account(String email) {
        this.email = email;
    }
}
