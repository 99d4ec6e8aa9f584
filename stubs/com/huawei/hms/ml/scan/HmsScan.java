package com.huawei.hms.ml.scan;

/**
 * Stand-in for Huawei ScanKit's scan result (see RemoteView): the text that a code holds.
 */
public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
