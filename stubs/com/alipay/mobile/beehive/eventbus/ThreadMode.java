// Stand-in for the host's beehive event bus (com.alipay.mobile.beehive.eventbus): the thread that
// a subscriber is called on.
package com.alipay.mobile.beehive.eventbus;

public enum ThreadMode {
    CURRENT, UI, BACKGROUND
}
