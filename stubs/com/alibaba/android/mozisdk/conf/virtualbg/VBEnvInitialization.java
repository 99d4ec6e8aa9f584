/*
 * Stand-in for the host app's conference SDK (mozisdk.conf.virtualbg), not rebuilt: the virtual
 * background's environment, its model directory in the app's files.
 */
package com.alibaba.android.mozisdk.conf.virtualbg;

import android.content.Context;

import java.io.File;

public class VBEnvInitialization {
    private final Context context;

    public VBEnvInitialization(Context context) {
        this.context = context;
    }

    /** Makes the model directory; false when it cannot be had. */
    public boolean prepare() {
        File dir = new File(context.getFilesDir(), "virtual_bg_model");
        return dir.isDirectory() || dir.mkdirs();
    }
}
