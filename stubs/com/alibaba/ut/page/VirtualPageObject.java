/*
 * Stand-in for the UT analytics SDK's virtual page (com.alibaba.ut.page), which no registry
 * serves: a page shown inside an activity, under its page name n; made, it is listed for its
 * activity in the SDK's registry.
 */
package com.alibaba.ut.page;

import android.app.Activity;

import unnamed.VirtualPageRegistry;

public class VirtualPageObject {
    public final Activity activity;
    public final String n;

    public VirtualPageObject(Activity activity, String pageName) {
        this.activity = activity;
        this.n = pageName;
        VirtualPageRegistry.add(this);
    }
}
