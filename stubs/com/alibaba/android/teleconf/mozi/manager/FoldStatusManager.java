/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: follows whether a
 * foldable device is folded; on a device that does not fold there is none (null). The device's
 * fold events come in through setFolded().
 */
package com.alibaba.android.teleconf.mozi.manager;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FoldStatusManager {

    public interface OnFoldStatusChangedListener {
        void onFoldStatusChanged(boolean folded);
    }

    public static volatile boolean deviceFoldable;
    private static final FoldStatusManager INSTANCE = new FoldStatusManager();

    public final List<OnFoldStatusChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean folded;

    public static FoldStatusManager getInstance(IConfSession session) {
        return deviceFoldable ? INSTANCE : null;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
        for (OnFoldStatusChangedListener listener : listeners) {
            listener.onFoldStatusChanged(folded);
        }
    }

    public void addListener(OnFoldStatusChangedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnFoldStatusChangedListener listener) {
        listeners.remove(listener);
    }
}
