package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.ut.page.VirtualPageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the host's start sets up: the splash cache from the start preferences, the UT page lifecycle, the fd statistics. */
@RunWith(RobolectricTestRunner.class)
public class HostStartupTest {

    @Test
    public void theSplashCacheFollowsTheStartPreferences() {
        PreferenceStore.getPreferences("PreferenceForAppStart").edit().putString("realm_splash", "{\"splashId\":\"s1\"}").apply();
        SplashCacheNotifier.notifyChanged();
        assertEquals("{\"splashId\":\"s1\"}", SplashCacheNotifier.getRealmSplash());
    }

    @Test
    public void pagesOfADestroyedActivityAreReportedAndDropped() {
        // the host's start initializes once a process; Robolectric keeps the flag from an earlier test's application
        LifecycleInitializer.initialized = false;
        LifecycleInitializer.init(RuntimeEnvironment.getApplication(), "dd_host");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        new VirtualPageObject(controller.get(), "conf_page");
        controller.destroy();
        assertTrue(Stats.EVENTS.contains("conf_page/destroy"));
        assertTrue(VirtualPageRegistry.getPages(controller.get()).isEmpty());
    }

    @Test
    public void fdCountsAreCommittedToTheirRegisteredPoint() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        HolmesFdCountStatistics.FdCountReporter.commitFdCount(3, 4, 120);
        assertEquals("holmes/fd_count_point {holmes_fd_count=4.0, log_selector=, total_fd_count=120.0, trace_fd_count=3.0}",
                statistics.commits.get(statistics.commits.size() - 1));
    }
}
