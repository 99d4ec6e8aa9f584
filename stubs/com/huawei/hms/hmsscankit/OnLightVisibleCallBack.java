package com.huawei.hms.hmsscankit;

/**
 * Stand-in for Huawei ScanKit (see RemoteView): told when the torch button should be offered.
 */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
