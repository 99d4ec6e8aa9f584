/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: a session's page
 * layout mode, which the conference page follows. Nine videos at once need a device of at least
 * eight cores.
 */
package com.alibaba.android.teleconf.mozi.setting.data.item;

public class PageLayoutModeSetting {
    private volatile LayoutMode mode;

    public LayoutMode get(LayoutMode defaultMode) {
        LayoutMode current = mode;
        return current == null ? defaultMode : current;
    }

    public void set(LayoutMode mode) {
        this.mode = mode;
    }

    public boolean isNineGridSupported() {
        return Runtime.getRuntime().availableProcessors() >= 8;
    }
}
