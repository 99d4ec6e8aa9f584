package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.smartwork.idl.model.PunchEventSimpleModel;
import com.alibaba.android.dingtalk.smartwork.punchevent.idl.model.PunchEventModel;
import com.alibaba.wukong.auth.AuthService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The punch events' statuses of the signed-in user: kept, finished, and dropped once expired. */
@RunWith(RobolectricTestRunner.class)
public class PunchEventStatusManagerTest {

    private static PunchEventModel event(String outerId, long endTime) {
        PunchEventModel model = new PunchEventModel();
        model.outerId = outerId;
        model.bizCode = "attend";
        model.endTime = endTime;
        return model;
    }

    @After
    public void tearDown() {
        AuthService.getInstance().login(0);
    }

    @Test
    public void statusesAreKeptFinishedAndDroppedOnceExpired() {
        long now = System.currentTimeMillis();
        AuthService.getInstance().login(0);
        PunchEventStatusManager manager = new PunchEventStatusManager();
        assertFalse(manager.updateEvents(Collections.singletonList(event("e1", now + 60_000)), true));

        AuthService.getInstance().login(1001);
        assertTrue(manager.updateEvents(Arrays.asList(event("ended", now - 60_000), event("open", now + 60_000), event("done", now + 60_000)), true));
        PunchEventSimpleModel done = new PunchEventSimpleModel();
        done.outerId = "done";
        done.bizCode = "attend";
        assertTrue(manager.finishEvents(Collections.singletonList(done)));

        Map<String, PunchEventModel> shown = new HashMap<>();
        for (String id : new String[]{"open", "done", "unknown"}) {
            shown.put(PunchEventKeys.buildKey(id, "attend"), event(id, now));
        }
        manager.removeFinishedEvents(shown);
        assertEquals(2, shown.size());
        assertFalse(shown.containsKey(PunchEventKeys.buildKey("done", "attend")));

        // A new start reads the stored statuses: the ended event is dropped from memory and storage.
        PunchEventStatusManager restarted = new PunchEventStatusManager();
        restarted.tryLoadData();
        assertEquals(2, restarted.eventStatusMap.size());
        assertEquals("finish", restarted.eventStatusMap.get(PunchEventKeys.buildKey("done", "attend")).status);
        assertEquals(2, restarted.dataSource.queryAll().size());

        assertTrue(restarted.updateEvents(Collections.singletonList(event("open", 0)), false));
        assertEquals(1, restarted.dataSource.queryAll().size());
        AuthService.getInstance().login(1002);
        assertEquals(0, restarted.dataSource.queryAll().size());
    }

    @Test
    public void aKnownEventUpdatedWithoutAnEndTimeIsStoredWithNone() {
        AuthService.getInstance().login(1003);
        PunchEventStatusManager manager = new PunchEventStatusManager();
        assertTrue(manager.updateEvents(Collections.singletonList(event("e1", 5_000)), true));
        PunchEventModel noEnd = event("e1", 0);
        noEnd.endTime = null;
        assertTrue(manager.updateEvents(Collections.singletonList(noEnd), true));
        assertEquals(0, manager.eventStatusMap.get(PunchEventKeys.buildKey("e1", "attend")).endTime);
    }
}
