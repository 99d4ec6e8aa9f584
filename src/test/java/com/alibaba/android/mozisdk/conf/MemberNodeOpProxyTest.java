package com.alibaba.android.mozisdk.conf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeRange;

/** Member-list ops queued on the proxy reach the manager as one batch, reported once. */
@RunWith(RobolectricTestRunner.class)
public class MemberNodeOpProxyTest {

    private final List<String> reports = new ArrayList<>();
    private final MemberNodeManager manager = new MemberNodeManager(new MemberNodeManager.Listener() {
        @Override
        public void onRangeChanged(ChangeRange range) {
            reports.add("range" + range);
        }

        @Override
        public void onNodesChanged(ChangeRange range, List<MemberNode> inserted, List<MemberNode> removed) {
            reports.add("nodes" + range + inserted + removed);
        }
    });

    private void op(MemberNodeOpProxy.OpType type, MemberNode node) {
        manager.opProxy.enqueueOp(new MemberNodeOpProxy.NodeOp(type, node));
    }

    @Test
    public void queuedOpsAreAppliedAndReportedOncePerBatch() {
        op(MemberNodeOpProxy.OpType.Insert, new MemberNode("c", 3));
        op(MemberNodeOpProxy.OpType.Insert, new MemberNode("a", 1));
        op(MemberNodeOpProxy.OpType.Insert, new MemberNode("b", 2));
        op(MemberNodeOpProxy.OpType.Insert, new MemberNode("a", 1));
        assertEquals(0, reports.size());
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("[a#1, b#2, c#3]", manager.nodes.toString());
        assertEquals("[nodes[0,2][c#3, a#1, b#2][]]", reports.toString());

        // a rank change moves the node; an insert and a removal in one batch report both nodes
        reports.clear();
        op(MemberNodeOpProxy.OpType.Adjust, new MemberNode("a", 5));
        op(MemberNodeOpProxy.OpType.Insert, new MemberNode("d", 0));
        manager.opProxy.enqueueOp(new MemberNodeOpProxy.RemoveOp(new MemberNode("b", 2), true));
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("[d#0, c#3, a#5]", manager.nodes.toString());
        assertEquals("[nodes[0,3][d#0][b#2]]", reports.toString());
    }

    @Test
    public void batchOpsInsertAndRemoveTheirNodes() {
        MemberNodeOpProxy.BatchOp insert = new MemberNodeOpProxy.BatchOp(MemberNodeOpProxy.OpType.Insert);
        insert.memberNodes = java.util.Arrays.asList(new MemberNode("b", 2), new MemberNode("a", 1));
        MemberNodeOpProxy.BatchOp remove = new MemberNodeOpProxy.BatchOp(MemberNodeOpProxy.OpType.Remove);
        remove.memberNodes = java.util.Arrays.asList(new MemberNode("b", 2));
        manager.opProxy.opController.addEvent(insert);
        manager.opProxy.opController.addEvent(remove);
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("[a#1]", manager.nodes.toString());
        assertEquals("[nodes[0,1][b#2, a#1][b#2]]", reports.toString());
    }

    @Test
    public void opsThatChangeNothingReportNothing() {
        manager.opProxy.enqueueOp(null);
        manager.opProxy.enqueueOp(new MemberNodeOpProxy.RemoveOp(new MemberNode("x", 1), false));
        op(MemberNodeOpProxy.OpType.Sort, null);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, reports.size());
    }
}
