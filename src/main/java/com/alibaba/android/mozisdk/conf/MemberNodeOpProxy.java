/*
 * Queues member-node operations and applies them to a MemberNodeManager in batches. Callers pass
 * NodeOp instances to enqueueOp, which adds them to the EventIntervalController built in the
 * constructor. The controller later hands lists of ops to onEvents, which applies each op in list
 * order through insertNode, removeNode, adjustNode or sortNodes; each of these is a thin wrapper
 * over the matching manager call. The returned ranges are merged into one ChangeRange, so the
 * manager gets one summary notification per delivered list rather than one per op.
 */
package com.alibaba.android.mozisdk.conf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.mozisdk.tools.EventIntervalController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeRange;
import unnamed.MemberNodeUtils;
import unnamed.CollectionUtils;

/**
 * member节点操作代理
 */
public class MemberNodeOpProxy {

  /**
   * Owns the node list; every mutation and both change notifications go to it.
   */
  public final MemberNodeManager manager;

  public final EventIntervalController<Op> opController;

  public MemberNodeOpProxy(@NonNull MemberNodeManager manager) {
    this.manager = manager;
    // The callback runs once per delivered list and applies ops one at a time, so a later op sees
    // the effect of earlier ones; for example, Insert A followed by Sort sorts with A already
    // present.
    this.opController = new EventIntervalController<>("MemberNodeOpProxy", 10, 1000, new EventIntervalController.Callback<Op>() {

      @Override
      public void onEvents(@NonNull List<Op> events) {
        mergeOps(events);
        // Collects the union of the valid ranges from this list; it starts empty and reaches the
        // manager only if some merge left it valid.
        ChangeRange max = new ChangeRange();
        List<MemberNode> insertNodes = new ArrayList<>();
        List<MemberNode> removeNodes = new ArrayList<>();
        for (Op op : events) {
          switch (op.type) {
            case Insert: {
              if (op instanceof BatchOp) {
                BatchOp batchInsertOp = (BatchOp) op;
                for (MemberNode node : batchInsertOp.memberNodes) {
                  ChangeRange doInsertRange = insertNode(node);
                  // A node whose insert returns an invalid range is neither merged nor listed, so
                  // it is left out of the onNodesChanged report.
                  if (doInsertRange.isValid()) {
                    max.merge(doInsertRange);
                    insertNodes.add(node);
                  }
                }
              } else {
                NodeOp insertOp = (NodeOp) op;
                ChangeRange doInsertRange = insertNode(insertOp.memberNode);
                if (doInsertRange.isValid()) {
                  max.merge(doInsertRange);
                  insertNodes.add(insertOp.memberNode);
                }
              }
              break;
            }
            case Remove: {
              if (op instanceof BatchOp) {
                BatchOp batchRemoveOp = (BatchOp) op;
                for (MemberNode node : batchRemoveOp.memberNodes) {
                  ChangeRange doRemoveRange = removeNode(node, false);
                  if (doRemoveRange.isValid()) {
                    max.merge(doRemoveRange);
                    removeNodes.add(node);
                  }
                }
              } else {
                // Only a RemoveOp can ask for detaching; a plain NodeOp of type Remove and every
                // batch removal pass false.
                boolean constraintRemove = op instanceof RemoveOp && RemoveOp.isDetachNode((RemoveOp) op);
                NodeOp removeOp = (NodeOp) op;
                ChangeRange doRemoveRange = removeNode(removeOp.memberNode, constraintRemove);
                if (doRemoveRange.isValid()) {
                  max.merge(doRemoveRange);
                  removeNodes.add(removeOp.memberNode);
                }
              }
              break;
            }
            case Adjust: {
              // Adjust must arrive as a NodeOp; its range is merged without a validity check, and
              // the node never joins the insert or remove lists.
              NodeOp adjustOp = (NodeOp) op;
              max.merge(adjustNode(adjustOp.memberNode));
              break;
            }
            case Sort: {
              max.merge(sortNodes());
              break;
            }
          }
        }
        // If no range is valid, for example when every insert and remove returned an invalid
        // range, the manager gets no notification.
        if (max.isValid()) {
          // Only when no node was inserted or removed does onRangeChanged fire alone.
          if (insertNodes.isEmpty() && removeNodes.isEmpty()) {
            // 没有增减
            manager.onRangeChanged(max);
          } else {
            manager.onNodesChanged(max, insertNodes, removeNodes);
          }
        }
      }
    });
  }

  public final void mergeOps(List<Op> events) {
    new StringBuilder().append("mergeOps() called with: events = [").append(CollectionUtils.toLogString(events)).append("]");
  }

  /**
   * Null ops are dropped, and only NodeOp and its subclasses can be queued here.
   */
  public void enqueueOp(@Nullable NodeOp op) {
    if (op != null) {
      opController.addEvent(op);
    }
  }

  public final ChangeRange adjustNode(@NonNull MemberNode memberNode) {
    final ChangeRange doAdjustRange = manager.adjustNode(memberNode);
    new StringBuilder().append("doAdjust() called with: memberNode.uid = [").append(MemberNodeUtils.getUid(memberNode))
        .append("], changeRange = [").append(doAdjustRange).append("]");
    return doAdjustRange;
  }

  public final ChangeRange insertNode(@NonNull MemberNode memberNode) {
    final ChangeRange doInsertRange = manager.insertNode(memberNode);
    new StringBuilder().append("doInsert() called with: memberNode = [").append(MemberNodeUtils.getUid(memberNode))
        .append("], changeRange = [").append(doInsertRange).append("]");
    return doInsertRange;
  }

  /**
   * consistent is passed through unchanged; onEvents sets it from RemoveOp.detachNode.
   */
  public final ChangeRange removeNode(@NonNull MemberNode memberNode, boolean consistent) {
    final ChangeRange doRemoveRange = manager.removeNode(memberNode, consistent);
    new StringBuilder().append("doRemove() called with: memberNode.uid = [").append(MemberNodeUtils.getUid(memberNode))
        .append("], changeRange = [").append(doRemoveRange).append("] detachNode=").append(consistent);
    return doRemoveRange;
  }

  public final ChangeRange sortNodes() {
    final ChangeRange doSortRange = manager.sortNodes();
    new StringBuilder().append("doSort() called with: changeRange = [").append(doSortRange).append("]");
    return doSortRange;
  }

  public enum OpType {
    Insert,
    Remove,
    Adjust,
    Sort
  }

  /**
   * 操作
   */
  public abstract static class Op {
    @NonNull
    public final OpType type;

    public Op(@NonNull OpType type) {
      this.type = type;
    }

    @Override
    public String toString() {
      return type.toString();
    }
  }

  /**
   * 批量操作节点
   */
  public static class BatchOp extends Op {
    /**
     * The constructor does not set this field, so it must be assigned before processing, because
     * onEvents iterates it directly.
     */
    @NonNull
    public List<MemberNode> memberNodes;

    protected BatchOp(@NonNull OpType type) {
      super(type);
    }
  }

  /**
   * 操作节点
   */
  public static class NodeOp extends Op {
    @NonNull
    public final MemberNode memberNode;

    public NodeOp(@NonNull OpType type, @Nullable MemberNode memberNode) {
      super(type);
      this.memberNode = memberNode;
    }
  }

  /**
   * 移除操作
   */
  public static class RemoveOp extends NodeOp {
    /**
     * When true, onEvents passes true as the consistent flag to removeNode.
     */
    public final boolean detachNode;

    public RemoveOp(@Nullable MemberNode memberNode, boolean detachNode) {
      super(OpType.Remove, memberNode);
      this.detachNode = detachNode;
    }

    public static boolean isDetachNode(RemoveOp op) {
      return op.detachNode;
    }
  }
}
