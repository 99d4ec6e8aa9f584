/*
 * Stand-in for the host app's enterprise configuration (com.alibaba.android.rimet.biz.enterprise),
 * which is not rebuilt: a handler of one configuration topic. The host takes a handler whose
 * compile() holds, starts it, and hands it each payload of its topic.
 */
package com.alibaba.android.rimet.biz.enterprise.config;

public interface ConfigTopicHandler {
    boolean compile();

    void handle(String payload);

    void start();
}
