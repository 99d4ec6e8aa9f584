/*
 * Pairs an int count, cnt, with the string FOutBatch; cnt stays 0 when never set.
 */
package com.solmetix.entity;

public class BirthCount {
    private int cnt;
    private String FOutBatch;

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public String getFOutBatch() {
        return FOutBatch;
    }

    public void setFOutBatch(String FOutBatch) {
        this.FOutBatch = FOutBatch;
    }
}
