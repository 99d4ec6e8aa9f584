/*
 * Reports an outcome: a success message, or a failure code with a message.
 */
package com.meltera.idaas.sdp.iservice;

public interface OnServiceCallback {

    void onSuccess(String message);

    void onFail(String code, String message);
}
