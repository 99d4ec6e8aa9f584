/*
 * Stand-in for the host app's live module (dingtalk.live.ui.mcs.linkmic), which is not rebuilt: the
 * link-mic client of a live stream, which shares this device's screen.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.mozisdk.utils.DDCallback;

public interface ILinkMicClientInterface {
    boolean isAnyoneElseScreencasting();

    void startScreencast(Activity activity, Intent captureResult, DDCallback<Object> callback);

    void stopScreencast();
}
