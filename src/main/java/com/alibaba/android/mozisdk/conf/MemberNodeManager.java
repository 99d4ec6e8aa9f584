package com.alibaba.android.mozisdk.conf;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.utils.AlgorithmUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ChangeRange;

/**
 * The ordered conference member list. Changes are queued on {@link #opProxy}, applied in batches,
 * and each batch is reported once to the listener with the range it changed.
 */
public class MemberNodeManager {

    public interface Listener {
        void onRangeChanged(ChangeRange range);

        void onNodesChanged(ChangeRange range, List<MemberNode> inserted, List<MemberNode> removed);
    }

    public static final Comparator<MemberNode> ORDER = new Comparator<MemberNode>() {
        @Override
        public int compare(MemberNode a, MemberNode b) {
            if (a.rank != b.rank) {
                return a.rank < b.rank ? -1 : 1;
            }
            return String.valueOf(a.uid).compareTo(String.valueOf(b.uid));
        }
    };

    public final List<MemberNode> nodes = new ArrayList<>();
    public final MemberNodeOpProxy opProxy = new MemberNodeOpProxy(this);
    public final Listener listener;

    public MemberNodeManager(Listener listener) {
        this.listener = listener;
    }

    /**
     * An already listed node is not inserted twice.
     */
    @NonNull
    public ChangeRange insertNode(@NonNull MemberNode node) {
        if (nodes.contains(node)) {
            return new ChangeRange();
        }
        return AlgorithmUtils.insertSortedItem(nodes, node, ORDER);
    }

    /**
     * A node that is not listed changes nothing.
     */
    @NonNull
    public ChangeRange removeNode(@NonNull MemberNode node, boolean detachNode) {
        if (!nodes.contains(node)) {
            return new ChangeRange();
        }
        return AlgorithmUtils.removeItemRange(nodes, node);
    }

    @NonNull
    public ChangeRange adjustNode(@NonNull MemberNode node) {
        int index = nodes.indexOf(node);
        if (index < 0) {
            return new ChangeRange();
        }
        nodes.get(index).rank = node.rank;
        return AlgorithmUtils.shiftItemRangeAscending(nodes, nodes.get(index), ORDER, false);
    }

    @NonNull
    public ChangeRange sortNodes() {
        List<MemberNode> before = new ArrayList<>(nodes);
        Collections.sort(nodes, ORDER);
        ChangeRange range = new ChangeRange();
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) != before.get(i)) {
                ChangeRange one = new ChangeRange();
                one.set(i, i);
                range.merge(one);
            }
        }
        return range;
    }

    public void onRangeChanged(ChangeRange range) {
        if (listener != null) {
            listener.onRangeChanged(range);
        }
    }

    public void onNodesChanged(ChangeRange range, List<MemberNode> inserted, List<MemberNode> removed) {
        if (listener != null) {
            listener.onNodesChanged(range, inserted, removed);
        }
    }
}
