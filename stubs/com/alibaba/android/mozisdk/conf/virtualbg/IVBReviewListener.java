/*
 * Stand-in for the host app's conference SDK (mozisdk.conf.virtualbg): told the result of the
 * security review of a custom background.
 */
package com.alibaba.android.mozisdk.conf.virtualbg;

public interface IVBReviewListener {
    void onReviewResult(String name, boolean passed);
}
