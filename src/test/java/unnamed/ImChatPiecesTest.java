package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.dingtalk.userbase.model.GroupMembersViewObject;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.menu.ChatMenusGenerator;
import com.alibaba.android.dingtalkim.plugininterface.UrlSchemeHandlerPlugin;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hoststandin.HostSync;
import imserver.GroupServer;
import imserver.TeachServer;

/** The IM pieces the host runs: chat menu plug-ins, the add-member URL, the teaching badge sync, the caches, search filters, local queries, requests. */
@RunWith(RobolectricTestRunner.class)
public class ImChatPiecesTest {

    private static Message fileMessage(Conversation conversation) {
        Message message = new Message();
        message.id = 7;
        message.conversation = conversation;
        message.content = new MessageContent();
        message.content.type = MessageUtils.CONTENT_FILE;
        message.content.extension.put("space_id", "s1");
        message.content.extension.put("file_id", "f1");
        return message;
    }

    @Test
    public void chatMenuOffersPluginItemsAndRunsThePickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Conversation conversation = new Conversation();
        conversation.id = "g1";
        Message message = fileMessage(conversation);

        FeatureSwitchManager.getInstance().setSwitch(FeatureSwitch.DEBUG, false);
        List<ChatMenuItem> items = ChatMenusGenerator.generate(activity, conversation, message);
        assertEquals(Collections.singletonList(ChatMenusGenerator.Menus.OPEN_BY_WUYING), items);
        FeatureSwitchManager.getInstance().setSwitch(FeatureSwitch.DEBUG, true);
        assertTrue(ChatMenusGenerator.generate(activity, conversation, message).contains(ChatMenusGenerator.Menus.DEBUG_MENU));

        assertTrue(ChatMenusGenerator.handle(activity, conversation, message, ChatMenusGenerator.Menus.OPEN_BY_WUYING, null));
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SpaceInterface.ACTION_WUYING, opened.getAction());
        assertEquals("f1", opened.getStringExtra("file_id"));
        assertEquals("im_preview", opened.getStringExtra("source"));

        // an unsent message that the user has not read does not open
        message.status = Message.MessageStatus.SENDING;
        ChatMenusGenerator.handle(activity, conversation, message, ChatMenusGenerator.Menus.OPEN_BY_WUYING, null);
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addMemberUrlCreatesAGroupFromASingleChatOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRequest.PageContext page = () -> activity;
        assertTrue(UrlSchemeHandlerPlugin.route(new SchemeRequest(Uri.parse("dingtalk://x/page/add_member?cid=3:7"), page)));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IMInterface.ACTION_ADD_MEMBER, intent.getAction());
        assertTrue(intent.getBooleanExtra("create_group", false));
        UrlSchemeHandlerPlugin.route(new SchemeRequest(Uri.parse("dingtalk://x/page/add_member?cid=g9"), page));
        assertFalse(Shadows.shadowOf(activity).getNextStartedActivity().getBooleanExtra("create_group", true));
        assertFalse(UrlSchemeHandlerPlugin.route(new SchemeRequest(Uri.parse("dingtalk://x/page/other"), page)));
    }

    @Test
    public void teachBadgeRefreshesOnTooLongAndHidesOnError() {
        HostSync.registerAll();
        AuthService.getInstance().login(501);
        TeachServer.setUnread(501, 3);
        SyncAck ack = SyncService.getInstance().tooLong2(SyncType.SYNC_A, HostSync.TOPIC_TEACH);
        assertEquals("success", ack.result);
        assertEquals(3, UnreadCountStore.getInstance().get().count);
        assertTrue(UnreadCountStore.getInstance().get().mShow);

        AuthService.getInstance().login(502);
        SyncService.getInstance().tooLong2(SyncType.SYNC_A, HostSync.TOPIC_TEACH);
        assertFalse(UnreadCountStore.getInstance().get().mShow);
    }

    @Test
    public void groupMembersMissesAreFetchedInOneBatch() {
        GroupMembersViewObject a = new GroupMembersViewObject();
        a.uid = 11;
        GroupMembersViewObject b = new GroupMembersViewObject();
        b.uid = 12;
        GroupServer.addMember(90, a);
        GroupServer.addMember(90, b);
        int[] events = {0};
        GroupMembersCache cache = GroupMembersCache.getInstance();
        cache.addListener(event -> events[0] += event.type);
        assertNull(cache.getGroupMember(90, 11));
        assertNull(cache.getGroupMember(90, 12));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, events[0]);
        assertEquals(12, cache.getGroupMember(90, 12).uid);
        List<Long> last = GroupServer.FETCHES.get(GroupServer.FETCHES.size() - 1);
        assertEquals(2, last.size());
        assertTrue(last.containsAll(Arrays.asList(11L, 12L)));
    }

    @Test
    public void combinedMessagesArePagedNewestFirst() {
        CombineMessageCache cache = CombineMessageCache.getInstance();
        List<Message> list = new java.util.ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            Message m = new Message();
            m.id = i;
            list.add(m);
        }
        cache.setMessageList("c", 1, list);
        assertEquals(5, cache.getQueryMessages("c", 1, 0, 2).get(0).messageId());
        assertTrue(cache.getHasMore());
        assertEquals(3, cache.getNextCursor());
        List<Message> next = cache.getQueryMessages("c", 1, cache.getNextCursor(), 5);
        assertEquals(Arrays.asList(3L, 2L, 1L), Arrays.asList(next.get(0).messageId(), next.get(1).messageId(), next.get(2).messageId()));
        assertFalse(cache.getHasMore());
        assertNull(cache.getQueryMessages("other", 1, 0, 2));
    }

    @Test
    public void offlineSearchLeavesOutConversationsOfTheEncryptedBox() {
        com.alibaba.wukong.im.IMEngine.launch(org.robolectric.RuntimeEnvironment.getApplication());
        Conversation boxed = new Conversation();
        boxed.id = "box1";
        boxed.tag = ConversationUtils2.TAG_ENCRYPT_BOX;
        com.alibaba.wukong.im.ConversationService.getInstance().keep(boxed);
        SearchResult result = new SearchResult();
        result.items = Arrays.asList("box1", "plain1", 5);
        OfflineConversationFilter filter = new OfflineConversationFilter();
        filter.doFilter(result);
        assertEquals(Arrays.asList("plain1", 5), result.filteredItems);
        assertFalse(filter.getFilterTips().isEmpty());
    }

    @Test
    public void localQueriesBindOnlyTheTablesColumns() {
        java.util.Map<String, Object> conditions = new java.util.LinkedHashMap<>();
        conditions.put("dynamic_data_card_id", "c1");
        conditions.put("no_such_column", "x");
        conditions.put("dynamic_data_value", null);
        conditions.put("dynamic_data_card_version", 3);
        SqlParam param = SqlParam.create(conditions,
                com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db.DynamicDataEntry.class,
                com.alibaba.android.dingtalkim.datasource.local.DataCondition.AND);
        assertEquals("dynamic_data_card_id=? AND dynamic_data_card_version=?", param.selection);
        assertEquals(Arrays.asList("c1", "3"), Arrays.asList(param.selectionArgs));
        assertNull(SqlParam.create(null, null, null).selection);
    }

    @Test
    public void requestAnswersReachTheirReceiverOnTheMainThreadReadFromJson() {
        List<com.alibaba.doraemon.request.Response> got = new java.util.ArrayList<>();
        com.alibaba.doraemon.request.ResponseReceiver receiver = new com.alibaba.doraemon.request.ResponseReceiver() {
            public void onRequestStarted(com.alibaba.doraemon.request.Request request) { }
            public void onProgressChange(com.alibaba.doraemon.request.Request request, long current, long total) { }
            public void onRequestFinsh(com.alibaba.doraemon.request.Request request, com.alibaba.doraemon.request.Response response) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                got.add(response);
            }
        };
        MainThreadReceiver main = new MainThreadReceiver(receiver);
        com.alibaba.doraemon.request.Request request = new com.alibaba.doraemon.request.Request("https://farm.example/api");
        main.onRequestFinsh(request, () -> new com.alibaba.doraemon.request.Response.Body("{\"errcode\":40001,\"errmsg\":\"bad token\"}".getBytes()));
        com.alibaba.doraemon.request.Response notJson = () -> new com.alibaba.doraemon.request.Response.Body("<html/>".getBytes());
        main.onRequestFinsh(request, notJson);
        ShadowLooper.idleMainLooper();
        ApiResponse2 parsed = (ApiResponse2) got.get(0);
        assertEquals(40001, parsed.errcode);
        assertEquals("bad token", parsed.errmsg);
        assertFalse(parsed.success);
        assertTrue(got.get(1) == notJson);
    }
    @Test
    public void searchSuggestionsShowTheirHighlightedTitleOrNoSubject() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuggestionGuideViewHolder row = new SuggestionGuideViewHolder(activity, LayoutResIds.item_suggestion_guide_search);
        row.bindModel(new com.alibaba.android.search.model.SuggestionGuideModel("<red>farm</red> report"), null);
        assertEquals("farm report", row.titleView.getText().toString());
        row.bindModel(new com.alibaba.android.search.model.SuggestionGuideModel(""), null);
        assertEquals(activity.getString(StringResources.search_mail_no_subject), row.titleView.getText().toString());
    }
}
