package unnamed;

import com.alibaba.android.teleconf.mozi.statistics.ITrackFragment;

/**
 * Tracks a page's entries and leaves under its page name.
 */
public class PageTracker {
    public final ITrackFragment page;

    public PageTracker(ITrackFragment page) {
        this.page = page;
    }

    public void trackPageEnter() {
        Stats.trackEvent(page.getPageName(), "enter");
    }

    public void trackPageLeave() {
        Stats.trackEvent(page.getPageName(), "leave");
    }

    /** A page that ended with its activity, by its page id. */
    public static void onPageDestroyed(String pageId) {
        Stats.trackEvent(pageId, "destroy");
    }
}
