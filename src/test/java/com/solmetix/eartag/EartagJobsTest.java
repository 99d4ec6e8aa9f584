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

import com.blankj.utilcode.util.Utils;
import com.solmetix.eartag.ui.childbirth.ChildBirthMainListActivity;
import com.solmetix.eartag.ui.mating.MatingMainActivity;
import com.solmetix.eartag.ui.mating.matingunitdetail.MatingUnitDetailActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointnew.PinpointNewMainActivity;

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
import unnamed.ClickUtils;
import unnamed.UserSession;
import unnamed.ViewIds2;

/**
 * The ear-tag and sow-bill jobs as their users run them, against the farm server stand-in. Each
 * starts at the screen that ReceiptsJsModule opens for its page (see page()).
 */
@RunWith(RobolectricTestRunner.class)
public class EartagJobsTest {
    private static final String[] TABLES = {"hrUser", "fieldInfo", "pigBatch", "earCard", "pig", "sty", "unit",
            "mateBill", "childBirth", "weaning", "location", "earBind"};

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
        // What the JS call's param.auth hands the session (CommonJsModule.respond).
        UserSession.getInstance().setAuth("{\"jobNo\":\"100200300\",\"userId\":\"100200300\"}");
    }

    @Test
    public void matingListShowsTheFieldsBatchesAndOpensItsPens() throws Exception {
        batch("B2026001", "13909", "配种批次一", 0);
        MatingMainActivity list = (MatingMainActivity) page(MatingMainActivity.class);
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
        MatingMainActivity list = (MatingMainActivity) page(MatingMainActivity.class);
        settle(() -> rows(list, ViewIds2.mating_recycleview) == 1);
        row(list, ViewIds2.mating_recycleview, 0).performClick();
        settle(() -> toast() != null);
        assertTrue(toast(), toast().contains("[配种批次二]批次达到使用上限"));
        assertEquals(null, Shadows.shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void farrowingListShowsTheNursingBatchesUnits() throws Exception {
        batch("B2026101", "13910", "产房批次一", 0).put("unitArray", new org.json.JSONArray().put("1单元").put("2单元"));
        Activity list = page(ChildBirthMainListActivity.class);
        settle(() -> rows(list, ViewIds2.gestation_recycleview) == 2);
        assertTrue(texts(list).toString(), texts(list).contains("产房批次一"));
    }

    @Test
    public void locationListsTheFieldsUnits() throws Exception {
        server.store.add("unit", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'1单元',fpigName:'母猪',fpigTypeName:'孕母'}"));
        server.store.add("unit", new JSONObject("{feedingField:'12',froomType:'配怀舍',funit:'9单元',fpigName:'母猪',fpigTypeName:'孕母'}"));
        Activity list = page(PinpointNewMainActivity.class);
        settle(() -> rows(list, unnamed.ViewIds2.recyclerView_new_pinpoint) == 1);
        assertTrue(texts(list).toString(), texts(list).toString().contains("1单元"));
    }

    // ---- the farm's data and the screens ----

    private JSONObject batch(String batchNo, String segment, String info, int units) throws Exception {
        return server.store.add("pigBatch", new JSONObject().put("batchNo", batchNo).put("fieldId", "11")
                .put("batchInfo", info).put("fsegmentID", segment).put("roomType", "配怀舍")
                .put("unitArray", new org.json.JSONArray().put("1单元")).put("startTime", "2026-12-01 08:00:00"));
    }

    /**
     * The screen that ReceiptsJsModule.onRequestFailed starts for a page, with the extras that it
     * gives. The module itself comes into the build with com/solmetix/b_scan (its B-mode page).
     */
    private static Activity page(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("isBackgroundRole", false);
        return Robolectric.buildActivity(screen, intent).setup().get();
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
