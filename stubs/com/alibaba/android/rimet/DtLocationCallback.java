/*
 * Stand-in for the host app's location callback (com.alibaba.android.rimet), which is not rebuilt:
 * what a location service hands a position to.
 */
package com.alibaba.android.rimet;

public interface DtLocationCallback {
}
