package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.belrovia.wealth.ls.event.LSEventBus;
import com.belrovia.wealth.ls.exposer.ExposerForest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The small holders and helpers that nothing in the tree calls, each through its own rule. */
public class LeftoverHelpersTest {

    @Test
    public void lsEventBusDeliversToSubscribersOfTheName() {
        List<Object> got = new ArrayList<>();
        IEventSubscriber subscriber = (name, data) -> got.add(name + "=" + data);
        LSEventBus.INSTANCE.registerEvent(subscriber, ThreadMode.CURRENT, "refresh");
        LSEventBus.INSTANCE.postEvent(new EventMessage("refresh", 1));
        LSEventBus.INSTANCE.postEvent(new EventMessage("other", 2));
        LSEventBus.INSTANCE.postEvent(null);
        LSEventBus.INSTANCE.unregisterEvent(subscriber);
        LSEventBus.INSTANCE.postEvent(new EventMessage("refresh", 3));
        assertEquals(Arrays.asList("refresh=1"), got);
    }

    @Test
    public void exposerForestKeepsOneManagerAnId() {
        assertTrue(ExposerForest.INSTANCE.registerExposerTree("feed", null));
        assertFalse(ExposerForest.INSTANCE.registerExposerTree("feed", null));
        ExposerForest.INSTANCE.release("feed");
        assertNull(ExposerForest.INSTANCE.get("feed"));
    }

    @Test
    public void circularDequeGrowsAndKeepsOrderAcrossTheWrap() {
        CircularArrayDeque deque = new CircularArrayDeque(2);
        QueuedItem a = new QueuedItem();
        QueuedItem b = new QueuedItem();
        QueuedItem c = new QueuedItem();
        deque.addLast(a);
        deque.addLast(b);
        deque.removeFirst();
        deque.addLast(c);
        deque.addLast(a);
        assertEquals(3, deque.size);
        assertSame(b, deque.getAt(0));
        assertSame(c, deque.getAt(1));
        assertSame(a, deque.getAt(2));
    }

    @Test
    public void segmentListMergesOnlyContiguousRunsOfOneKind() {
        SegmentList list = SegmentList.create();
        list.append(Arrays.asList(Segment.create(1, 0, 5)));
        list.append(Arrays.asList(Segment.create(1, 5, 3), Segment.create(2, 8, 1)));
        list.append(Arrays.asList(Segment.create(2, 10, 1)));
        assertEquals(3, list.getItems().size());
        assertEquals(8, list.getItems().get(0).getLength());
    }

    @Test
    public void taskStatesCompareWithoutTimestamp() {
        TaskState one = new TaskState();
        one.taskId = "t";
        one.state = 3;
        one.subState = 3;
        TaskState two = new TaskState();
        two.taskId = "t";
        two.state = 3;
        two.subState = 3;
        two.timestamp = 99;
        assertTrue(TaskState.isSameState(one, two));
        assertTrue(one.isFinishedAll());
        two.subState = 1;
        assertFalse(TaskState.isSameState(one, two));
    }

    @Test
    public void pairEqualityFollowsItsMembers() {
        Pair2<String, Integer> pair = new Pair2<>("a", null);
        assertEquals(new Pair2<>("a", null), pair);
        pair.setSecond(1);
        assertFalse(pair.equals(new Pair2<>("a", null)));
    }

    @Test
    public void pushFragmentsKeepTheirRules() {
        try {
            new NamedValue(null, "v");
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
            // a pair needs its name
        }
        assertEquals("v", new NamedValue("k", "v").b());
        assertFalse(Result.failure(new com.meizu.cloud.pushsdk.c.b.a_2(500, "down")).isSuccess());
        assertTrue(Result.success("ok").isSuccess());
    }
}
