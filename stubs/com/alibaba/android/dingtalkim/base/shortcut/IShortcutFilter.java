/*
 * Stand-in for the host app's IM module (dingtalkim.base.shortcut), which no registry serves: a
 * filter that decides whether a chat shortcut item is offered.
 */
package com.alibaba.android.dingtalkim.base.shortcut;

public interface IShortcutFilter<T> {
    long getItemId();

    boolean isItemAvailable();
}
