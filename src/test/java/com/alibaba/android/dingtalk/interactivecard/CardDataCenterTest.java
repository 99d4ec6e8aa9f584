package com.alibaba.android.dingtalk.interactivecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractionResponseObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import imserver.CardServer;
import unnamed.CardQueryManager;
import unnamed.InteractiveCardDbSource;

/** Cards reach the signed-in user's store by push, by pull after "too long", and by answers to actions. */
@RunWith(RobolectricTestRunner.class)
public class CardDataCenterTest {

    private static long nextUser = 1000;
    private InteractiveCardDbSource store;

    @Before
    public void signIn() {
        AuthService.getInstance().login(++nextUser);
        store = CardQueryManager.getInstance().dbSource;
    }

    /** A vote card of the biz server "votes" (CardWidgetTest's too). */
    static InteractiveCardModel card(long id, String data) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = id;
        card.cardData = data;
        card.miniAppId = "app";
        card.widgetName = "vote";
        card.bizServer = "votes";
        return card;
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            CardQueryManager.getInstance().dbExecutor.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pushedCardsAndChangesAreStoredNewestFirst() {
        long id = nextUser * 100;
        CardServer.sendCard(card(id, "{\"votes\":0}"), true);
        assertEquals("{\"votes\":0}", store.queryByUniqueId(id).cardData);

        CardServer.updateCard(id, "{\"votes\":1}", null);
        CardServer.updateCard(id, "{\"votes\":2}", "mine");
        assertEquals("{\"votes\":0}", store.queryByUniqueId(id).cardData);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        InteractiveCardObject stored = store.queryByUniqueId(id);
        assertEquals("{\"votes\":2}", stored.cardData);
        assertEquals("mine", stored.privateCardData);
        assertEquals("vote", stored.widgetName);

        // a stale push of the card does not replace the newer one
        InteractiveCardModel stale = card(id, "{\"votes\":0}");
        stale.version = 1L;
        SyncAck ack = SyncService.getInstance().push(SyncType.SYNC_A, "7", 7060, Collections.singletonList(stale));
        assertEquals("success", ack.result);
        assertEquals("{\"votes\":2}", store.queryByUniqueId(id).cardData);
    }

    @Test
    public void tooLongPullsFromTheNewestStoredVersionAtMostFivePages() throws Exception {
        long base = nextUser * 100;
        CardServer.sendCard(card(base, "seen"), true);
        CardServer.pageSize = 1;
        for (int i = 1; i <= 7; i++) {
            CardServer.sendCard(card(base + i, "missed" + i), false);
        }
        SyncAck ack = SyncService.getInstance().tooLong2(SyncType.SYNC_A, "7");
        settle();
        CardServer.pageSize = 20;
        assertEquals("success", ack.result);
        assertEquals("missed5", store.queryByUniqueId(base + 5).cardData);
        assertNull(store.queryByUniqueId(base + 6));

        ack = SyncService.getInstance().tooLong2(SyncType.SYNC_A, "7");
        settle();
        assertEquals("success", ack.result);
        assertEquals("missed7", store.queryByUniqueId(base + 7).cardData);
    }

    @Test
    public void anActionAnsweredWithNewDataReplacesTheStoredCard() {
        long id = nextUser * 100;
        CardServer.registerBizServer("votes", (card, actionId, value) -> "{\"choice\":\"" + value + "\"}");
        CardServer.sendCard(card(id, "{}"), true);
        UserInteractionObject action = new UserInteractionObject();
        action.cardInstanceId = id;
        action.actionId = "vote";
        action.value = "B";
        final InteractionResponseObject[] answer = new InteractionResponseObject[1];
        CardQueryManager.getInstance().remoteRepository.sendInteractionRequest(action, new Callback<InteractionResponseObject>() {
            @Override
            public void onSuccess(InteractionResponseObject data) {
                answer[0] = data;
            }

            @Override
            public void onFail(String code, String reason) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertTrue(answer[0].isSyncUpdateData);
        assertEquals("{\"choice\":\"B\"}", store.queryByUniqueId(id).cardData);
    }

    @Test
    public void storeRulesForQueriesAndUpdates() {
        long id = nextUser * 100;
        InteractiveCardObject card = new InteractiveCardObject();
        card.cardInstanceId = id;
        card.miniAppId = "app";
        card.version = 5;
        assertEquals(1, store.merge(card));
        card.version = 4;
        assertEquals(0, store.merge(card));
        card.cardInstanceId = 0;
        assertEquals(0, store.merge(card));
        assertEquals(5, store.max("version"));
        assertEquals(0, store.max("version; drop table x"));

        Map<String, String> where = new HashMap<>();
        where.put("mini_app_id", "app");
        assertEquals(1, store.query(where).size());
        assertEquals(0, store.query(Collections.<String, String>emptyMap()).size());
        assertEquals(1, store.query("instance_id", String.valueOf(id)).size());
        assertEquals(Boolean.TRUE, store.hasRecord("instance_id", String.valueOf(id), "").get(String.valueOf(id)));

        Map<String, String> change = new HashMap<>();
        change.put("widget_name", "poll");
        change.put("bad column", "x");
        assertEquals(1, store.updateByUniqueId(id, change));
        assertEquals("poll", store.queryByUniqueId(id).widgetName);
        assertEquals(0, store.deleteAll(true));
        assertEquals(1, store.delete(where));
        assertEquals(0, store.getRecordAmount());
    }
}
