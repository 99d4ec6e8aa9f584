package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkbase.widgets.views.calendarview.data.CalendarDay;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziMeetingGroupConfigModel;
import com.alibaba.android.search.model.idl.models.ContactNormalizedListModel;
import com.alibaba.android.search.model.idl.models.ContactNormalizedModel;
import com.alibaba.android.search.model.idl.models.SearchFilterModel;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode;
import com.alibaba.doraemon.trace.Trace;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The host-app models and small helpers that nothing in the tree calls, each through its own rule. */
@RunWith(RobolectricTestRunner.class)
public class HostModelsTest {

    @Test
    public void contactSearchPageKeepsOnlyPresentContacts() {
        ContactNormalizedListModel model = new ContactNormalizedListModel();
        ContactNormalizedModel contact = new ContactNormalizedModel();
        contact.uid = 5L;
        model.contacts = Arrays.asList(contact, null);
        model.realQuerys = Arrays.asList("li", null);
        ContactSearchResult result = ContactSearchResult.fromListModel(model);
        assertEquals(1, result.contacts.size());
        assertEquals(Collections.singletonList("li"), result.realQuerys);
        assertFalse(result.hasMore);
        assertNull(result.searchTips);
        assertNull(ContactSearchResult.fromListModel(null));
    }

    @Test
    public void searchFilterTakesTheNameOfTheDeviceLanguage() {
        SearchFilter filter = new SearchFilter() {
            @Override
            public FilterItem createFilterItem() {
                return new FilterItem(filterCode, getDisplayName());
            }
        };
        SearchFilterModel model = new SearchFilterModel();
        model.type = 2;
        model.filterCode = "dept";
        Map<String, String> names = new HashMap<>();
        names.put("en_US", "Department");
        names.put("zh_CN", "部门");
        model.name = names;
        filter.fillFrom(model);
        assertEquals("Department", filter.createFilterItem().name);
        assertEquals(2, filter.type);
    }

    @Test
    public void flashMinutesFeedbackReachesItsListenerUntilDestroyed() {
        IFlashMinutes minutes = () -> "m1";
        FlashMinutesFeedBackImpl feedback = new FlashMinutesFeedBackImpl(minutes);
        Object[] got = {null};
        feedback.registerFeedBackResultListener((score, tip) -> got[0] = score + tip);
        feedback.notifyFeedBackResult(4, "good");
        assertEquals("4good", got[0]);
        assertEquals(4, (int) feedback.getScore());
        feedback.onDestroy();
        feedback.notifyFeedBackResult(1, "bad");
        assertEquals("4good", got[0]);
    }

    @Test
    public void smallRules() {
        MoziMeetingGroupConfigModel config = new MoziMeetingGroupConfigModel();
        assertFalse(MeetingGroupUtil.isActive(config));
        config.status = 1;
        assertTrue(MeetingGroupUtil.isActive(config));

        assertEquals(4000L, new LinearRetryStrategy().getInterval(2));
        assertEquals("7", new DateDayFormatter().format(new CalendarDay(2024, 0, 7)));

        Trace trace = new Trace();
        TraceWriter writer = new TraceWriter(trace);
        writer.logError("a", "b");
        writer.logError();
        writer.end();
        assertEquals(Collections.singletonList("ab"), trace.errors);
        assertTrue(trace.ended);

        JsonMessageHandler handler = new JsonMessageHandler(1);
        handler.handle(JSONObject.parseObject("{\"text\":\"hi \"}"), null);
        handler.handle(JSONObject.parseObject("{\"text\":\"there\",\"links\":[\"u\"]}"), null);
        assertEquals("hi there", handler.getData().text);

        AppLinkH5Model link = new AppLinkH5Model("dingtalk://applink?dtBizUrl=https%3A%2F%2Fbiz.example");
        link.setHomeUrl("https://home.example");
        assertEquals("https://home.example", link.getBizUrl());
        FeatureSwitchManager.getInstance().setSwitch("ra_7035x_applink_dtbizurl_android", true);
        assertEquals("https://biz.example", link.getBizUrl());

        FlashMinutesInterface.getInstance().whiteStatsEnabled = true;
        assertEquals("onFlashMinutes", new FlashMinutesStatsCallback().getWhiteStatsTag());
        assertEquals(6, new SectionTitleItem("t").getViewType());
        assertEquals(3, OfflineEventSwitchMap.$SwitchMap$com$alibaba$dingtalk$flashminutes$offline$event$OfflineFlashMinutesEventCode[
                OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS.ordinal()]);
        assertEquals("add_menu", new VBAddMenuCard(0, true).name);
    }
}
