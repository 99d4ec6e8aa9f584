/*
 * Stand-in for the host app's feed module (dingtalk.feedscore.idl.objects), which no registry
 * serves: a post topic and its state (0: open).
 */
package com.alibaba.android.dingtalk.feedscore.idl.objects;

public class SNPostTopicObject {
    public int state;

    public int getState() {
        return state;
    }
}
