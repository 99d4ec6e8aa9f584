/*
 * Adapts CardRpcApi's listener-based calls to the module's Callback interface. Each method checks
 * its arguments, starts the request, and maps onDataReceived to onSuccess and onException to
 * onFail. Progress events are ignored. The request-object getCard is built on getCardListV2 by
 * wrapping the request in a one-element list and unwrapping the first result. A null callback
 * makes a method return without issuing any request, so nothing is ever reported back.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import androidx.annotation.MainThread;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.Collections;
import java.util.List;

import unnamed.CardRpcApi;
import unnamed.LogUtils2;

public class RpcDataSourceImpl implements IRpcDataSource {

    @Deprecated
    @Override
    public void getCard(final long cardId, final Callback<InteractiveCardObject> callback) {
        // With no callback there is nowhere to report, so the call returns after logging and no
        // RPC is made.
        if (callback == null) {
            LogUtils2.d("RpcDataSourceImpl", "getCard(), callback is null.");
            return;
        }
        // Ids of zero or below, for example 0 or -5, fail locally with code "400" and never reach
        // the network.
        if (cardId <= 0) {
            LogUtils2.d("RpcDataSourceImpl", "getCard(), card id is illegal, id:", String.valueOf(cardId));
            callback.onFail("400", "card id is illegal.");
            return;
        }

        LogUtils2.d("RpcDataSourceImpl", "get rpc card start:", String.valueOf(cardId));
        CardRpcApi.getCard(cardId, new ApiEventListener<InteractiveCardObject>() {
            @Override
            @MainThread
            public void onDataReceived(InteractiveCardObject result) {
                // The result is forwarded even when null. RemoteDataSourceRepository counts a null
                // card as an error.
                callback.onSuccess(result);
                LogUtils2.d("RpcDataSourceImpl", "get rpc card success:", String.valueOf(cardId));
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
                LogUtils2.d("RpcDataSourceImpl", "get rpc card fail:", String.valueOf(cardId),
                        ", code:", code, ", reason:", reason);
            }
        });
    }

    /**
     * @deprecated 改用V2
     * @param cardIds 卡片id列表
     * @param callback 回调
     */
    @Deprecated
    @Override
    public void getCardList(List<Long> cardIds, final Callback<List<InteractiveCardObject>> callback) {
        // Either argument being null ends the call silently. The callback is not invoked, so a
        // caller waiting on it never hears back.
        if (callback == null || cardIds == null) {
            LogUtils2.d("RpcDataSourceImpl", "getCardListV2(), callback or object is null.");
            return;
        }
        LogUtils2.d("RpcDataSourceImpl", "get rpc card list start:", cardIds.toString());
        CardRpcApi.getCardList(cardIds, new ApiEventListener<List<InteractiveCardObject>>() {
            @Override
            @MainThread
            public void onDataReceived(List<InteractiveCardObject> result) {
                // A null list from the server triggers neither onSuccess nor onFail. Only the log
                // line below runs.
                if (result != null) {
                    callback.onSuccess(result);
                }
                LogUtils2.d("RpcDataSourceImpl", "get rpc card list success:", result != null ? result.toString() : "");
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
                LogUtils2.d("RpcDataSourceImpl", "get rpc card list fail, code:", code, ", reason:", reason);
            }
        });
    }

    @Override
    public void getCardListV2(List<CardRequestObject> requestObjects, Callback<List<InteractiveCardObject>> callback) {
        if (callback == null || requestObjects == null) {
            LogUtils2.d("RpcDataSourceImpl", "getCardListV2(), callback or object is null.");
            return;
        }
        LogUtils2.d("RpcDataSourceImpl", "get rpc card list v2 start:", requestObjects.toString());
        CardRpcApi.getCardListV2(requestObjects, new ApiEventListener<List<InteractiveCardObject>>() {
            @Override
            @MainThread
            public void onDataReceived(List<InteractiveCardObject> result) {
                // As in the legacy list call, a null result leaves the callback uninvoked. This
                // means getCard below never sees a null list from this path.
                if (result != null) {
                    callback.onSuccess(result);
                }
                LogUtils2.d("RpcDataSourceImpl", "get rpc card list v2 success:", result != null ? result.toString() : "");
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(code, reason);
                LogUtils2.d("RpcDataSourceImpl", "get rpc card list v2 fail, code:", code, ", reason:", reason);
            }
        });
    }

    @Override
    public void getCard(CardRequestObject requestObject, Callback<InteractiveCardObject> callback) {
        // A null request object or callback returns without any RPC or callback. A null
        // requestObject is therefore never wrapped into a list.
        if (callback == null || requestObject == null) {
            LogUtils2.d("RpcDataSourceImpl", "getCardV2(), callback or object is null.");
            return;
        }
        // single request is sent as a one-element list request
        getCardListV2(Collections.nCopies(1, requestObject), new Callback<List<InteractiveCardObject>>() {
            @Override
            public void onSuccess(List<InteractiveCardObject> data) {
                // Only the first card is returned. A two-card response yields element 0, and an
                // empty list yields onSuccess(null) rather than a failure.
                if (data != null && data.size() > 0) {
                    callback.onSuccess(data.get(0));
                } else {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(String code, String reason) {
                // Failures from the list request are forwarded unchanged, so code and reason come
                // straight from CardRpcApi.
                callback.onFail(code, reason);
            }
        });
    }

    @Override
    public void listMyInteractiveCards(long businessId, final Callback<InteractiveCardListObject> callback) {
        if (callback == null) {
            LogUtils2.d("RpcDataSourceImpl", "listMyInteractiveCards(), callback is null.");
            return;
        }
        // businessId is passed through without any range check, unlike the id check in the legacy
        // getCard.
        CardRpcApi.listMyInteractiveCards(businessId, new ApiEventListener<InteractiveCardListObject>() {
            @Override
            @MainThread
            public void onDataReceived(InteractiveCardListObject result) {
                // The card count is only logged. A null result or null cardList is still delivered
                // to onSuccess.
                if (result != null) {
                    List<InteractiveCardObject> cardList = result.cardList;
                    if (cardList != null) {
                        LogUtils2.d("RpcDataSourceImpl", "onDataReceived:", String.valueOf(cardList.size()));
                    }
                }
                callback.onSuccess(result);
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(String errorCode, String reason) {
                callback.onFail(errorCode, reason);
            }
        });
    }

    @Override
    public void sendInteractionRequest(UserInteractionObject userInteractionObject, final Callback<InteractionResponseObject> callback) {
        if (callback == null) {
            LogUtils2.d("RpcDataSourceImpl", "sendInteractionRequest(), callback is null.");
            return;
        }
        // userInteractionObject is not checked here; a null value goes straight to CardRpcApi.
        CardRpcApi.sendInteractionRequest(userInteractionObject, new ApiEventListener<InteractionResponseObject>() {
            @Override
            @MainThread
            public void onDataReceived(InteractionResponseObject result) {
                // The response is passed on as received, including null. The repository decides
                // whether to replace cards locally.
                callback.onSuccess(result);
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(String errorCode, String reason) {
                callback.onFail(errorCode, reason);
            }
        });
    }
}
