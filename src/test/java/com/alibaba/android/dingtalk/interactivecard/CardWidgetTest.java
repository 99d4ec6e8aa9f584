package com.alibaba.android.dingtalk.interactivecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;
import com.alibaba.lightapp.runtime.miniapp.MiniWidget;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import imserver.CardServer;
import unnamed.RefreshGuard;
import unnamed.WidgetParam;

/** A conversation shows a card in a mini-app widget; presses go to the card's server and come back rendered. */
@RunWith(RobolectricTestRunner.class)
public class CardWidgetTest {

    private static long nextUser = 5000;
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private CardController controller;
    private MiniWidget mini;
    private CardWidget widget;

    @Before
    public void openConversation() {
        AuthService.getInstance().login(++nextUser);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new CardController();
        mini = new MiniWidget(activity);
        widget = controller.createWidget(mini, new CardController.CardEventListener() {
            @Override
            public void onSizeChanged(float width, float height) {
            }

            @Override
            public void onException(String uniqueId, int errorCode, String errorMsg, boolean retryAble) {
                events.add(uniqueId + ":" + errorCode);
            }

            @Override
            public void onErrorViewClicked() {
                events.add("retry");
            }
        });
        FrameLayout row = new FrameLayout(activity);
        row.addView(widget.getView());
        activity.setContentView(row);
    }

    @Test
    public void storedCardRendersAndAPressComesBackAsNewData() {
        long id = nextUser * 10;
        CardServer.registerBizServer("votes", (card, actionId, value) -> "{\"picked\":\"" + value + "\"}");
        CardServer.sendCard(CardDataCenterTest.card(id, "{\"q\":\"lunch?\"}"), true);
        widget.bind(CardRequestObject.createObject(id, "cid", "m1"), new WidgetParam("android", "u1", "app"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("vote: {\"q\":\"lunch?\"}", mini.view.getText().toString());
        assertTrue(widget.isAttached());

        mini.press("pick", "noodles");
        assertTrue(RefreshGuard.getInstance().isRefreshBlocked(id));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("vote: {\"picked\":\"noodles\"}", mini.view.getText().toString());
        assertEquals("{\"picked\":\"noodles\"}", controller.getCardInfo(widget.requestObject).card.cardData);
    }

    @Test
    public void aCardNotYetStoredLoadsThenComesFromTheServer() {
        long id = nextUser * 10 + 1;
        CardServer.sendCard(CardDataCenterTest.card(id, "{\"n\":1}"), false);
        widget.bind(CardRequestObject.createObject(id, "cid", "m2"), new WidgetParam("android", "u2", "app"));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(IMiniWidget.STATE.LOADING, mini.getState());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("vote: {\"n\":1}", mini.view.getText().toString());
    }

    @Test
    public void updatesWaitForTheGuardAndErrorsOnlyShowForTheCurrentCard() {
        long id = nextUser * 10 + 2;
        CardServer.sendCard(CardDataCenterTest.card(id, "{\"n\":1}"), true);
        CardRequestObject request = CardRequestObject.createObject(id, "cid", "m3");
        widget.bind(request, new WidgetParam("android", "u3", "app"));
        RefreshGuard.getInstance().block(id);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(IMiniWidget.STATE.INIT, mini.getState());
        RefreshGuard.getInstance().unblock(id);
        widget.updateCardWithInfo(request, controller.getCardInfo(request));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(IMiniWidget.STATE.RENDERED, mini.getState());

        widget.widgetCallback.onException("other", 7, "boom", true);
        assertEquals(IMiniWidget.STATE.RENDERED, mini.getState());
        widget.widgetCallback.onException("u3", 8, "boom", true);
        assertEquals(IMiniWidget.STATE.ERROR, mini.getState());
        mini.view.performClick();
        assertEquals("[other:7, u3:8, retry]", events.toString());
    }
}
