/*
 * Stand-in for Huawei AppGallery's log adaptor (com.huawei.appgallery.log), which no registry
 * serves: it hands each line on to Android's log.
 */
package com.huawei.appgallery.log;

import android.util.Log;

public class LogAdaptor {

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
