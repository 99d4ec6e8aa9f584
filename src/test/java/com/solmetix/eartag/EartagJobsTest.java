package com.solmetix.eartag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.blankj.utilcode.util.Utils;
import com.solmetix.eartag.ui.main.EarTagMainActivity;
import com.solmetix.eartag.ui.mating.MatingMainActivity;
import com.solmetix.eartag.ui.mating.matingunitdetail.MatingUnitDetailActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import farmserver.FarmServer;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import hoststandin.Start;
import unnamed.ClickUtils;
import unnamed.UserSession;
import unnamed.ViewIds2;

/**
 * The ear-tag and sow-bill jobs as their users run them, against the farm server stand-in. Each
 * starts with the mini-app page's call solmetix.module.receipts for its page (see page()).
 */
@RunWith(RobolectricTestRunner.class)
public class EartagJobsTest {
    private static final String[] TABLES = {"hrUser", "fieldInfo", "pigBatch", "earCard", "pig", "sty", "unit",
            "mateBill", "childBirth", "weaning", "location", "earBind"};

    private static final String AUTH = "{\"jobNo\":\"100200300\",\"userId\":\"100200300\",\"name\":\"场长甲\"}";

    private FarmServer server;

    @Before
    public void farm() throws Exception {
        server = FarmServer.start();
        for (String table : TABLES) {
            for (JSONObject record : server.store.list(table)) {
                server.store.remove(table, record);
            }
        }
        server.store.add("hrUser", new JSONObject("{jobNo:'100200300',postName:'场长',regionCode:'R1',fieldId:'11'}"));
        server.store.add("fieldInfo", new JSONObject("{userNo:'100200300',field:11,fieldId:'11',area:2,provinceName:'河南',areaName:'南阳',cityName:'南阳',fieldName:'一场'}"));
        Utils.init(RuntimeEnvironment.getApplication());
        ClickUtils.lastClickTime = 0;
        // The ear-tag reader's permissions, as the user gave them once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    }

    @Test
    public void homeShowsTheTilesOfTheUsersPost() throws Exception {
        // Nothing in the tree starts the home; the session is the one a receipts call left.
        UserSession.getInstance().setAuth(AUTH);
        EarTagMainActivity home = Robolectric.buildActivity(EarTagMainActivity.class).setup().get();
        settle(() -> home.matingLayout.getVisibility() == View.VISIBLE);
        for (View tile : new View[]{home.pinpointLayout, home.gestationLayout, home.childbirthLayout, home.weaningLayout}) {
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        assertEquals(View.GONE, home.inputLayout.getVisibility());
        assertEquals(View.GONE, home.boarLayout.getVisibility());
    }

    @Test
    public void matingListShowsTheFieldsBatchesAndOpensItsPens() throws Exception {
        batch("B2026001", "13909", "配种批次一", 0);
        MatingMainActivity list = (MatingMainActivity) page("mateModule");
        settle(() -> rows(list, ViewIds2.mating_recycleview) == 1);
        assertEquals("共筛选了1条数据", ((TextView) list.findViewById(ViewIds2.search_count)).getText().toString());
        assertTrue(texts(list).contains("河南/南阳/一场"));
        row(list, ViewIds2.mating_recycleview, 0).performClick();
        settle(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(MatingUnitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B2026001", next.getStringExtra("mBatchNo"));
        assertEquals("B2026001", UserSession.getInstance().getBatchNo());
    }

    @Test
    public void aBatchAtItsLimitDoesNotOpen() throws Exception {
        batch("B2026002", "13909", "配种批次二", 0).put("useLimit", 0);
        MatingMainActivity list = (MatingMainActivity) page("mateModule");
        settle(() -> rows(list, ViewIds2.mating_recycleview) == 1);
        row(list, ViewIds2.mating_recycleview, 0).performClick();
        settle(() -> toast() != null);
        assertTrue(toast(), toast().contains("[配种批次二]批次达到使用上限"));
        assertEquals(null, Shadows.shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void farrowingListShowsTheNursingBatchesUnits() throws Exception {
        batch("B2026101", "13910", "产房批次一", 0).put("unitArray", new org.json.JSONArray().put("1单元").put("2单元"));
        Activity list = page("childBirthModule");
        settle(() -> rows(list, ViewIds2.gestation_recycleview) == 2);
        assertTrue(texts(list).toString(), texts(list).contains("产房批次一"));
    }

    @Test
    public void locationListsTheFieldsUnits() throws Exception {
        server.store.add("unit", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'1单元',fpigName:'母猪',fpigTypeName:'孕母'}"));
        server.store.add("unit", new JSONObject("{feedingField:'12',froomType:'配怀舍',funit:'9单元',fpigName:'母猪',fpigTypeName:'孕母'}"));
        Activity list = page("locationModule");
        settle(() -> rows(list, unnamed.ViewIds2.recyclerView_new_pinpoint) == 1);
        assertTrue(texts(list).toString(), texts(list).toString().contains("1单元"));
    }

    // ---- the farm's data and the screens ----

    private JSONObject batch(String batchNo, String segment, String info, int units) throws Exception {
        return server.store.add("pigBatch", new JSONObject().put("batchNo", batchNo).put("fieldId", "11")
                .put("batchInfo", info).put("fsegmentID", segment).put("roomType", "配怀舍")
                .put("unitArray", new org.json.JSONArray().put("1单元")).put("startTime", "2026-12-01 08:00:00"));
    }

    /** The screen that the mini-app page's call solmetix.module.receipts opens for a page, through the host. */
    private static Activity page(String page) throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity host = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        JSONObject param = new JSONObject().put("page", page).put("isBackgroundRole", false).put("auth", AUTH);
        host.callJsApi("solmetix.module.receipts", new JSONObject().put("param", param), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
                throw new AssertionError(code + " " + message);
            }
        });
        Activity screen = Start.awaitScreen(host, 60_000);
        assertNotNull("no screen opened for " + page, screen);
        return screen;
    }

    static int rows(Activity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        return recycler.getAdapter() == null ? -1 : recycler.getChildCount();
    }

    static View row(Activity screen, int list, int position) {
        return ((ViewGroup) screen.findViewById(list)).getChildAt(position);
    }

    static String toast() {
        List<Toast> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (!shown.isEmpty()) {
            return ((TextView) shown.get(shown.size() - 1).getView().findViewById(android.R.id.message)).getText().toString();
        }
        return null;
    }

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Runs the main thread, its clock going on, until the server's answers show. */
    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the screen did not settle " + toast());
    }
}
