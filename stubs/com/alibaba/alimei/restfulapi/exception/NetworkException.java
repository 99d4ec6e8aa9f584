/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: the
 * mail server could not be reached.
 */
package com.alibaba.alimei.restfulapi.exception;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
