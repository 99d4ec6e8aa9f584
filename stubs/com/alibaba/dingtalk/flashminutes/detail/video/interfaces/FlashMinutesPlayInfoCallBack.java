/*
 * Stand-in for the host app's flash-minutes player (detail.video), which is not rebuilt: what it is
 * told when the recording's audio can be played, or cannot.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.interfaces;

import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;

public interface FlashMinutesPlayInfoCallBack {
    void querySuccess(QueryPlayInfo info);

    void queryFail();
}
