/*
 * Stand-in for the UT analytics SDK's page-hit helper (com.ut.mini), which no registry serves: it
 * logs the hits of pages that end, by page name, where the SDK would send them.
 */
package com.ut.mini;

import android.util.Log;

import com.alibaba.ut.page.VirtualPageObject;

public class UTPageHitHelper {
    private static final UTPageHitHelper INSTANCE = new UTPageHitHelper();

    public static UTPageHitHelper getInstance() {
        return INSTANCE;
    }

    public void pageDestroyed(VirtualPageObject page) {
        Log.i("UT", "page destroyed " + page.n);
    }
}
