/*
 * Stand-in for the host app's conference app (moziapp.extra), which is not rebuilt: who is told
 * when the member that everyone watches changes.
 */
package com.alibaba.android.moziapp.extra;

import unnamed.AllWatchState;

public interface AllWatchListener {
    void onAllWatchChange(AllWatchState oldState, AllWatchState newState);
}
