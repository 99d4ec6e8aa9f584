package com.alibaba.android.dingtalk.extension.event;

import android.os.Bundle;

/** Stand-in for the host app's extension API (not rebuilt): takes the host's events. */
public interface EventReceiver {

    void onEvent(String eventName, Bundle bundle);
}
