/*
 * Keeps one IMiniWidget card view in step with card data. bind, updateCard and updateCardWithInfo
 * record the current card id and request object, find a CardInfo, and pass widget request data to
 * deliverData. deliverData either updates the widget at once, or parks the update in pendingUpdate
 * for the main-thread handler to flush 100 ms later, so quick successive updates collapse into the
 * latest one. When no CardInfo is found, showLoading starts a 5 s timeout on the same handler;
 * when it fires, the card is refetched through the controller's refresher and a retryable error
 * view is shown. Widget events arrive through the inner WidgetCallback, which filters size and
 * error events to the current card id and can re-render from local data, while RefreshGuard can
 * block renders for the current card.
 */
package com.alibaba.android.dingtalk.interactivecard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.DXSendOutDataAbilityCallback;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

import unnamed.CardDataFactory;
import unnamed.WidgetRequestData;
import unnamed.TextJoiner;
import unnamed.CardKeyUtils;
import unnamed.FeatureSwitch;
import unnamed.LogUtils2;
import unnamed.RefreshGuard;
import unnamed.PerformanceMonitor;
import unnamed.WidgetParam;
import unnamed.MainThreadPoster;
import unnamed.CardMetrics;

/**
 * 卡片 Widget
 */
public class CardWidget implements View.OnAttachStateChangeListener, DXSendOutDataAbilityCallback {

    /**
     * Shared controller used to map unique ids to card ids and CardInfo, to save request objects,
     * and to refetch cards through its refresher.
     */
    public final CardController cardController;
    /**
     * The rendered widget; the constructor points its callback at widgetCallback, so all widget
     * events flow through the inner class below.
     */
    public final IMiniWidget widget;
    public final WidgetCallback widgetCallback;

    // 标记是否已经attached到window
    public boolean attached;

    /**
     * Card whose events and renders this widget accepts; doUpdateCard writes it, and the handler
     * and callbacks read it. volatile makes each write visible to any thread that reads it later.
     */
    public volatile long currentCardId;


    public boolean debug;

    /**
     * Receives every onCallbackData after the controller and the local-data render have handled
     * it; null means nobody is told.
     */
    public CardController.CardCallbackListener cardCallbackListener;

    /**
     * 默认开启延迟刷新
     */
    public boolean deferRefresh = true;

    /**
     * Holds at most one deferred update. Each deferral replaces it, so only the latest data
     * reaches the widget, and flushPendingUpdate clears it.
     */
    public volatile PendingUpdate pendingUpdate = null;

    /**
     * Pairs the request data with its extras so both are applied together at flush time.
     */
    public static class PendingUpdate {

        public final WidgetRequestData widgetData;
        public final JSONObject extras;

        public PendingUpdate(WidgetRequestData widgetData, JSONObject extras) {
            this.widgetData = widgetData;
            this.extras = extras;
        }
    }

    /**
     * Set only by bind and null before it; the updateCard methods return early while it is null,
     * and the local-data switch is checked against it.
     */
    public volatile WidgetParam widgetParam;

    /**
     * Runs on the main looper. what 0 flushes a deferred update, and what 1 is the loading timeout
     * queued by showLoading.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Queued by deliverData 100 ms after it parks an update.
                case 0:
                    flushPendingUpdate();
                    break;
                // Fires 5000 ms after showLoading unless a later doUpdateCard found a CardInfo and
                // removed it.
                case 1:
                    LogUtils2.log("CardWidget", TextJoiner.join("[CardWidget.loadingTimeout]currentCardId=", String.valueOf(currentCardId)));
                    // requestObject is only stored when the attach-listener switch is on;
                    // otherwise the refetch falls back to the bare card id.
                    if (null != requestObject) {
                        cardController.refresher.refreshCardInfo(requestObject);
                    } else {
                        PerformanceMonitor.getInstance().record("CardWidget-handleMessage");
                        cardController.refresher.refreshCardInfo(currentCardId);
                    }
                    // Retryable error view with widgetCallback as its click listener, so a tap
                    // reaches eventListener.onErrorViewClicked.
                    widget.showErrorView(null, true, widgetCallback);
                    break;
            }
        }
    };

    /**
     * Reads and clears pendingUpdate before anything else, so any extra queued what-0 messages
     * find null and return. Example: two deliverData calls 30 ms apart queue two messages; the
     * first one applies the second call's data, and the second one does nothing.
     */
    public final void flushPendingUpdate() {
        PendingUpdate pending = pendingUpdate;
        pendingUpdate = null;
        if (pending == null) {
            return;
        }
        // A blocked update is dropped rather than kept for a later flush.
        if (RefreshGuard.getInstance().isRefreshBlocked(currentCardId)) {
            LogUtils2.log("CardWidget", "v1 onCallbackData not refresh, card id:", String.valueOf(currentCardId));
        } else {
            widget.update(pending.widgetData, pending.extras);
        }
    }

    /**
     * The callback must be registered here, before init, so the widget's first events already
     * reach WidgetCallback.
     */
    public CardWidget(IMiniWidget widget, CardController cardController, CardController.CardEventListener listener) {
        this.cardController = cardController;
        this.widget = widget;
        this.widgetCallback = new WidgetCallback(listener);
        widget.setCallback(widgetCallback);
    }

    public View getView() {
        View view = widget.getView();
        if (debug) {
            Log.e("CardWidget", "getView: view = " + view + ",this = " + this);
        }
        if (view != null) {
            // Removing before adding keeps exactly one registration when getView is called
            // repeatedly.
            if (FeatureSwitch.isAttachListenerEnabled()) {
                view.removeOnAttachStateChangeListener(this);
                view.addOnAttachStateChangeListener(this);
            }
        }
        return view;
    }

    /**
     * Every request carries this object as its send-out callback, so a send-out asks
     * getSendOutDataRequestParam for the current requestObject.
     */
    public final WidgetRequestData buildData(CardInfo cardInfo, WidgetParam param) {
        WidgetRequestData request = CardDataFactory.createRequestData(cardInfo, param);
        request.sendOutDataCallback = this;
        return request;
    }

    /**
     * A null cardInfo is only logged; init still goes ahead with the data built from it.
     */
    public void init(CardInfo cardInfo, WidgetParam param) {
        appId = param.appId;
        this.cardInfo = cardInfo;
        if (cardInfo == null) {
            LogUtils2.log("CardWidget", "[init.cardInfo]cardInfo=null, param=" + param);
        }
        widget.init(buildData(cardInfo, param), CardDataFactory.createExtraData(cardInfo, param));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (debug) {
            Log.e("CardWidget", "onViewAttachedToWindow: v = " + v + ",this = " + this);
        }
        // Only attach notifies the controller; detach just clears the flag.
        attached = true;
        cardController.onWidgetAttached();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (debug) {
            Log.e("CardWidget", "onViewDetachedFromWindow: v = " + v + ",this = " + this);
        }
        attached = false;
    }

    /**
     * False when there is no widget; true only when the widget reports the FALLBACK state.
     */
    public boolean isFallback() {
        return widget != null && (widget.getState() == IMiniWidget.STATE.FALLBACK);
    }

    public void destroy() {
        if (widget != null) {
            widget.destroy();
        }
        // Cancels the loading timeout and any deferred update so neither runs after destroy.
        handler.removeMessages(1);
        handler.removeMessages(0);
    }

    /**
     * Clearing any queued timeout first means repeated calls restart the 5000 ms count instead of
     * stacking timeouts.
     */
    public void showLoading() {
        handler.removeMessages(1);
        widget.showLoadingView();
        handler.sendEmptyMessageDelayed(1, 5000L);
    }

    /**
     * Doubles as the error view's click listener, which is why the handler and onException hand it
     * to showErrorView.
     */
    public class WidgetCallback implements IMiniWidget.ICallback, View.OnClickListener {

        public final CardController.CardEventListener eventListener;

        public WidgetCallback(CardController.CardEventListener eventListener) {
            this.eventListener = eventListener;
        }

        @Override
        public void onProcess(int process) {

        }

        @Override
        public void onFinish() {

        }

        /**
         * Ignored without a listener or when uniqueId maps to another card. The listener is always
         * called on the main thread, and V2 listeners also get the uniqueId.
         */
        @Override
        public void onSizeChange(final String uniqueId, final float width, final float height) {
            if (eventListener != null) {
                Long cid = cardController.getCardIdByUniqueId(uniqueId);
                // The null check must come first, because comparing the Long with the long
                // currentCardId unboxes it.
                if (cid != null && cid == currentCardId) {
                    MainThreadPoster.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (eventListener instanceof CardController.CardEventV2Listener) {
                                ((CardController.CardEventV2Listener) eventListener).onSizeChanged(uniqueId, width, height);
                            } else {
                                eventListener.onSizeChanged(width, height);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Always logged and always forwarded to the listener, but the error view is shown only for
         * the current card, with a retry click handler only when retryAble is true.
         */
        @Override
        public void onException(String uniqueId, final int errorCode, final String errorMsg, boolean retryAble) {
            LogUtils2.log("CardWidget", "[WidgetCallback.onException]uniqueId=", uniqueId,
                    " code=", String.valueOf(errorCode), " msg=", errorMsg,
                    " canRetry=", String.valueOf(retryAble));
            Long cid = cardController.getCardIdByUniqueId(uniqueId);
            if (cid != null && cid == currentCardId) {
                widget.showErrorView(null, retryAble, retryAble ? this : null);
            }
            if (eventListener != null) {
                eventListener.onException(uniqueId, errorCode, errorMsg, retryAble);
            }
        }

        /**
         * The controller sees the data first. A re-render follows only when the local-data switch
         * is on, data is non-null, it has localData, and ignoreRender is 0; fastjson's getIntValue
         * returns 0 for a missing key, so an absent flag means render.
         */
        @Override
        public void onCallbackData(final String uniqueId, JSONObject data) {
            cardController.handleCallbackData(uniqueId, data);
            if (FeatureSwitch.isLocalDataEnabled(widgetParam)) {
                if (data != null) {
                    try {
                        if (data.containsKey("localData") &&
                                data.getIntValue("ignoreRender") == 0) {
                            // Prefers the controller's CardInfo for this uniqueId and falls back
                            // to this widget's own; a still-null value is logged but rendered
                            // anyway.
                            CardInfo cardInfo = cardController.getCardInfoByUniqueId(uniqueId);
                            if (cardInfo == null) {
                                cardInfo = CardWidget.this.cardInfo;
                            }
                            if (cardInfo == null) {
                                LogUtils2.log("CardWidget", "[onCallbackData]cardInfo=null stack=",
                                        Log.getStackTraceString(new Throwable()));
                            }
                            // With the switch on, an ignoreLock payload renders even while
                            // RefreshGuard blocks the card and marks the extras with lockUpdate.
                            // Otherwise, a blocked card skips the render.
                            if (FeatureSwitch.isIgnoreLockEnabled()) {
                                if (data.getBooleanValue("ignoreLock")) {
                                    JSONObject extras = CardDataFactory.createExtraData(cardInfo, widgetParam);
                                    if (extras != null) {
                                        extras.put("lockUpdate", Boolean.TRUE);
                                    }
                                    widget.update(buildData(cardInfo, widgetParam), extras);
                                    LogUtils2.log("CardWidget", "onCallbackData ignore lock, unique id:", uniqueId, ", card id:", String.valueOf(currentCardId));
                                } else if (RefreshGuard.getInstance().isRefreshBlocked(currentCardId)) {
                                    LogUtils2.log("CardWidget", "onCallbackData not refresh, unique id:", uniqueId, ", card id:", String.valueOf(currentCardId));
                                } else {
                                    widget.update(buildData(cardInfo, widgetParam),
                                            CardDataFactory.createExtraData(cardInfo, widgetParam));
                                }
                            } else {
                                widget.update(buildData(cardInfo, widgetParam),
                                        CardDataFactory.createExtraData(cardInfo, widgetParam));
                            }
                        }
                    } catch (Exception e) {
                        LogUtils2.log("CardWidget", "[onCallbackData]exception=", Log.getStackTraceString(e));
                    }
                }
            }
            if (cardCallbackListener != null) {
                cardCallbackListener.onCallbackData(uniqueId, data);
            }
        }

        /**
         * New-format data goes straight to the controller, with no card-id filter.
         */
        @Override
        public void onNewFormatData(long uniqueTag, long cardId, JSONObject data, int scene) {
            cardController.handleNewFormatData(uniqueTag, cardId, data, scene);
        }

        @Override
        public void onClick(View view) {
            if (eventListener != null) {
                eventListener.onErrorViewClicked();
            }
        }
    }

    /*****************************用于updateCard逻辑start*****************************/

    public String appId;

    /**
     * 当前页面对应的cardInfo
     */
    public CardInfo cardInfo;

    /**
     * Stored only when the attach-listener switch is on. It is used by the loading timeout, the DX
     * send-out and getCardKey.
     */
    public CardRequestObject requestObject;

    /**
     * Looks up the CardInfo through the controller and falls back to the one carried by
     * requestObject, then goes through the common update path.
     */
    public void bind(CardRequestObject requestObject, WidgetParam param) {
        // In release builds a missing param or param.uniqueId just returns. Other builds throw so the
        // caller is found.
        if (param == null || param.uniqueId == null) {
            if (!LogUtils2.isRelease()) {
                throw new NullPointerException("param is null or uniqueId is null");
            }
            return;
        }
        // Stored before updating, so deliverData's switch check and later updateCard calls see
        // this param.
        widgetParam = param;
        CardInfo cardInfo = cardController.getCardInfo(requestObject);
        cardInfo = (cardInfo != null) ? cardInfo : requestObject.mCardInfo;
        doUpdateCard(requestObject, param, cardInfo);
    }

    /**
     * A null requestObject is a no-op. Otherwise the card becomes current, the request is saved
     * under param.uniqueId, and the widget receives either real data or empty data plus a loading
     * view.
     */
    public final void doUpdateCard(CardRequestObject requestObject, WidgetParam param, CardInfo cardInfo) {
        if (requestObject == null) {
            return;
        }
        long _cardId = requestObject.cardInstanceId;
        if (LogUtils2.isDebug()) {
            LogUtils2.log("CardWidget", "[updateCard]cardId=", String.valueOf(_cardId),
                    " param.uniqueId=", param.uniqueId,
                    " param.appId=", param.appId);
        }
        // Set before any render so RefreshGuard checks and callback filters apply to the new card.
        currentCardId = _cardId;

        cardController.saveRequestObject(param.uniqueId, requestObject);

        // Only looks the card up again when the caller passed null.
        cardInfo = (cardInfo != null) ? cardInfo : cardController.getCardInfo(requestObject);

        this.cardInfo = cardInfo;

        if (FeatureSwitch.isAttachListenerEnabled()) {
            this.requestObject = requestObject;
        }

        if (cardInfo == null) {
            LogUtils2.log("CardWidget",
                    "[update.cardInfo]cardInfo=null cardId=",
                    String.valueOf(_cardId),
                    ",stack=",
                    Log.getStackTraceString(new Throwable()));
            // Empty data is still delivered so the widget leaves the old card, then loading starts
            // the 5 s refetch timeout.
            deliverData(buildData(null, param), null);
            CardMetrics.commitCount("card_loading", "updateCardDataNull", 1d);
            CardMetrics.commitFail("card_data_rate", null, "updateCardDataNull");
            showLoading();
        } else {
            LogUtils2.log("CardWidget",
                    "[update.cardInfo]cardId=",
                    String.valueOf(cardInfo.getCardId()),
                    " info.appId=",
                    cardInfo.getAppId(param.platform),
                    " info.widgetName=",
                    cardInfo.getWidgetName(param.platform));
            // Cancels any pending timeout from an earlier showLoading, so a card that arrives in
            // time never switches to the error view.
            handler.removeMessages(1);
            CardMetrics.commitSuccess("card_data_rate");
            deliverData(buildData(cardInfo, param),
                    CardDataFactory.createExtraData(cardInfo, param));
        }
    }

    /**
     * Defers only when deferRefresh is true and the local-data switch is off; with local data on,
     * updates go out at once. A deferred update is checked against RefreshGuard at flush time, an
     * immediate one at call time.
     */
    public final void deliverData(WidgetRequestData data, JSONObject extras) {
        boolean deferUpdate = deferRefresh && !FeatureSwitch.isLocalDataEnabled(widgetParam);
        if (deferUpdate) {
            pendingUpdate = new PendingUpdate(data, extras);
            handler.sendEmptyMessageDelayed(0, 100);
        } else {
            if (RefreshGuard.getInstance().isRefreshBlocked(currentCardId)) {
                LogUtils2.log("CardWidget", "v2 onCallbackData not refresh, card id:", String.valueOf(currentCardId));
                return;
            }
            widget.update(data, extras);
        }
    }

    /**
     * Wraps the bare id in a request object with empty strings; a null cardInfo or a missing
     * widgetParam ends it early, and the latter throws in debug builds.
     */
    @Deprecated
    public void updateCard(final long cardId, final CardInfo cardInfo) {
        if (cardInfo == null) {
            return;
        }
        if (FeatureSwitch.isStackTraceLogEnabled()) {
            PerformanceMonitor.getInstance().record("CardWidget-update-cardInfo:" + Log.getStackTraceString(new Throwable()));
        }
        WidgetParam param = widgetParam;
        if (param == null) {
            LogUtils2.log("CardWidget", "[updateCard]cardId=", String.valueOf(cardId), " mWidgetParam=null");
            if (LogUtils2.isDebug()) {
                throw new RuntimeException("mWidgetParam is null");
            }
            return;
        }
        doUpdateCard(CardRequestObject.createObject(cardId, "", ""), param, cardInfo);
    }

    /**
     * Like updateCard but keeps the caller's request object; it returns on a null cardInfo and
     * needs bind to have set widgetParam.
     */
    public void updateCardWithInfo(CardRequestObject requestObject, CardInfo cardInfo) {
        if (cardInfo == null) {
            return;
        }

        WidgetParam param = widgetParam;
        if (param == null) {
            LogUtils2.log("CardWidget", "[updateCard]cardId=", String.valueOf(requestObject.cardInstanceId), " mWidgetParam=null");
            if (LogUtils2.isDebug()) {
                throw new RuntimeException("mWidgetParam is null");
            }
            return;
        }
        doUpdateCard(requestObject, widgetParam, cardInfo);
    }

    /*****************************用于updateCard逻辑end*****************************/

    /*****************************用于DX发送数据start*****************************/
    @Override
    public Object getSendOutDataRequestParam() {
        // Null unless a request object was stored under the attach-listener switch.
        return requestObject;
    }
    /*****************************用于DX发送数据end*****************************/

    /*****************************getter&setter系列start*****************************/
    public String getAppId() {
        return appId;
    }

    public long getCurrentCardId() {
        return currentCardId;
    }

    public String getCardKey() {
        // Built from both the current CardInfo and the stored request object, either of which may
        // be null.
        return CardKeyUtils.getCardKey(cardInfo, requestObject);
    }

    public IMiniWidget getWidget() {
        return widget;
    }

    public boolean isAttached() {
        return attached;
    }

    public void setCallbackListener(CardController.CardCallbackListener cardCallbackListener) {
        this.cardCallbackListener = cardCallbackListener;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
    /*****************************getter&setter系列end*****************************/
}
