/*
 * Stand-in for the host app's base library file scan (dingtalkbase.filescan.match), which no
 * registry serves: decides whether a scanned file name is one the scan looks for.
 */
package com.alibaba.android.dingtalkbase.filescan.match;

public interface INameMatcher {
    boolean isMatch(String name);
}
