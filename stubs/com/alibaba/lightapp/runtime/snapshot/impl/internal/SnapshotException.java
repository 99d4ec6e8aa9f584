/*
 * Stand-in for the host app's light-app runtime page snapshots
 * (lightapp.runtime.snapshot.impl.internal), which no registry serves: a snapshot failure with its
 * code.
 */
package com.alibaba.lightapp.runtime.snapshot.impl.internal;

import com.alibaba.doraemon.utils.CommonUtils;

public class SnapshotException extends Exception {
    public final int code;

    public SnapshotException(int code, String message) {
        super(message);
        this.code = code;
    }

    public static SnapshotException newException(int code, String... parts) {
        return new SnapshotException(code, CommonUtils.getAppendString((Object[]) parts));
    }
}
