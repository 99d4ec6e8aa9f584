/*
 * Recovers from a sync "too long 2" event by paging the user's cards over RPC. onTooLong2 asks
 * CardQueryManager for the local maximum version and uses it as the starting cursor, then
 * pullCards calls listMyInteractiveCards, taking each page's nextCursor and calling itself again
 * while hasMore is true. index counts the follow-up pages and caps the chain. The SyncAck is
 * resolved once per chain: success when paging ends or the cap is hit, failed on a null result or
 * an RPC error, with index reset to 0 on each of these paths. The rebase, start and end events are
 * passed to SyncListenerUtil.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.sync.SyncDataExtend;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncEventListener;

import unnamed.CardQueryManager;
import unnamed.ConfigUtils;
import unnamed.LogUtils2;
import unnamed.PerformanceMonitor;
import unnamed.SyncListenerUtil;

/**
 * 处理 sync too long2 事件：从本地最大版本开始分页拉取卡片，最多连续拉取 5 次
 */
public class CardTooLong2Listener implements SyncEventListener {

    private static final String TAG = "CardTooLong2Listener";

    /**
     * Shared between onTooLong2 and the RPC callbacks and kept across events; if the max-version
     * query fails, the pull resumes from whatever value the previous chain left, which is 0 for a
     * new listener.
     */
    private long cursor;
    private int index;
    private boolean hasMore = true;
    private final IRpcDataSource rpcDataSource;

    public CardTooLong2Listener(IRpcDataSource rpcDataSource) {
        this.rpcDataSource = rpcDataSource;
    }


    private void pullCards(final SyncAck syncAck) {
        synchronized (this) {
            // Worked count: if every page has hasMore set, the calls run with index 0, 1, 2, 3 and
            // 4, making five RPCs; the sixth entry sees 5, acks success without fetching and
            // resets index.
            if (index >= 5) {
                LogUtils2.d(TAG, "pull rpc over max times.");
                PerformanceMonitor.getInstance().trackPullCount(index);

                if (null != syncAck) {
                    syncAck.success();
                }
                index = 0;
                return;
            }

            // The lock covers the cap check and the start of the RPC; the result arrives in the
            // callback below.
            rpcDataSource.listMyInteractiveCards(cursor, new Callback<InteractiveCardListObject>() {
                @Override
                public void onSuccess(InteractiveCardListObject interactiveCardListObject) {
                    // On a null page the ack fails and index resets, while cursor and hasMore keep
                    // their earlier values.
                    if (null == interactiveCardListObject) {
                        if (null != syncAck) {
                            syncAck.failed("listMyInteractiveCards get list object is null");
                        }
                        LogUtils2.d(TAG, "listMyInteractiveCards result is null!!!");
                        index = 0;
                        return;
                    }
                    PerformanceMonitor.getInstance().trackCards(interactiveCardListObject.cardList);

                    // Both fields are updated before the branch, so the recursive call fetches the
                    // next page.
                    hasMore = interactiveCardListObject.hasMore;
                    cursor = interactiveCardListObject.nextCursor;

                    LogUtils2.d(TAG, "pull, size:", String.valueOf(null == interactiveCardListObject.cardList
                                    ? 0 : interactiveCardListObject.cardList.size()),
                            ", cursor:", String.valueOf(cursor));
                    if (hasMore) {
                        index++;
                        pullCards(syncAck);
                        return;
                    }

                    // The recorded count is the number of follow-up pages, so a single-page pull
                    // reports 0.
                    PerformanceMonitor.getInstance().trackPullCount(index);
                    if (null != syncAck) {
                        LogUtils2.d(TAG, "card too long two success, index:", String.valueOf(index));
                        syncAck.success();
                    }
                    index = 0;
                }

                @Override
                public void onFail(String errCode, String errMsg) {
                    if (null != syncAck) {
                        syncAck.failed("listMyInteractiveCards error.");
                    }
                    index = 0;
                    LogUtils2.d(TAG, "card too long two fail, code:", errCode, ", msg:", errMsg);
                }
            });
        }
    }

    @Override
    public void onTooLong2(final SyncAck syncAck) {
        LogUtils2.d(TAG, "card occur too long two.");
        CardQueryManager.getInstance().queryMaxVersion(new Callback<Long>() {
            @Override
            public void onSuccess(Long maxVersion) {
                // Per the class comment, paging starts from the newest version already stored
                // locally.
                cursor = ConfigUtils.unboxLong(maxVersion);
                LogUtils2.d(TAG, "local cards max version: ", String.valueOf(cursor));
                pullCards(syncAck);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                LogUtils2.d(TAG, "card occur too long two, get max version fail");
                // A failed query does not stop the pull; it goes ahead with the current cursor.
                pullCards(syncAck);
            }
        });
    }

    @Override
    public void onRebase(SyncDataExtend syncDataExtend, SyncAck syncAck) {
        // Rebase and the two sync-state events are handed to SyncListenerUtil with this listener
        // as the subject.
        SyncListenerUtil.onSyncData(this, syncDataExtend, syncAck);
    }

    @Override
    public void onEndSync(boolean hasMore) {
        SyncListenerUtil.setSyncEnabled(this, hasMore);
    }

    @Override
    public void onStartSync(boolean isReverse) {
        SyncListenerUtil.setSyncPaused(this, isReverse);
    }
}
