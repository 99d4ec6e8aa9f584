package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextIService;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextRequestModel;
import com.alibaba.android.dingtalkim.chatcontext.object.ChatContextObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.teleconf.sdk.idl.model.FlashSharingCommonPushModel;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import hoststandin.HostSync;
import imserver.ChatContextServer;

/** Pushes that the host hands to the bundle's sync handlers, and the chat-context RPC. */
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
}
