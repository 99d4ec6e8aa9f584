package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextIService;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextRequestModel;
import com.alibaba.android.dingtalkim.chatcontext.object.ChatContextObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.splash.SplashDataObject;
import com.alibaba.android.rimet.biz.enterprise.config.ConfigTopics;
import com.alibaba.android.rimet.biz.enterprise.service.CustomThemeLoadManager;
import com.alibaba.android.teleconf.sdk.idl.model.FlashSharingCommonPushModel;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.URLEncoder;
import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import hoststandin.HostSync;
import imserver.ChatContextServer;

/** Pushes that the host hands to the bundle's sync handlers and configuration topics, and the chat-context RPC. */
@RunWith(RobolectricTestRunner.class)
public class HostPushHandlersTest {

    @Test
    public void liveRedPointReachesPagesOnlyWhenItChanges() {
        HostSync.registerAll();
        List<String> events = new ArrayList<>();
        EventDispatcher.Listener listener = (name, sticky, data) -> events.add(name + "=" + data.getIntValue("count"));
        EventDispatcher.addListener(listener);
        LiveDynamicMsgModel model = new LiveDynamicMsgModel();
        model.redPointCount = 4;
        SyncAck ack = SyncService.getInstance().push(SyncType.SYNC_A, "10", 10005, Arrays.asList(model, model));
        SyncService.getInstance().push(SyncType.SYNC_A, "10", 10006, Collections.singletonList(new LiveDynamicMsgModel()));
        EventDispatcher.removeListener(listener);
        assertEquals("success", ack.result);
        assertEquals(Collections.singletonList("live.onDynamicMsgCountChange=4"), events);
    }

    @Test
    public void flashSharingPushesGoToTheirConferenceOnly() {
        List<Integer> got = new ArrayList<>();
        ConfMessageCenter.PushObserver observer = (confId, push, flag, extra) -> got.add(confId);
        ConfMessageCenter.getInstance().addObserver(observer);
        FlashSharingPushHandler handler = HostSync.joinConference(31);
        SyncService.getInstance().push(SyncType.SYNC_A, "73", 31, Collections.singletonList(new FlashSharingCommonPushModel()));
        SyncService.getInstance().push(SyncType.SYNC_A, "73", 32, Collections.singletonList(new FlashSharingCommonPushModel()));
        HostSync.leaveConference(handler);
        SyncService.getInstance().push(SyncType.SYNC_A, "73", 31, Collections.singletonList(new FlashSharingCommonPushModel()));
        ConfMessageCenter.getInstance().removeObserver(observer);
        assertEquals(Collections.singletonList(31), got);
    }

    @Test
    public void chatContextIsKeptPerConversationAndErrorsReachTheListener() {
        IdlServiceFactory.register(ChatContextIService.class, new ChatContextServer());
        ChatContextApiImpl api = new ChatContextApiImpl();
        String[] error = {null};
        List<Collection<ChatContextObject>> results = new ArrayList<>();
        ApiEventListener<Void> done = new ApiEventListener<Void>() {
            public void onDataReceived(Void result) { }
            public void onProgress(Object obj, int progress) { }
            public void onException(String code, String reason) { error[0] = code; }
        };
        api.modifyConversationChatContext("c1", "Weekly", done);
        assertNull(error[0]);
        ChatContextRequestModel query = new ChatContextRequestModel();
        query.type = ChatContextServer.NAME;
        ApiEventListener<Collection<ChatContextObject>> collect = new ApiEventListener<Collection<ChatContextObject>>() {
            public void onDataReceived(Collection<ChatContextObject> result) { results.add(result); }
            public void onProgress(Object obj, int progress) { }
            public void onException(String code, String reason) { }
        };
        api.getChatContextByTypes("c1", Collections.singletonList(query), collect);
        api.getChatContextByTypes("c2", Collections.singletonList(query), collect);
        assertEquals("Weekly", results.get(0).iterator().next().value);
        assertEquals(0, results.get(1).size());
        api.unTopMsg("c1", 9, done);
        assertEquals("404", error[0]);
    }

    @Test
    public void orgConfigTopicStoresSplashesThemeAndExtraConfig() throws Exception {
        HostSync.registerAll();
        String theme = URLEncoder.encode("{\"md5\":\"m1\",\"url\":\"https://theme.example/t1.zip\",\"priority\":2}", "UTF-8");
        String payload = "{\"org_screen_sub\":{\"100\":{\"orgId\":100,\"themeConfig\":\"" + theme + "\",\"extraConfig\":{\"watermark\":true},"
                + "\"splashConfig\":{\"version\":2,\"list\":[{\"splashId\":\"s1\",\"mediaId\":\"@m1\"},{\"splashId\":\"s2\"}]}}},"
                + "\"extraConfig\":{\"night\":1}}";
        assertTrue(ConfigTopics.receive(HostSync.TOPIC_ORG_CONFIG, payload));
        List<SplashDataObject> splashes = new SplashDataStore().queryBySize(100, 10);
        assertEquals(1, splashes.size());
        assertEquals("@m1", splashes.get(0).mediaId);
        assertEquals("https://theme.example/t1.zip m1 2", CustomThemeLoadManager.getInstance().themes.get(100L));
        assertEquals("{\"100\":{\"watermark\":true},\"global\":{\"night\":1}}", RuntimeEnvironment.getApplication()
                .getSharedPreferences("host_preferences", Context.MODE_PRIVATE).getString("pref_key_org_config_data", null));
    }

    @Test
    public void onlyANewerSplashVersionReplacesTheOrgsSplashesKeepingTheStatusOfUnchangedOnes() {
        OrgConfigTopicHandler handler = new OrgConfigTopicHandler();
        SplashDataStore store = new SplashDataStore();
        handler.handle(splashConfig(1, "s1"));
        SplashDataObject shown = store.queryBySize(7, 10).get(0);
        shown.status = 3;
        store.bulkMerge(Collections.singletonList(shown));
        handler.handle(splashConfig(1, "s9"));
        assertEquals("s1", store.queryBySize(7, 10).get(0).splashId);
        handler.handle(splashConfig(2, "s1", "s3"));
        List<SplashDataObject> splashes = store.queryBySize(7, 10);
        assertEquals(Arrays.asList("s1", "s3"), Arrays.asList(splashes.get(0).splashId, splashes.get(1).splashId));
        assertEquals(Arrays.asList(3, 0), Arrays.asList(splashes.get(0).status, splashes.get(1).status));
    }

    @Test
    public void aNewerSplashVersionOfAnOrgEntryWithoutOrgIdReplacesTheSplashesOfItsKey() {
        OrgConfigTopicHandler handler = new OrgConfigTopicHandler();
        handler.handle(splashConfig(1, "s1").replace("\"orgId\":7,", ""));
        handler.handle(splashConfig(2, "s3").replace("\"orgId\":7,", ""));
        List<SplashDataObject> splashes = new SplashDataStore().queryBySize(7, 10);
        assertEquals(1, splashes.size());
        assertEquals("s3", splashes.get(0).splashId);
    }

    private static String splashConfig(int version, String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            list.append(list.length() == 0 ? "" : ",").append("{\"splashId\":\"").append(id).append("\",\"mediaId\":\"@").append(id).append("\"}");
        }
        return "{\"org_screen_sub\":{\"7\":{\"orgId\":7,\"splashConfig\":{\"version\":" + version + ",\"list\":[" + list + "]}}}}";
    }

    @Test
    public void cosPushRegistersOnANetworkChangeAtMostOnceInFiveMinutes() {
        PushRegisterHelper.assembleEnabled = true;
        PushRegisterHelper.lastRegisterTime = 0;
        PushRegisterHelper.onNetworkChanged(RuntimeEnvironment.getApplication());
        long first = PushRegisterHelper.lastRegisterTime;
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        PushRegisterHelper.onNetworkChanged(RuntimeEnvironment.getApplication());
        assertEquals(first, PushRegisterHelper.lastRegisterTime);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        PushRegisterHelper.onNetworkChanged(RuntimeEnvironment.getApplication());
        assertEquals(first + 5 * 60 * 1000, PushRegisterHelper.lastRegisterTime);
    }
}
