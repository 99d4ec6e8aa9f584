/*
 * Stand-in for the host app's request library (com.alibaba.doraemon.request), which no registry
 * serves: a request, by its URL.
 */
package com.alibaba.doraemon.request;

public class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
