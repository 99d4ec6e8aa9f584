package com.amorcloud.blemannage.data;

/**
 * Stand-in for the amorcloud BLE library's scan state (see unnamed.ix0).
 */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
