package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.OrgDeptObject;
import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.oa.delegate.contract.ExpandHeaderContract;
import com.alibaba.android.oa.idl.service.SWCommonIService;
import com.alibaba.android.oa.model.TeamStatModelObject;
import com.alibaba.android.user.widget.EllipsizeExpandTextView;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.norriria.android.phone.common.service.api.RpcService;
import com.norriria.android.phone.common.service.api.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oaserver.ShortcutServer;

/**
 * The host's org, OA and profile widgets: the workbench shortcuts, the organisation chooser, a
 * department's header, the list of users a mobile number is shared with, the RPC service holder.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgWidgetsTest {

    @Test
    public void shortcutsLoadOnceAnEtagAndReportWhenUnchanged() {
        ShortcutServer server = new ShortcutServer();
        IdlServiceFactory.register(SWCommonIService.class, server);
        server.setShortcuts(7, Arrays.asList("Approval", "Attendance"));
        List<String> got = new ArrayList<>();
        ExpandHeaderContract.GetDataCallback callback = new ExpandHeaderContract.GetDataCallback() {
            @Override
            public void onDataLoaded(List<TeamStatModelObject> items) {
                StringBuilder names = new StringBuilder("loaded");
                for (TeamStatModelObject item : items) {
                    names.append(' ').append(item.name);
                }
                got.add(names.toString());
            }

            @Override
            public void onDataNotChange() {
                got.add("unchanged");
            }

            @Override
            public void onException() {
                got.add("error");
            }
        };
        ShortcutCache cache = new ShortcutCache();
        cache.fetchShortcuts(7, callback);
        cache.refreshShortcuts(7, callback);
        server.setShortcuts(7, Arrays.asList("Approval"));
        cache.fetchShortcuts(7, callback);
        cache.fetchShortcuts(8, callback);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded Approval Attendance", "unchanged", "loaded Approval", "error"), got);
        String tracked = EventTracker.getInstance().events.get(EventTracker.getInstance().events.size() - 1);
        assertTrue(tracked, tracked.startsWith("click:oa_corp_data_return") && tracked.contains("org_id=7")
                && tracked.contains("count=1") && tracked.contains("is_return=1"));
    }

    @Test
    public void orgChooserMarksTheSelectedOrgAndDropsTheLastDivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrgChooserAdapter adapter = new OrgChooserAdapter(activity, null, 0);
        adapter.setData(Arrays.asList(new OrgMicroAPPObject(1, "North farm", null),
                new OrgMicroAPPObject(2, "South farm", null)), 2);
        ListView list = new ListView(activity);
        View first = adapter.getView(0, null, list);
        View last = adapter.getView(1, null, list);
        assertEquals(View.GONE, first.findViewById(ViewIds.if_selected).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.bottom_divider).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(ViewIds.if_selected).getVisibility());
        assertEquals(View.GONE, last.findViewById(ViewIds.bottom_divider).getVisibility());
        assertEquals("S", ((TextView) last.findViewById(ViewIds.icon)).getText().toString());
        assertNull(adapter.getItem(2));
    }

    @Test
    public void deptHeaderShowsBriefAndPhoneAndCallsFromItsMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        EllipsizeExpandTextView brief = new EllipsizeExpandTextView(activity, null);
        brief.setId(UserIdResources.layout_dept_info);
        TextView phone = new TextView(activity);
        phone.setId(UserIdResources.tv_dept_phone);
        LinearLayout phoneContainer = new LinearLayout(activity);
        phoneContainer.setId(UserIdResources.ll_phone_container);
        phoneContainer.addView(phone);
        View divider = new View(activity);
        divider.setId(UserIdResources.divider_dept_info);
        root.addView(brief);
        root.addView(phoneContainer);
        root.addView(divider);
        DeptInfoPanel panel = new DeptInfoPanel(activity, root);

        OrgNodeItemObject node = new OrgNodeItemObject();
        node.deptObject = new OrgDeptObject();
        node.deptObject.phone = "5550100";
        node.deptObject.stateCode = "86";
        panel.onDeptInfoFetched(node);
        assertEquals(View.GONE, brief.getVisibility());
        assertEquals("+86 5550100", phone.getText().toString());
        assertEquals(View.VISIBLE, divider.getVisibility());

        phoneContainer.performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:+86 5550100", dial.getDataString());

        node.deptObject.phone = null;
        panel.onDeptInfoFetched(node);
        assertEquals(View.GONE, phoneContainer.getVisibility());
        assertEquals(View.GONE, divider.getVisibility());
    }

    @Test
    public void rpcHolderTakesTheServiceTheHostRegistered() {
        assertNull(new RpcServiceHolder().rpcService);
        RpcService service = new RpcService() {
        };
        ServiceManager.registerService(RpcService.class.getName(), service);
        assertEquals(service, new RpcServiceHolder().rpcService);
    }

    @Test
    public void shareListOpensAProfileAndCancelsASharedRowFromItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserProfileObject first = new UserProfileObject();
        first.uid = 11;
        first.nick = "Li";
        UserProfileObject second = new UserProfileObject();
        second.uid = 12;
        second.nick = "Wang";
        UserProfileAdapter adapter = new UserProfileAdapter(activity, new ArrayList<>(Arrays.asList(first, second)));
        View row = adapter.getView(1, null, new ListView(activity));
        List<Intent> deleted = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                deleted.add(intent);
            }
        }, new IntentFilter("com.workapp.share.mobile.item.delete"));

        row.performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(12, deleted.get(0).getLongExtra("user_id", 0));
        assertEquals(1, deleted.get(0).getIntExtra("list_view_position", -1));

        row.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileNavigator.PROFILE_URL, profile.getDataString());
        assertEquals(12, profile.getLongExtra("user_id", 0));
        assertTrue(profile.getBooleanExtra("key_from_black_list", false));
    }
}
