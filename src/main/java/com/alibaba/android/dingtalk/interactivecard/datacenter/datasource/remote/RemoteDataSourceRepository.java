/*
 * Sits between card consumers and both the network and a local card store. Most RPC reads are
 * forwarded to an internal RpcDataSourceImpl, and a non-null result is written into the
 * LocalDataSource before the caller's callback runs, so each fetch refreshes the local copy. Sync
 * pushes arrive through syncCreate and syncUpdate, which write straight into the local store. Null
 * results and failures are counted with PerformanceMonitor.recordError under "400". The local
 * store may be null, in which case each write is skipped while callbacks still run.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.LocalDataSource;
import unnamed.LogUtils2;
import unnamed.PerformanceMonitor;
import unnamed.CollectionUtils;

public class RemoteDataSourceRepository implements ISyncDataSource, IRpcDataSource {

    /**
     * Created by the constructor and never reassigned. Every RPC method here delegates to it,
     * wrapping the caller's callback except in the deprecated getCardList.
     */
    @NonNull
    public final IRpcDataSource rpcDataSource;

    /**
     * May be null. Every write below checks it first, so a null store only turns off local
     * caching.
     */
    public final LocalDataSource<InteractiveCardObject> localDataSource;
    public RemoteDataSourceRepository(LocalDataSource<InteractiveCardObject> localDataSource) {
        this.localDataSource = localDataSource;
        rpcDataSource = new RpcDataSourceImpl();
        // The handler receives this repository but is not stored in a field. rpcDataSource is
        // assigned above, before this repository is handed to the handler and to the stream
        // listener.
        new SyncDataHandler(this);

        SyncService.getInstance().addStreamEventListener(SyncType.SYNC_A, "7", new CardTooLong2Listener(this));
        // A null store is only logged. Construction still completes and the listeners stay
        // registered.
        if (localDataSource == null) {
            LogUtils2.d("RemoteDataSourceRepository", "local data source is null.");
        }
    }

    @Override
    public void syncCreate(Collection<InteractiveCardObject> cardList) {
        // An input that CollectionUtils reports as empty is logged and dropped without touching
        // the local store.
        if (CollectionUtils.isEmpty(cardList)) {
            LogUtils2.d("RemoteDataSourceRepository", "syncCreate(Collection) param is null.");
            return;
        }
        if (localDataSource != null) {
            localDataSource.saveCards(cardList);
        }
    }

    @Override
    public void syncUpdate(Collection<InteractiveCardUpdateObject> cardList) {
        if (CollectionUtils.isEmpty(cardList)) {
            LogUtils2.d("RemoteDataSourceRepository", "sync update data is null.");
            return;
        }
        if (localDataSource != null) {
            LogUtils2.d("RemoteDataSourceRepository", "start update version...");
            Collection<InteractiveCardObject> cards = new ArrayList<>();
            // Null update objects and null toObject() results are skipped. For example, three
            // updates where one is null and one converts to null leave one card. If every entry is
            // dropped, updateCards still receives an empty collection.
            for (InteractiveCardUpdateObject updateObject : cardList) {
                if (updateObject != null) {
                    InteractiveCardObject card = updateObject.toObject();
                    if (card != null) {
                        cards.add(card);
                    }
                }
            }
            localDataSource.updateCards(cards);
        }
    }

    /**
     * 从网络获取卡片数据
     * @param requestObject 入参
     * @param callback 回调
     */
    @Override
    public void getCard(CardRequestObject requestObject, Callback<InteractiveCardObject> callback) {
        // The wrapper saves a fetched card locally and then forwards the same value. A null card
        // is still passed to callback.onSuccess, after the error is recorded.
        rpcDataSource.getCard(requestObject, new Callback<InteractiveCardObject>() {
            @Override
            public void onSuccess(InteractiveCardObject card) {
                if (card == null) {
                    LogUtils2.d("RemoteDataSourceRepository", "finish get rpc card, null");
                    PerformanceMonitor.getInstance().recordError("400", 1);
                } else {
                    //get to local.
                    if (localDataSource != null) {
                        // nCopies(1, card) is a one-element, unmodifiable list, which matches the
                        // collection-based saveCards.
                        localDataSource.saveCards(Collections.nCopies(1, card));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(card);
                }
            }

            @Override
            public void onFail(String code, String reason) {
                // On failure the callback is notified before logging and error counting. Nothing
                // is written locally.
                if (callback != null) {
                    callback.onFail(code, reason);
                }
                LogUtils2.d("RemoteDataSourceRepository", "getCard error:", code, ", msg:", reason);
                // record error
                PerformanceMonitor.getInstance().recordError("400", 1);
            }
        });
    }

    /*******************************rpc attributes*********************************/
    /**
     * @deprecated 改用V2接口
     */
    @Deprecated
    @Override
    public void getCard(final long cardId, Callback<InteractiveCardObject> callback) {
        // The legacy id-based variant follows the same save-then-forward flow, but delegates to
        // the deprecated id lookup.
        rpcDataSource.getCard(cardId, new Callback<InteractiveCardObject>() {
            @Override
            public void onSuccess(InteractiveCardObject card) {
                if (card == null) {
                    LogUtils2.d("RemoteDataSourceRepository", "finish get rpc card, null");
                    PerformanceMonitor.getInstance().recordError("400", 1);
                } else {
                    //get to local.
                    if (localDataSource != null) {
                        localDataSource.saveCards(Collections.nCopies(1, card));
                    }
                }
                if (callback != null) {
                    callback.onSuccess(card);
                }
            }

            @Override
            public void onFail(String code, String reason) {
                // Here the error is logged and recorded before the callback runs, which is the
                // reverse of the V2 path above.
                LogUtils2.d("RemoteDataSourceRepository", "getCard error:", code, ", msg:", reason);
                // record error
                PerformanceMonitor.getInstance().recordError("400", 1);
                if (callback != null) {
                    callback.onFail(code, reason);
                }
            }
        });
    }

    @Deprecated
    @Override
    public void getCardList(List<Long> cardIds, Callback<List<InteractiveCardObject>> callback) {
        // The caller's callback is passed through unwrapped. List results from this path are
        // therefore not saved locally and null results are not counted.
        rpcDataSource.getCardList(cardIds, callback);
    }

    @Override
    public void getCardListV2(List<CardRequestObject> requestObjects, Callback<List<InteractiveCardObject>> callback) {
        rpcDataSource.getCardListV2(requestObjects, new Callback<List<InteractiveCardObject>>() {
            @Override
            public void onSuccess(List<InteractiveCardObject> data) {
                // The whole list is saved as returned, including when it is empty. Only a null
                // list is counted as an error.
                if (data == null) {
                    LogUtils2.d("RemoteDataSourceRepository", "finish get rpc card, null");
                    PerformanceMonitor.getInstance().recordError("400", 1);
                } else {
                    //get to local.
                    if (localDataSource != null) {
                        localDataSource.saveCards(data);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(String code, String reason) {
                if (callback != null) {
                    callback.onFail(code, reason);
                }
                LogUtils2.d("RemoteDataSourceRepository", "getCard error:", code, ", msg:", reason);
                // record error
                PerformanceMonitor.getInstance().recordError("400", 1);
            }
        });
    }

    @Override
    public void listMyInteractiveCards(long businessId, Callback<InteractiveCardListObject> callback) {
        rpcDataSource.listMyInteractiveCards(businessId, new Callback<InteractiveCardListObject>() {
            @Override
            public void onSuccess(InteractiveCardListObject result) {
                // The error is counted whenever any of the three values is null. This includes a
                // valid result arriving when there is no local store.
                if (localDataSource != null && result != null && result.cardList != null) {
                    localDataSource.saveCards(result.cardList);
                } else {
                    PerformanceMonitor.getInstance().recordError("400", 1);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String reason) {
                if (callback != null) {
                    callback.onFail(code, reason);
                }
                LogUtils2.d("RemoteDataSourceRepository", "listMyInteractiveCards error:", code, ", msg:", reason);
                // record error
                PerformanceMonitor.getInstance().recordError("400", 1);
            }
        });
    }
    @Override
    public void sendInteractionRequest(UserInteractionObject userInteractionObject, Callback<InteractionResponseObject> callback) {
        rpcDataSource.sendInteractionRequest(userInteractionObject, new Callback<InteractionResponseObject>() {
            @Override
            public void onSuccess(InteractionResponseObject result) {
                // This logs "false" both for a null result and for a result that does not ask for
                // a sync update.
                LogUtils2.d("RemoteDataSourceRepository", "send interaction request success :",
                        String.valueOf(result != null && result.isSyncUpdateData));
                if (result == null) {
                    PerformanceMonitor.getInstance().recordError("400", 1);
                } else {
                    // The local store is only touched when the response flags isSyncUpdateData.
                    // Those cards go through replaceCards, not saveCards like the fetch paths.
                    if (result.isSyncUpdateData) {
                        InteractiveCardObject card = result.interactiveCardObject;
                        if (card == null) {
                            PerformanceMonitor.getInstance().recordError("400", 1);
                        } else {
                            LogUtils2.d("RemoteDataSourceRepository", "insert interaction request:", card.toString());
                            if (localDataSource != null) {
                                localDataSource.replaceCards(Collections.nCopies(1, result.interactiveCardObject));
                            }
                        }
                    }
                }

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String code, String reason) {
                LogUtils2.d("RemoteDataSourceRepository", "send interaction request error:", code, ", msg:", reason);

                if (callback != null) {
                    callback.onFail(code, reason);
                }

                // record error
                PerformanceMonitor.getInstance().recordError("400", 1);
            }
        });
    }
}
