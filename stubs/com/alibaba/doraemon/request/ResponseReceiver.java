/*
 * Stand-in for the host app's request library (com.alibaba.doraemon.request): the receiver of a
 * request's start, progress and end.
 */
package com.alibaba.doraemon.request;

public interface ResponseReceiver {
    void onRequestStarted(Request request);

    void onProgressChange(Request request, long current, long total);

    void onRequestFinsh(Request request, Response response);
}
