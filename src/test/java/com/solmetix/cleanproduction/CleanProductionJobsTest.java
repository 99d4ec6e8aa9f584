package com.solmetix.cleanproduction;

import static com.solmetix.camera.JsScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.cleanproduction.ui.area.RoseSelectAreaActivity;
import com.solmetix.cleanproduction.ui.enviorment.outairadd.OutAirAddActivity;
import com.solmetix.cleanproduction.ui.enviorment.outairadd.OutAirAddPresenter;
import com.solmetix.cleanproduction.ui.enviorment.outairdetail.OutAirDetailActivity;
import com.solmetix.cleanproduction.ui.enviorment.outairedit.OutAirEditActivity;
import com.solmetix.cleanproduction.ui.enviorment.outairedit.OutAirEditPresenter;
import com.solmetix.cleanproduction.ui.enviorment.outairlist.OutAirListActivity;
import com.solmetix.cleanproduction.ui.myattention.MyAttentionActivity;
import com.solmetix.cleanproduction.ui.myattention.MyAttentionAdaper;
import com.solmetix.cleanproduction.ui.roseodor.list.RoseListActivity;
import com.solmetix.cleanproduction.ui.roseodor.map.RoseMapActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import farmserver.FarmServer;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import unnamed.ClickUtils;
import unnamed.IdResources;
import unnamed.JsCallback;
import unnamed.NativeBridge;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * Each job of clean production as its user runs it: the host page's JS call opens the home, and
 * each screen opens the next one, against the farm server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanProductionJobsTest {

    private FarmServer server;

    @Before
    public void platform() throws Exception {
        server = FarmServer.start();
        for (String table : new String[]{"cleanArea", "cleanAttention", "cleanFieldInfo", "cleanLivestock", "odorSource", "odorChart", "outAir"}) {
            for (JSONObject record : server.store.list(table)) {
                server.store.remove(table, record);
            }
        }
        server.store.add("cleanArea", new JSONObject("{regionNum:'R1',regionName:'华中区域',level:'1',parentId:'-1'}"));
        server.store.add("cleanArea", new JSONObject("{regionNum:'A1',regionName:'南阳子公司',level:'2',parentId:'R1'}"));
        server.store.add("cleanArea", new JSONObject("{regionNum:'F1',regionName:'一场',level:'3',parentId:'A1',isTrack:1}"));
        server.store.add("odorSource", new JSONObject("{name:'粪污池'}"));
        server.store.add("odorSource", new JSONObject("{name:'猪舍'}"));
        // What the bundle's start does for each run of the host app.
        Utils.init(RuntimeEnvironment.getApplication());
        ClickUtils.lastClickTime = 0;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeOpensFromTheJsCallAndReportsItsExit() throws Exception {
        Activity home = home();
        JSONObject[] exit = new JSONObject[1];
        NativeBridge.getInstance().setExit(new JsCallback(answer(exit)));
        assertTrue(home.findViewById(ViewIds.rl_rosemap).isShown());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("solmetix.module.cleanproduction", exit[0].getString("module"));
        assertEquals(1, exit[0].getInt("code"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickerFollowsAFieldAndOpensItsRoseList() throws Exception {
        RoseSelectAreaActivity picker = picker(ViewIds.rl_rosemap);
        pick(picker, "华中区域");
        pick(picker, "南阳子公司");
        pick(picker, "一场");
        picker.findViewById(ViewIds.attention).performClick();
        settle(() -> !server.store.list("cleanAttention").isEmpty() && picker.attentionAdapter.getData().size() == 1);
        assertEquals("一场", server.store.list("cleanAttention").get(0).getString("fieldName"));
        picker.findViewById(ViewIds.toArea).performClick();
        RoseListActivity list = next(picker);
        assertEquals("F1", list.regionLevel.getRegionNum());
    }

    /** Back on its tab, a followed field still shows as followed. */
    @Test
    public void pickerShowsAFollowedFieldAsFollowedOnItsTab() throws Exception {
        server.store.add("cleanAttention", new JSONObject("{regionId:'R1',areaId:'A1',fieldId:'F1',fieldName:'一场'}"));
        RoseSelectAreaActivity picker = picker(ViewIds.rl_rosemap);
        settle(() -> picker.attentionAdapter.getData().size() == 1);
        pick(picker, "华中区域");
        pick(picker, "南阳子公司");
        pick(picker, "一场");
        picker.tabLayout.getTabAt(2).select();
        assertTrue(picker.findViewById(ViewIds.attention).isSelected());
    }

    /** A row's own delete takes that row only; a row checked beside it stays. */
    @Test
    public void favouritesRowDeleteLeavesTheCheckedRow() throws Exception {
        server.store.add("cleanAttention", new JSONObject("{regionId:'R1',areaId:'A1',fieldId:'F1',fieldName:'一场'}"));
        server.store.add("cleanAttention", new JSONObject("{regionId:'R1',areaId:'A1',fieldId:'F2',fieldName:'二场'}"));
        MyAttentionActivity favourites = favourites(2);
        String checked = favourites.adapter.getData().get(0).getFieldId();
        favourites.toolBar.getRightTextView().performClick();
        settle(() -> true);
        row(favourites, ResourceIds.rcv_list, 0).findViewById(ResourceIds.ll_check).performClick();
        settle(() -> true);
        row(favourites, ResourceIds.rcv_list, 1).findViewById(ResourceIds.btnDelete).performClick();
        settle(() -> favourites.adapter.getData().size() < 2);
        assertEquals(1, favourites.adapter.getData().size());
        assertEquals(checked, favourites.adapter.getData().get(0).getFieldId());
    }

    /** A favourites row without its item binds as an empty row. */
    @Test
    public void favouritesRowWithoutItsItemBindsEmpty() {
        MyAttentionAdaper adapter = new MyAttentionAdaper(RuntimeEnvironment.getApplication());
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.convert(row, null);
        assertEquals("", ((TextView) row.getView(ResourceIds.content)).getText().toString());
    }

    @Test
    public void favouritesOpenTheirFieldAndDeleteFollows() throws Exception {
        server.store.add("cleanAttention", new JSONObject("{regionId:'R1',regionName:'华中区域',areaId:'A1',areaName:'南阳子公司',fieldId:'F1',fieldName:'一场'}"));
        MyAttentionActivity favourites = favourites(1);
        row(favourites, ResourceIds.rcv_list, 0).findViewById(ResourceIds.content).performClick();
        OutAirListActivity air = next(favourites);
        assertEquals("F1", air.fieldLevel.getRegionNum());

        favourites.toolBar.getRightTextView().performClick();
        favourites.findViewById(ResourceIds.ll_selece_all).performClick();
        favourites.findViewById(ResourceIds.ll_delete_all).performClick();
        confirm(favourites);
        settle(() -> server.store.list("cleanAttention").isEmpty() && favourites.rlEmptyView.isShown());
    }

    @Test
    public void roseListShowsTheFieldsChartsAndDeletesOne() throws Exception {
        server.store.add("odorChart", new JSONObject("{fieldId:'F1',diffusionDistance:'320',crtName:'张三',startTime:'2024-05-01 08:00:00',farLon:'112.45',farDim:'33.05',"
                + "odorCharts:[{dimensionality:'33.02',longitude:'112.42',odorLevel:'3级',odorSource:'猪舍'}]}"));
        server.store.add("odorChart", new JSONObject("{fieldId:'F1',diffusionDistance:'150',crtName:'李四'}"));
        RoseListActivity list = fieldList(ViewIds.rl_rosemap);
        settle(() -> rows(list, ResourceIds.rcv_list) == 2);
        assertEquals("传播距离：150", ((TextView) row(list, ResourceIds.rcv_list, 0).findViewById(ViewIds.tv_jl)).getText().toString());

        tap(row(list, ResourceIds.rcv_list, 1).findViewById(ViewIds.content));
        RoseMapActivity look = next(list);
        ShadowWebView page = loadPage(look);
        assertEquals("javascript:farPoint('112.45','33.05')", page.getLastLoadedUrl());
        assertTrue(look.tvDesc.getText().toString().contains("评估时间：08:00--"));

        row(list, ResourceIds.rcv_list, 0).findViewById(ViewIds.btnDelete).performClick();
        confirm(list);
        settle(() -> server.store.list("odorChart").size() == 1 && rows(list, ResourceIds.rcv_list) == 1);
        assertEquals("张三", server.store.list("odorChart").get(0).getString("crtName"));
    }

    @Test
    public void roseMapRecordsARouteAndSubmitsItsChart() throws Exception {
        server.store.add("cleanLivestock", new JSONObject("{fieldId:'F1',pregnancyStock:'1.2',weather:'晴',windDirection:'东南',windLevel:'2'}"));
        RoseListActivity list = fieldList(ViewIds.rl_rosemap);
        tap(list.findViewById(ResourceIds.tv_add));
        RoseMapActivity map = next(list);
        ShadowWebView page = loadPage(map);
        settle(() -> map.presenter.getSourceList() != null && map.presenter.waterMarkBean.getWeather() != null);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.01);
        fix.setLongitude(112.41);
        Shadows.shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle(() -> map.currentLatitude == 33.01);

        map.findViewById(IdResources.iv_start).performClick();
        map.findViewById(IdResources.tv_odor_level).performClick();
        map.gradePopup.recyclerView.getChildAt(3).performClick();
        map.findViewById(IdResources.tv_odor_source).performClick();
        map.sourcePopup.recyclerView.getChildAt(0).performClick();
        map.findViewById(IdResources.tv_add).performClick();
        assertEquals("javascript:getList({\"dimensionality\":33.01,\"longitude\":112.41,\"odorLevel\":\"3级\",\"odorSource\":\"粪污池\"})",
                page.getLastLoadedUrl());
        map.findViewById(IdResources.iv_end).performClick();
        ((EditText) map.findViewById(IdResources.et_pressure)).setText("1013");
        map.findViewById(IdResources.tv_setcenter).performClick();
        map.findViewById(IdResources.tv_define_center).performClick();
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"lat\\\":\\\"33.03\\\",\\\"lon\\\":\\\"112.43\\\"}\"");
        map.findViewById(IdResources.tv_setfar).performClick();
        map.findViewById(IdResources.tv_define_center).performClick();
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"lat\\\":\\\"33.04\\\",\\\"lon\\\":\\\"112.43\\\"}\"");
        map.findViewById(IdResources.ll_submmits).performClick();

        settle(() -> !server.store.list("odorChart").isEmpty() && map.isFinishing());
        JSONObject chart = server.store.list("odorChart").get(0);
        assertEquals(1113, Math.round(Double.parseDouble(chart.getString("diffusionDistance"))));
        assertEquals("粪污池", chart.getJSONArray("odorCharts").getJSONObject(0).getString("odorSource"));
        assertEquals(2, chart.getJSONArray("odorCharts").length());
        assertTrue(map.presenter.buildWaterInfoFromForm().contains("母猪规模：1.2 万头"));
        String picture = chart.getString("roseUrl");
        assertTrue(server.store.list("files").stream().anyMatch(f -> picture.endsWith("/file/fetch/" + f.optString("id"))));
    }

    @Test
    public void outsideAirListAuditsARecordFromItsDetail() throws Exception {
        server.store.add("outAir", new JSONObject("{regionId:'R1',areaId:'A1',fieldId:'F1',regionName:'华中区域',areaName:'南阳子公司',"
                + "fieldName:'一场',status:'NORMAL',odourSource:'猪舍',odourDiffusionRange:'300',sensitivePointDistance:800,isTrouble:1}"));
        OutAirListActivity list = fieldList(ViewIds.rl_env);
        settle(() -> rows(list, ResourceIds.rcv_list) == 1);
        View row = row(list, ResourceIds.rcv_list, 0);
        assertEquals("800m", ((TextView) row.findViewById(ViewIds.tv_sensi_far)).getText().toString());
        row.findViewById(ResourceIds.ll_content).performClick();
        OutAirDetailActivity detail = next(list);
        detail.findViewById(ResourceIds.tv_check).performClick();
        confirm(detail);
        settle(() -> detail.findViewById(ResourceIds.tv_back_check).isShown());
        assertEquals("AUDITED", server.store.list("outAir").get(0).getString("status"));
    }

    @Test
    public void outsideAirRecordIsAddedAndEdited() throws Exception {
        server.store.add("cleanFieldInfo", new JSONObject("{fieldId:'F1',technic:{sow_scale:1.2,qf_technic:'干清粪',covered:0},"
                + "dosing:{dosingConcentration:'0.5'},weather:{weather:'晴',lowertemp:12,hightemp:20,humidity:40,windlevel:'2',winddirection:'东南'}}"));
        OutAirListActivity list = fieldList(ViewIds.rl_env);
        list.findViewById(ResourceIds.tv_add).performClick();
        OutAirAddActivity add = next(list);
        settle(() -> add.factoryInfo != null && add.odourSources.size() == 2);
        assertEquals("干清粪", add.cleanTechnologyText.getText().toString());
        add.odourSourceText.performClick();
        add.odourSourcePopup.recyclerView.getChildAt(1).performClick();
        add.odourSourcePopup.confirmView.performClick();
        add.transmissionDistanceEdit.setText("300");
        add.sensitivePointDistanceEdit.setText("800");
        add.gradeText.performClick();
        add.stringPopup.recyclerView.getChildAt(2).performClick();
        add.commitText.performClick();
        settle(() -> !server.store.list("outAir").isEmpty() && add.isFinishing());
        JSONObject record = server.store.list("outAir").get(0);
        assertEquals("猪舍", record.getString("odourSource"));
        assertEquals("2102003", record.getString("gradeId"));
        assertEquals("干清粪", record.getString("cleanTechnology"));

        settle(() -> rows(list, ResourceIds.rcv_list) == 1);
        row(list, ResourceIds.rcv_list, 0).findViewById(ResourceIds.ll_content).performClick();
        OutAirDetailActivity detail = next(list);
        detail.toolBar.getRightImg().performClick();
        OutAirEditActivity edit = next(detail);
        edit.diffusionRangeEdit.setText("450");
        edit.commitButton.performClick();
        settle(() -> "450".equals(server.store.list("outAir").get(0).optString("odourDiffusionRange")) && edit.isFinishing());
    }

    // ---- the rules that the jobs rest on ----

    @Test
    public void flagCleanRoutesAFieldToTheRoseListOrTheOutsideAirList() throws Exception {
        Class<?>[] expected = {RoseListActivity.class, OutAirListActivity.class, null};
        String[] flags = {"ROSEMAP", "AIR", "OTHER"};
        MyAttention follow = new MyAttention();
        follow.setFieldId("F1");
        for (int i = 0; i < flags.length; i++) {
            Intent withFlag = new Intent().putExtra("flagClean", flags[i]);
            RoseSelectAreaActivity picker = Robolectric.buildActivity(RoseSelectAreaActivity.class, withFlag).setup().get();
            picker.onAreaSelected(new AreaLevel("R1"), new AreaLevel("A1"), new AreaLevel("F1"));
            MyAttentionActivity favourites = Robolectric.buildActivity(MyAttentionActivity.class, withFlag).setup().get();
            favourites.presenter.navigateToList(null, follow, favourites.cleanFlag, favourites, null);
            for (Activity from : new Activity[]{picker, favourites}) {
                Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
                assertEquals(flags[i], expected[i] == null ? null : expected[i].getName(),
                        opened == null ? null : opened.getComponent().getClassName());
                if (opened != null) {
                    assertEquals("F1", ((AreaLevel) opened.getParcelableExtra("data3")).getRegionNum());
                }
            }
        }
    }

    @Test
    public void addFormAsksForSourceDistancesAndGradeInTurn() {
        Intent field = new Intent().putExtra("data", new AreaLevel("R1")).putExtra("data2", new AreaLevel("A1"))
                .putExtra("data3", new AreaLevel("F1"));
        OutAirAddActivity add = Robolectric.buildActivity(OutAirAddActivity.class, field).setup().get();
        TextView[] inputs = {add.odourSourceText, add.transmissionDistanceEdit, add.sensitivePointDistanceEdit, add.gradeText};
        String[] asks = {"请选择臭源", "请输入最远传播距离", "请输入敏感点距离", "请输入敏感点评级"};
        for (int i = 0; i < inputs.length; i++) {
            add.commitText.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(asks[i], toast());
            inputs[i].setText(i == 3 ? "三级" : "1");
        }
        assertTrue(server.store.list("outAir").isEmpty());
    }

    @Test
    public void gradeNamesGoOutAsTheirCodes() {
        OutAirAddPresenter add = new OutAirAddPresenter();
        OutAirEditPresenter edit = new OutAirEditPresenter();
        String[] names = {"零级", "一级", "二级", "三级", "四级", "--", null};
        String[] codes = {"2102001", "2102002", "2102003", "2102004", "2102005", "", null};
        for (int i = 0; i < names.length; i++) {
            assertEquals(codes[i], add.gradeToCode(names[i]));
            assertEquals(codes[i], edit.toGradeId(names[i]));
        }
    }

    @Test
    public void roseMapAsksForPressureThenBothPointsBeforeItSubmits() throws Exception {
        Intent field = new Intent().putExtra("data", new AreaLevel("R1")).putExtra("data2", new AreaLevel("A1"))
                .putExtra("data3", new AreaLevel("F1")).putExtra("flag", "ADD");
        RoseMapActivity map = Robolectric.buildActivity(RoseMapActivity.class, field).setup().get();
        ShadowWebView page = loadPage(map);
        map.findViewById(IdResources.ll_submmits).performClick();
        assertEquals("请输入气压", toast());
        ((EditText) map.findViewById(IdResources.et_pressure)).setText("1013");
        map.findViewById(IdResources.tv_setcenter).performClick();
        map.findViewById(IdResources.tv_define_center).performClick();
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"lat\\\":\\\"33.03\\\",\\\"lon\\\":\\\"112.43\\\"}\"");
        map.findViewById(IdResources.ll_submmits).performClick();
        assertEquals("请选择中心点或最远点", toast());
        settle(() -> true);
        assertTrue(server.store.list("odorChart").isEmpty());
    }

    // ---- the program's joins, driven as the user drives them ----

    /** The host's mini-app page calls the JS API; the home that it opens. */
    private Activity home() throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        JSONObject[] answer = new JSONObject[1];
        page.callJsApi("solmetix.module.cleanproduction", new JSONObject("{param:{token:'t-clean'}}"), answer(answer));
        settle(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(1, answer[0].getInt("code"));
        return next(page);
    }

    /** Opens the favourites from the outside-air picker once both list its {@code count} follows. */
    private MyAttentionActivity favourites(int count) throws Exception {
        RoseSelectAreaActivity picker = picker(ViewIds.rl_env);
        settle(() -> picker.attentionAdapter.getData().size() == count);
        picker.findViewById(ViewIds.moreAttention).performClick();
        MyAttentionActivity favourites = next(picker);
        settle(() -> rows(favourites, ResourceIds.rcv_list) == count);
        return favourites;
    }

    private RoseSelectAreaActivity picker(int tile) throws Exception {
        Activity home = home();
        home.findViewById(tile).performClick();
        RoseSelectAreaActivity picker = next(home);
        settle(() -> picker.levelAdapter != null && picker.levelAdapter.getCount() > 0);
        return picker;
    }

    /** The list that the home's tile opens for the field 一场, picked through its area picker. */
    private <T extends Activity> T fieldList(int tile) throws Exception {
        RoseSelectAreaActivity picker = picker(tile);
        pick(picker, "华中区域");
        pick(picker, "南阳子公司");
        pick(picker, "一场");
        picker.findViewById(ViewIds.toArea).performClick();
        return next(picker);
    }

    /** Taps the area of that name in the picker's list and waits for the next level. */
    private void pick(RoseSelectAreaActivity picker, String name) {
        ListView list = picker.findViewById(ViewIds.listview);
        int tabs = picker.tabLayout.getTabCount();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(picker.levelAdapter.getItem(i).getRegionName())) {
                list.performItemClick(list, i, i);
                settle(() -> tabs == 3 || picker.tabLayout.getTabCount() > tabs);
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    /** A tap after a pause, as a user taps (screens ignore a second tap that comes too soon). */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /** The page: it finishes loading, and the bridge's calls reach it. */
    private static ShadowWebView loadPage(RoseMapActivity map) {
        WebView inner = (WebView) map.webView.getView();
        ShadowWebView page = Shadows.shadowOf(inner);
        assertEquals("file:///android_asset/rosemap/odorChart.html", page.getLastLoadedUrl());
        page.getWebChromeClient().onProgressChanged(inner, 100);
        page.getWebViewClient().onPageFinished(inner, map.chartUrl);
        return page;
    }

    /** The right-hand answer of the confirm dialog that the screen shows. */
    private static void confirm(FragmentActivity screen) {
        settle(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        SwitchDialogFragment dialog = (SwitchDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        settle(() -> dialog.getView() != null);
        dialog.getView().findViewById(unnamed.ViewIds3.tv_right).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int rows(Activity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        return recycler.getAdapter() == null ? -1 : recycler.getChildCount();
    }

    private static View row(Activity screen, int list, int position) {
        return ((ViewGroup) screen.findViewById(list)).getChildAt(position);
    }

    private static ApiCallback<JSONObject> answer(JSONObject[] into) {
        return new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                into[0] = result;
            }

            @Override
            public void onException(String code, String message) {
                throw new AssertionError(code + " " + message);
            }
        };
    }

    /**
     * Runs the main thread, its clock going on, until the farm server's answers have arrived and
     * the screen shows them.
     */
    static void settle(BooleanSupplier done) {
        for (int i = 0; i < 2400; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the screen did not settle; last toast: " + toast());
    }
}
