/*
 * Stand-in for the host app's cloud-space module (cspacebase.space), which no registry serves:
 * opens a file in the cloud desktop (WuYing). The cloud desktop is not rebuilt: the open is an
 * intent with the file's ids, and the listener hears that it started.
 */
package com.alibaba.dingtalk.cspacebase.space;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.WuYingOpenParams;

public class SpaceInterface {
    public static final String ACTION_WUYING = "com.alibaba.dingtalk.cspace.OPEN_BY_WUYING";

    private static final SpaceInterface INSTANCE = new SpaceInterface();

    public static SpaceInterface getInstance() {
        return INSTANCE;
    }

    public void openByWuYing(Context context, WuYingOpenParams params, ApiEventListener<Void> listener) {
        if (params.spaceId == null || params.fileId == null) {
            listener.onException("400", "no file");
            return;
        }
        context.startActivity(new Intent(ACTION_WUYING).putExtra("space_id", params.spaceId)
                .putExtra("file_id", params.fileId)
                .putExtra("source", params.source == null ? null : params.source.source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        listener.onDataReceived(null);
    }
}
