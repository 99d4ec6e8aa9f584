/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: the
 * mail server refused a request.
 */
package com.alibaba.alimei.restfulapi.exception;

public class ServiceException extends Exception {
    private final int resultCode;

    public ServiceException(String message) {
        this(-1, message);
    }

    public ServiceException(int resultCode, String message) {
        super(message);
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return getMessage();
    }
}
