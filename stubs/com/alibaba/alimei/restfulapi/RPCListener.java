/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi): the result of a call, or its
 * error code and message.
 */
package com.alibaba.alimei.restfulapi;

public interface RPCListener<T> {
    void onSuccess(T result);

    void onException(int code, String message);
}
