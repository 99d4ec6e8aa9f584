/*
 * Stand-in for the host app's diagnosis module (dingtalk.diagnosis.base), which no registry
 * serves: what the diagnosis report reads of a past app exit (0: not an ANR).
 */
package com.alibaba.android.dingtalk.diagnosis.base;

public interface ANRInfo {
    int getANRType();

    String getTrace();
}
