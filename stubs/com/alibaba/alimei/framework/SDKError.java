/*
 * Stand-in for the host app's mail framework (alimei.framework), which no registry serves: the
 * SDK's own errors.
 */
package com.alibaba.alimei.framework;

public enum SDKError {
    AccountNotLogin
}
