package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.rimet.realm.config.model.EntRealmSplashModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.ut.page.VirtualPageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** What the host's start sets up: the splash cache from the start preferences, the UT page lifecycle, the fd statistics; the exclusive realm's splash. */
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

    @Test
    public void aRealmOrgShowsItsFirstSplashInTimeWithMediaAndOtherOrgsShowNone() {
        System.setProperty("host.realmOrgs", "100");
        try {
            long now = System.currentTimeMillis();
            RealmSplashManager manager = RealmSplashManager.getInstance();
            manager.saveSplash(100, Arrays.asList(splash("over", now - 2000, now - 1000, "@m0"),
                    splash("noMedia", now - 1000, now + 60000, null), splash("on", now - 1000, now + 60000, "@m1"),
                    splash("later", now - 1000, now + 60000, "@m2")));
            manager.selectRealmSplash(100);
            assertEquals(100, manager.getRealmSplashOrg());
            assertFalse(manager.splashDownloader.getLocalPath(100, "on", "@m1").isEmpty());
            assertEquals("on", manager.getRealmSplash().splashId);
            manager.selectRealmSplash(200);
            assertEquals(0, manager.getRealmSplashOrg());
        } finally {
            System.clearProperty("host.realmOrgs");
        }
    }

    private static EntRealmSplashModel splash(String id, long start, long end, String mediaId) {
        EntRealmSplashModel splash = new EntRealmSplashModel();
        splash.splashId = id;
        splash.startTime = start;
        splash.endTime = end;
        splash.mediaId = mediaId;
        return splash;
    }
}
