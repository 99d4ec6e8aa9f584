/*
 * Stand-in for the DinamicX engine's pull-to-refresh layout (com.taobao.android.dinamicx), which no
 * registry serves: it tells its listener how far the list is pulled, the header's state changes and
 * the refresh once the user lets go past the header.
 */
package com.taobao.android.dinamicx.widget.recycler.refresh;

public class TBSwipeRefreshLayout {
    public interface OnPullRefreshListener {
        void onPullDistance(int distance);

        void onRefresh();

        void onRefreshStateChanged(TBAbsRefreshHeader.RefreshState oldState, TBAbsRefreshHeader.RefreshState newState);
    }

    private OnPullRefreshListener listener;
    private TBAbsRefreshHeader.RefreshState state = TBAbsRefreshHeader.RefreshState.NONE;
    public int headerHeight = 100;

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    private void setState(TBAbsRefreshHeader.RefreshState newState) {
        if (newState != state && listener != null) {
            listener.onRefreshStateChanged(state, newState);
        }
        state = newState;
    }

    /** The user pulls the list down by the distance. */
    public void pull(int distance) {
        if (listener != null) {
            listener.onPullDistance(distance);
        }
        setState(distance >= headerHeight ? TBAbsRefreshHeader.RefreshState.RELEASE_TO_REFRESH : TBAbsRefreshHeader.RefreshState.PULL_TO_REFRESH);
    }

    /** The user lets go: past the header the list refreshes. */
    public void release() {
        if (state == TBAbsRefreshHeader.RefreshState.RELEASE_TO_REFRESH) {
            setState(TBAbsRefreshHeader.RefreshState.REFRESHING);
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            setState(TBAbsRefreshHeader.RefreshState.NONE);
        }
    }
}
