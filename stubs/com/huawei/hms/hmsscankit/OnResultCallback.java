package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for Huawei ScanKit (see RemoteView): receives the codes found.
 */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
