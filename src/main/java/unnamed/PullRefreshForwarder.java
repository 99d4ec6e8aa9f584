/*
 * Listens for pull-to-refresh callbacks and passes each one to an optional delegate. On refresh it
 * first sends a fixed event to the recycler layout.
 */
package unnamed;

import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;
import com.taobao.android.dinamicx.widget.recycler.refresh.TBAbsRefreshHeader;
import com.taobao.android.dinamicx.widget.recycler.refresh.TBSwipeRefreshLayout;

public class PullRefreshForwarder implements TBSwipeRefreshLayout.OnPullRefreshListener {

    public DXRecyclerLayout layout;

    public TBSwipeRefreshLayout.OnPullRefreshListener delegate;

    public DXEvent refreshEvent;

    public PullRefreshForwarder(DXRecyclerLayout layout) {
        // Built once with a fixed id and reused on every refresh.
        refreshEvent = new DXEvent(3436304507723682587L);
        this.layout = layout;
    }

    @Override
    public void onPullDistance(int offset) {
        if(delegate != null) {
            delegate.onPullDistance(offset);
        }
    }

    @Override
    public void onRefresh() {
        if (layout != null) {
            // The layout gets the event before the delegate is told, so the layout's handling runs
            // first.
            layout.H1(refreshEvent);
        }
        if(delegate != null) {
            delegate.onRefresh();
        }
    }

    @Override
    public void onRefreshStateChanged(TBAbsRefreshHeader.RefreshState oldState, TBAbsRefreshHeader.RefreshState newState) {
        if(delegate != null) {
            delegate.onRefreshStateChanged(oldState, newState);
        }
    }

    /**
     * Holds one delegate; a new one replaces the old, and null stops forwarding.
     */
    public void setDelegate(TBSwipeRefreshLayout.OnPullRefreshListener listener) {
        this.delegate = listener;
    }

}
