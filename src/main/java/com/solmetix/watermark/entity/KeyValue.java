package com.solmetix.watermark.entity;

/**
 * A pen of a segment (bar_patrol statistics): its key and name.
 */
public class KeyValue {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
