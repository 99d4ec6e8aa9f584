/*
 * Stand-in for the cloud-space server behind the host app's cloud-space SDK, which can't be had:
 * keeps the files uploaded to each space in memory and answers lookups from them, asynchronously,
 * on the main thread.
 */
package com.alibaba.alimei.cspace;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CSpaceServer {

    private static final Map<String, DentryModel> DENTRIES = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CSpaceServer() {
    }

    public static synchronized void upload(DentryModel dentry) {
        DENTRIES.put(dentry.spaceId + "/" + dentry.id, dentry);
    }

    /**
     * The dentries of the given keys ("spaceId/dentryId") that exist, in the order asked; an
     * unknown key fails the whole lookup with code "404".
     */
    public static void getDentries(final List<String> keys, final Callback<List<DentryModel>> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<DentryModel> found = new ArrayList<>();
                synchronized (CSpaceServer.class) {
                    for (String key : keys) {
                        DentryModel dentry = DENTRIES.get(key);
                        if (dentry == null) {
                            callback.onException("404", "dentry not found: " + key);
                            return;
                        }
                        found.add(dentry);
                    }
                }
                callback.onSuccess(found);
            }
        });
    }
}
