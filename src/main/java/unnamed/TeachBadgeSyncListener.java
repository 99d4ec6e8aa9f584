/*
 * Listens for sync events. Start, end and rebase events are passed with this listener to
 * SyncListenerUtil. onTooLong2 acknowledges the sync, fetches the family unread count and stores
 * the result in UnreadCountStore. In each method that reads $ipChange, when
 * AndroidInstantRuntime.support accepts it for the method's key, the arguments go to ipc$dispatch
 * and the rest of the body is skipped.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.sync.SyncDataExtend;
import com.alibaba.android.task.base.interfaces.data.FamilyUnReadCountObject;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncEventListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class TeachBadgeSyncListener implements SyncEventListener {
    private static transient IpChange $ipChange;

    @Override
    public void onStartSync(boolean isSyncing) {
        SyncListenerUtil.setSyncPaused(this, isSyncing);
    }

    @Override
    public void onEndSync(boolean isSyncEnd) {
        SyncListenerUtil.setSyncEnabled(this, isSyncEnd);
    }

    @Override
    public void onTooLong2(SyncAck syncAck) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1592141837")) {
            ipChange.ipc$dispatch("1592141837", new Object[]{this, syncAck});
            return;
        }
        // The ack, with an empty string, is sent before the fetch, so it does not wait on the
        // outcome of the unread-count request.
        SyncAckHelper.sendAck(syncAck, "");
        TeachLogger.debug("TeachBadgeSyncEventListener", " onTooLong2.");
        FamilyBadgeManager.getInstance().fetchUnreadCount(
                new ApiEventListener<FamilyUnReadCountObject>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onException(String errorCode, String errorMessage) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "588040211")) {
                            ipChange.ipc$dispatch("588040211", new Object[]{this, errorCode, errorMessage});
                            return;
                        }
                        TeachLogger.debug("TeachBadgeSyncEventListener", " onTooLong2. onException code=", errorCode, ", reason=", errorMessage);
                        // On failure the store is still updated, with a new object whose mShow is
                        // false in place of a count.
                        FamilyUnReadCountObject countObject=new FamilyUnReadCountObject();
                        countObject.mShow=false;
                        UnreadCountStore.getInstance().update(countObject);
                    }

                    @Override
                    public void onDataReceived(FamilyUnReadCountObject count) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1247951930")) {
                            ipChange.ipc$dispatch("1247951930", new Object[]{this, count});
                            return;
                        }
                        // A received count replaces the stored value unchanged.
                        UnreadCountStore.getInstance().update(count);
                    }

                    @Override
                    public void onProgress(Object data, int progress) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-674069256")) {
                            // Apart from the dispatch, progress reports are ignored.
                            ipChange.ipc$dispatch("-674069256", new Object[]{this, data, progress});
                        }
                    }
                });
    }

    @Override
    public void onRebase(SyncDataExtend syncDataExtend, SyncAck syncAck) {
        SyncListenerUtil.onSyncData(this, syncDataExtend, syncAck);
    }
}
