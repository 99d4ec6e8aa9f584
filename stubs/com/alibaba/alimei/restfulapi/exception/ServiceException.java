/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: the
 * mail server refused a request.
 */
package com.alibaba.alimei.restfulapi.exception;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
