// Stand-in for the Meizu push SDK's network error (com.meizu.cloud.pushsdk.c.b.a, not served),
// which unnamed/Result carries: an exception with the failed request's code.
package com.meizu.cloud.pushsdk.c.b;

public class a_2 extends Exception {
    private final int errorCode;

    public a_2(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
