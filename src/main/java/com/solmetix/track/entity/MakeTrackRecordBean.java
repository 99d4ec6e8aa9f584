/*
 * Wraps one result string, and its getter turns a null result into an empty string.
 */
package com.solmetix.track.entity;

public class MakeTrackRecordBean {


    public MakeTrackRecordBean(String result) {
        this.result = result;
    }

    public String result;

    public String getResult() {
        // A null result becomes ""; any other value, including "", is returned as is.
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
