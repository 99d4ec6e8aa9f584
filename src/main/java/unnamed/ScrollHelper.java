package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hooks around a layout manager's vertical scroll: a fling that runs into the list's edge is
 * stopped there instead of being swallowed by the list.
 */
public final class ScrollHelper {
    private ScrollHelper() {}

    /** Whether a fling of the list is still running before this scroll step. */
    public static boolean prepareScroll(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING;
    }

    /** Stops the running fling once a step of it could not be taken whole. */
    public static void finishScroll(RecyclerView recyclerView, int dy, int consumed, boolean scrollerNotFinished) {
        if (recyclerView != null && scrollerNotFinished && consumed != dy) {
            recyclerView.stopScroll();
        }
    }

    /** The part of dy that the list did not scroll. */
    public static int unconsumedDelta(RecyclerView recyclerView, int dy, int consumed) {
        return dy - consumed;
    }
}
