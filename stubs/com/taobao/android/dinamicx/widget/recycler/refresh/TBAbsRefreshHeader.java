/*
 * Stand-in for the DinamicX engine's pull-to-refresh header (com.taobao.android.dinamicx), which no
 * registry serves: its states.
 */
package com.taobao.android.dinamicx.widget.recycler.refresh;

public abstract class TBAbsRefreshHeader {
    public enum RefreshState {
        NONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, PREPARE_TO_SECOND_FLOOR, SECOND_FLOOR_START, SECOND_FLOOR_END
    }
}
