/*
 * Stand-in for the host app's conference module data (teleconf.data), which no registry serves:
 * one call of the call log (who called, when, whether the user was the callee, rang, missed it).
 */
package com.alibaba.android.teleconf.data;

public class ConfRecordItem {
    public long callerId;
    /** Seconds since the epoch. */
    public long beginTime;
    public boolean voipCallee;
    public boolean alerted;
    public boolean answered;

    public boolean isVoipCallee() {
        return voipCallee;
    }

    public boolean isAlerted() {
        return alerted;
    }

    public boolean isMissedVoIPCall() {
        return voipCallee && !answered;
    }
}
