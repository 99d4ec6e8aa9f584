/*
 * Stand-in for the host app's conference SDK pushes (mozisdk.mozi.idl.push), not rebuilt: tells a
 * push that came before (the sync channel may deliver one again), by its message id, among the
 * last 200 seen.
 */
package com.alibaba.android.mozisdk.mozi.idl.push;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Iterator;

public class DuplicateMessageFilter {
    private static final int KEEP = 200;
    private final LinkedHashSet<String> seen = new LinkedHashSet<>();

    public DuplicateMessageFilter(Context context) {
    }

    public synchronized boolean isDuplicate(String messageId) {
        if (messageId == null) {
            return false;
        }
        if (!seen.add(messageId)) {
            return true;
        }
        if (seen.size() > KEEP) {
            Iterator<String> oldest = seen.iterator();
            oldest.next();
            oldest.remove();
        }
        return false;
    }
}
