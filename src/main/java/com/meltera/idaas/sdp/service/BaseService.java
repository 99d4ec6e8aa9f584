/*
 * Two-method callback contract: onFail carries an error type and message, and onSuccess carries a
 * message.
 */
package com.meltera.idaas.sdp.service;

public interface BaseService {

    void onFail(String errorType, String msg);

    void onSuccess(String msg);

}
