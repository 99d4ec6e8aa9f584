/*
 * Stand-in for the host app's mail framework (alimei.framework.exception), which no registry
 * serves: a failure of the mail SDK, from its own error or from the mail server's.
 */
package com.alibaba.alimei.framework.exception;

import com.alibaba.alimei.framework.SDKError;

public class AlimeiSdkException extends Exception {
    public final SDKError sdkError;

    private AlimeiSdkException(String message, SDKError sdkError, Throwable cause) {
        super(message, cause);
        this.sdkError = sdkError;
    }

    public static AlimeiSdkException buildSdkException(SDKError error) {
        return new AlimeiSdkException(error.name(), error, null);
    }

    public static AlimeiSdkException buildSdkException(Exception cause) {
        return new AlimeiSdkException(cause.getMessage(), null, cause);
    }
}
