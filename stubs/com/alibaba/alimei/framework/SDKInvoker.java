/*
 * Stand-in for the host app's mail framework (alimei.framework): the host's side that signs an
 * account in again.
 */
package com.alibaba.alimei.framework;

public interface SDKInvoker {
    void handleAccountShouldRelogin(String accountName);
}
