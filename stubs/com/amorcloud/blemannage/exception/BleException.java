package com.amorcloud.blemannage.exception;

/**
 * Stand-in for the amorcloud BLE library's failure report (see unnamed.ix0): a code and a text.
 */
public class BleException extends Exception {
    private final int code;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
