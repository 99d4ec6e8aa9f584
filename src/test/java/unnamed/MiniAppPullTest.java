package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.lightapp.runtime.pull.IMiniProgramProvider.DataType;
import com.alibaba.wukong.auth.AuthService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The conversation list's pull-down of mini apps: "add to my apps" from an app's menu, and the local cache behind it. */
@RunWith(RobolectricTestRunner.class)
public class MiniAppPullTest {

    private static MiniAppBean app(String id, String name) {
        MiniAppBean bean = new MiniAppBean();
        bean.appId = id;
        bean.name = name;
        return bean;
    }

    private static List<String> ids(List<MiniAppBean> beans) {
        List<String> ids = new ArrayList<>();
        for (MiniAppBean bean : beans) {
            ids.add(bean.appId);
        }
        return ids;
    }

    @After
    public void tearDown() {
        AuthService.getInstance().login(0);
    }

    @Test
    public void addToMyAppsStoresTheAppAndTellsTheUser() throws Exception {
        AuthService.getInstance().login(501);
        MiniAppAddMenuItem item = new MiniAppAddMenuItem(app("3012", "Herd report"));
        assertEquals("添加到我的应用", item.getMenuName().toString());
        item.onClick();
        assertTrue(EventTracker.getInstance().events.contains("click:dt_convlist_pulldown_miniapp_add{appid=3012, name=Herd report}"));
        long end = System.currentTimeMillis() + 60_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("已添加到我的应用", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("3012"), ids(new PullLocalHelper().readAll(DataType.MINE)));
    }

    @Test
    public void theCacheKeepsEachUsersAppsNewestFirst() {
        AuthService.getInstance().login(601);
        PullLocalHelper cache = new PullLocalHelper();
        assertTrue(cache.isCacheEmpty());
        assertTrue(cache.writeOne(app("a", "A"), DataType.MINE));
        assertTrue(cache.writeOne(app("b", "B"), DataType.MINE));
        assertTrue(cache.writeOne(app("a", "A2"), DataType.MINE));
        assertFalse(cache.writeOne(app("", "none"), DataType.MINE));
        assertTrue(cache.writeOne(app("r", "R"), DataType.RECENT));
        assertEquals(Arrays.asList("a", "b"), ids(cache.readAll(DataType.MINE)));
        assertEquals("A2", cache.readAll(DataType.MINE).get(0).name);
        assertTrue(cache.containsAppId("b", DataType.MINE));
        assertFalse(cache.containsAppId("b", DataType.RECENT));

        // Another user signed in sees none of them; back again, the first user's apps are there.
        AuthService.getInstance().login(602);
        assertTrue(cache.readAll(DataType.MINE).isEmpty());
        AuthService.getInstance().login(601);
        assertEquals(Arrays.asList("a", "b"), ids(cache.readAll(DataType.MINE)));

        assertTrue(cache.removeOne(app("a", "A"), DataType.MINE));
        assertEquals(Arrays.asList("b"), ids(cache.readAll(DataType.MINE)));
        cache.doClearCache(DataType.RECENT, null);
        assertTrue(cache.readAll(DataType.RECENT).isEmpty());
        assertEquals(Arrays.asList("b"), ids(cache.readAll(DataType.MINE)));
        try {
            cache.readAll(DataType.FLUSH);
            throw new AssertionError("no flush list");
        } catch (IllegalArgumentException expected) {
        }
        assertTrue(cache.flush_writeEntry("pull_flush", "f1".getBytes()));
        assertEquals("f1", cache.flush_readValue("pull_flush"));
    }
}
