/*
 * Callback that reports an outcome, either a failure with error type and message or a success
 * message.
 */
package com.meltera.idaas.sdp.service.busincess.vpn;

public interface SDPCallback {

    void onFail(String errorType, String msg);

    void onSuccess(String msg);
}
