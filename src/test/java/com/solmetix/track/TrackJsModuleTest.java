package com.solmetix.track;

import static com.solmetix.track.TrackDeviceJobsTest.next;
import static com.solmetix.track.TrackDeviceJobsTest.row;
import static com.solmetix.track.TrackDeviceJobsTest.settle;
import static com.solmetix.track.TrackDeviceJobsTest.tap;
import static com.solmetix.track.util.NetworkChangeReceiverTest.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsabex.netsdk.PlayerStatus;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.ui.TrackCheckActivity;
import com.solmetix.track.ui.record.detail.TrackRecordDetailWebActivity;
import com.solmetix.track.ui.record.list.UnitRecordListFragment;
import com.solmetix.track.ui.record.make.MakeTrackRecordActivity;
import com.solmetix.track.ui.mytask.MyTaskListActivity;
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity;
import com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealFragment;
import com.solmetix.track.ui.mytask.taskdeal.voicedevice.MyTaskVoiceDeviceDealFragment;
import com.solmetix.track.ui.unitpatrol.UnitOperaFragment;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivity;
import com.solmetix.track.ui.unitpatrol2.land.LandPlayActivity;
import com.solmetix.track.ui.unitlist.UnitListActivity;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.widget.FilterBaseView;
import com.solmetix.camera.JsScreens;

import farmserver.FarmServer;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import hoststandin.Start;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UserSession;
import unnamed.ViewIds3;

/**
 * The patrol part's entry: the mini-app page's JS call solmetix.module.track opens the screen
 * that its "page" names, and the jobs go on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJsModuleTest {

    @BeforeClass
    public static void startServer() {
        FarmServer.start();
    }

    static Activity call(String api, String params) throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        page.callJsApi(api, new JSONObject(params), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        return Start.awaitScreen(page, 60_000);
    }

    /** My tasks of a user without tasks show the empty state. */
    @Test
    public void myTasksOfAUserWithoutTasksShowTheEmptyState() throws Exception {
        FarmServer.start();
        Activity list = call("solmetix.module.track", "{param:{page:'task',auth:'{\"jobNo\":\"C003\",\"name\":\"李四\"}'}}");
        settle(() -> Start.texts(list.getWindow().getDecorView(), new ArrayList<>()).contains("暂无数据"));
    }

    /** My tasks list the signed-in user's pending tasks; handling one moves it to the handled tab. */
    @Test
    public void pendingTaskIsHandledFromMyTasks() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackTask", new JSONObject("{id:'T1',jobNo:'A001',deviceId:'D7',deviceVersion:'V2',lineStatus:1,"
                + "lineStatusStr:'在线',troubleName:'摄像头异常',handleStatus:0,fieldName:'一场',unitName:'3单元'}"));
        server.store.add("trackTask", new JSONObject("{id:'T2',jobNo:'B002',deviceId:'D8',deviceVersion:'V2',lineStatus:1,handleStatus:0}"));
        MyTaskListActivity list = (MyTaskListActivity) call("solmetix.module.track",
                "{param:{page:'task',auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        RecyclerView rows = list.findViewById(ViewIds3.rec_task);
        settle(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));

        MyTaskDealActivity deal = next(list);
        MyTaskDealFragment form = (MyTaskDealFragment) deal.getSupportFragmentManager().findFragmentById(ViewIds3.lay_fragment_taskdeal);
        settle(() -> deal.getViewModel().getTaskDetails().get() != null);
        form.getDataBinding().editContent.setText("重启小车");
        tap(form.getDataBinding().rbChangeNo);
        tap(deal.findViewById(ViewIds3.btn_commit));
        settle(deal::isFinishing);

        JSONObject task = server.store.find("trackTask", t -> t.optString("id").equals("T1")).get(0);
        assertEquals(1, task.getInt("handleStatus"));
        assertEquals("重启小车", task.getString("handleMeasure"));
        assertEquals("A001", task.getString("handleJobNo"));
        assertEquals(0, task.getInt("replParts"));
        TabLayout tabs = list.findViewById(ViewIds3.table);
        settle(() -> rows.getChildCount() == 0);
        assertEquals("已处理(1)", tabs.getTabAt(1).getText().toString());
    }

    /** A pending task of an online sound device (flag 3) shows its commit button and is handled from it. */
    @Test
    public void pendingSoundDeviceTaskIsHandledFromMyTasks() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackTask", new JSONObject("{id:'T33',jobNo:'C033',deviceId:'SD33',deviceVersion:'S',lineStatus:1,handleStatus:0}"));
        MyTaskListActivity list = (MyTaskListActivity) call("solmetix.module.track",
                "{param:{page:'task',auth:'{\"jobNo\":\"C033\",\"name\":\"张三\"}'}}");
        RecyclerView rows = list.findViewById(ViewIds3.rec_task);
        settle(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));

        MyTaskDealActivity deal = next(list);
        MyTaskVoiceDeviceDealFragment form = (MyTaskVoiceDeviceDealFragment) deal.getSupportFragmentManager().findFragmentById(ViewIds3.lay_fragment_taskdeal);
        settle(() -> deal.getViewModel().getTaskDetails().get() != null);
        form.getDataBinding().titleInput.setText("更换喇叭");
        assertTrue(deal.findViewById(ViewIds3.btn_commit).isShown());
        tap(deal.findViewById(ViewIds3.btn_commit));
        settle(deal::isFinishing);
        assertEquals("更换喇叭", server.store.find("trackTask", t -> t.optString("id").equals("T33")).get(0).getString("handleMeasure"));
    }

    /** My tasks' rows are named by the places of their devices, from the platform's place tree, and show their device versions. */
    @Test
    public void taskRowsAreNamedByTheirPlacesWithTheirDeviceVersions() throws Exception {
        FarmServer server = FarmServer.start();
        String[] places = {"{regionNum:'R51',regionName:'西南区域',level:'1',parentId:'-1'}", "{regionNum:'A51',regionName:'五一公司',level:'2',parentId:'R51'}",
                "{regionNum:'F51',regionName:'五一场',level:'3',parentId:'A51'}", "{regionNum:'S51',regionName:'保育舍',level:'4',parentId:'F51'}",
                "{regionNum:'U51',regionName:'1单元',level:'5',parentId:'S51'}"};
        for (String place : places) {
            server.store.add("trackArea", new JSONObject(place));
        }
        server.store.add("trackTask", new JSONObject("{id:'T51',jobNo:'C051',deviceId:'D51',deviceVersion:'V2',lineStatus:1,handleStatus:0,unitId:'U51'}"));
        server.store.add("trackTask", new JSONObject("{id:'T52',jobNo:'C051',deviceId:'SD51',deviceVersion:'S',lineStatus:0,handleStatus:0,fieldId:'F51'}"));
        Activity list = call("solmetix.module.track", "{param:{page:'task',auth:'{\"jobNo\":\"C051\",\"name\":\"王五\"}'}}");
        RecyclerView rows = list.findViewById(ViewIds3.rec_task);
        settle(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(List.of("西南区域/五一公司/五一场/保育舍/1单元", "设备版本:", "V2"), Start.texts(row(rows, 0), new ArrayList<>()).subList(0, 3));
        assertEquals(List.of("西南区域/五一公司/五一场", "设备版本:", "声音设备"), Start.texts(row(rows, 1), new ArrayList<>()).subList(0, 3));
    }

    /**
     * A pen opened from the mini-app page: its patrol car moves on the user's command; a command
     * that the page lists as restricted is not sent, except for a user of type 1.
     */
    @Test
    public void patrolCarOfThePenOpenedFromTheMiniAppMovesOnCommand() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackAppletSkip", new JSONObject("{unitId:'U3',barParamVo:{unitId:'U3',unit:'3',roomTypeName:'保育',"
                + "roomTypeId:'RT1',fieldId:'F1',segmentId:'S1'}}"));
        server.store.add("trackCamera", new JSONObject("{unitId:'U3',normal:{car_number:'C1',car_type:'1',field_id:'F1',"
                + "segment_id:'S1',room_type_id:'RT1',unit:'3',withDVR:'1'}}"));
        server.store.add("trackEnv", new JSONObject("{car_number:'C1',fieldId:'F1',segmentId:'S1',unit:'3',status_online:1,"
                + "temperature_inner_1:'24.5'}"));
        Activity pen = call("solmetix.module.track", "{param:{page:'detail',unitId:'U3',fieldId:'F1',"
                + "auth:'{\"jobNo\":\"A001\",\"name\":\"张三\",\"apis\":[]}'}}");
        settle(((UnitPatrolActivity) pen)::isCarOnline);
        tap(pen.findViewById(ViewIds3.bt_car_right));
        settle(() -> carMoves(server, "C1", "前进").size() == 1);

        UserSession.getInstance().setAuth("{jobNo:'A001',apis:['my-app-iot-gdxj-wrzs:app_control']}");
        ((UnitPatrolActivity) pen).presenter.controlCar(-1, "后退");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(carMoves(server, "C1", "后退").isEmpty());
        ((UnitPatrolActivity) pen).presenter.userType = 1;
        ((UnitPatrolActivity) pen).presenter.controlCar(-1, "后退");
        settle(() -> carMoves(server, "C1", "后退").size() == 1);
        JsScreens.awaitAnswers(pen);
    }

    /**
     * The voice intercom of a pen opened from the mini-app page: the voice button signs in at the
     * signalling server and shows selected once the call to the pen's intercom (signed in there)
     * is connected; the second press hangs up and signs out.
     */
    @Test
    public void voiceIntercomOfThePenSignsInAndOutFromTheVoiceButton() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackSignalPeer", new JSONObject("{name:'pen6'}"));
        penWithNvr(server, "6");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        UnitPatrolActivity pen = (UnitPatrolActivity) call("solmetix.module.track", "{param:{page:'detail',unitId:'U6',"
                + "fieldId:'F1',auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        settle(pen::isCarOnline);
        View voice = pen.findViewById(ViewIds3.webrtc_voice);
        tap(voice);
        settle(voice::isSelected);
        JSONObject app = server.store.find("trackSignalPeer", p -> p.optString("name").equals("zh")).get(0);
        tap(voice);
        settle(() -> !voice.isSelected() && app.optBoolean("signedOut"));
    }

    /**
     * A water warning of a stall, sent from the control tab of a pen opened from the mini-app page,
     * reaches the platform with its type.
     */
    @Test
    public void waterWarningOfAStallReachesThePlatformWithItsType() throws Exception {
        FarmServer server = FarmServer.start();
        penWithVideo(server, "7");
        server.store.find("trackCamera", c -> c.optString("unitId").equals("U7")).get(0).getJSONObject("normal").put("sty_amount", "12");
        UnitPatrolActivity pen = (UnitPatrolActivity) call("solmetix.module.track", "{param:{page:'detail',unitId:'U7',fieldId:'F1',"
                + "auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        UnitOperaFragment opera = pen.operaFragment;
        settle(() -> opera.cameraBean != null);
        ((TabLayout) pen.findViewById(ViewIds3.tab_layout)).getTabAt(1).select();
        tap(opera.waterErrorStyleView);
        RecyclerView stalls = opera.lanWeiPopup.recyclerView;
        settle(() -> stalls.getChildCount() == 12);
        tap(stalls.getChildAt(2));
        tap(opera.lanWeiPopup.confirmText);
        tap(opera.waterErrorTypeView);
        ListView types = ShadowDialog.getLatestDialog().findViewById(ViewIds3.dialog_list);
        int lack = -1;
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            lack = "缺水".equals(types.getAdapter().getItem(i)) ? i : lack;
        }
        types.performItemClick(null, lack, lack);
        tap(opera.getView().findViewById(ViewIds3.tv_send_Water_erro));
        SwitchDialogFragment ask = (SwitchDialogFragment) opera.getChildFragmentManager().findFragmentByTag("");
        tap(ask.getView().findViewById(ViewIds3.tv_right));
        settle(() -> !server.store.find("trackCommand", c -> c.optString("unitId").equals("U7")
                && c.optString("command").endsWith("sendWarnRecord")).isEmpty());
        JSONObject warning = server.store.find("trackCommand", c -> c.optString("unitId").equals("U7")).get(0);
        assertEquals("3", warning.getString("sty"));
        assertEquals("1", warning.getString("eventType"));
        JsScreens.awaitAnswers(pen);
    }

    /**
     * A pen's carrier is looked up again when the phone goes back on a mobile network (not at the
     * first connection the pen hears), at the look-up that the platform's setting names: the carrier
     * of the phone's own address (here, on this machine, the loopback address).
     */
    @Test
    public void carrierOfThePenIsLookedUpOnAMobileReconnection() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackCarrier", new JSONObject("{ip:'198.51.100.7',carrier:'中国电信'}"));
        server.store.add("trackCarrier", new JSONObject("{ip:'127.0.0.1',carrier:'中国联通'}"));
        penWithNvr(server, "8");
        UnitPatrolActivity pen = (UnitPatrolActivity) call("solmetix.module.track", "{param:{page:'detail',unitId:'U8',fieldId:'F1',"
                + "auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        settle(() -> pen.netStateObserver != null);
        UserSession.getPrefs().put("IpByOperator", "");
        network(ConnectivityManager.TYPE_MOBILE, false);
        network(ConnectivityManager.TYPE_WIFI, true);
        network(ConnectivityManager.TYPE_MOBILE, true);
        settle(() -> "联通".equals(UserSession.getPrefs().getString("IpByOperator")));
        assertTrue(pen.presenter.ipInfo.startsWith("当前 IP：127.0.0.1 "));
        JsScreens.awaitAnswers(pen);
    }

    /**
     * The report page of a pen (page "report"): a screenshot of its video goes on to the record form,
     * the saved record keeps the symptom and the picture, and the pen's record list opens its report.
     */
    @Test
    public void patrolReportFromTheScreenshotIsSavedAndOpensFromTheRecordList() throws Exception {
        FarmServer server = FarmServer.start();
        penWithVideo(server, "4");
        server.store.add("trackSymptomCode", new JSONObject("{symptomCode:'H1',symptomType:'呼吸道',"
                + "children:[{id:'h1',smallSymptomCode:'H11',smallSymptomType:'咳嗽'}]}"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        UnitPatrolActivity pen = (UnitPatrolActivity) call("solmetix.module.track", "{param:{page:'report',unitId:'U4',"
                + "auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        // the screenshot is taken only while the pen's video plays
        settle(() -> pen.isCarOnline() && pen.iscControlHelper.playerStatus == PlayerStatus.SUCCESS);
        // 全屏 asks for landscape; the turned screen stays, with its landscape bar
        tap(pen.findViewById(ViewIds3.fullScreenBtn));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, pen.getRequestedOrientation());
        assertSame(pen, JsScreens.turn(Start.created, "+land"));
        assertTrue(pen.findViewById(ViewIds3.tv_cut_land).isShown());
        tap(pen.findViewById(ViewIds3.tv_cut_land));
        SwitchDialogFragment ask = (SwitchDialogFragment) pen.getSupportFragmentManager().findFragmentByTag("");
        tap(ask.getView().findViewById(ViewIds3.tv_right));
        MakeTrackRecordActivity form = next(pen);
        RecyclerView groups = form.findViewById(ViewIds3.rcv);
        settle(() -> groups.getChildCount() == 1 && form.imageUrl != null);
        tap(((RecyclerView) groups.getChildAt(0).findViewById(ViewIds3.rcv_child)).getChildAt(0));
        tap(form.findViewById(ViewIds3.bt_save));
        settle(form::isFinishing);

        JSONObject record = server.store.list("trackRecord").get(0);
        assertEquals("U4", record.getString("unitId"));
        assertEquals("A001", record.getString("userNo"));
        assertTrue(record.getString("imgUrl").length() > 0);
        assertEquals("H11|", record.getJSONArray("symptomTypes").getJSONObject(0).getString("smallSymptomCode"));
        // the saved report turns the pen back to its tabs
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, pen.getRequestedOrientation());
        JsScreens.turn(Start.created, "+port");
        UnitRecordListFragment records = (UnitRecordListFragment) pen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UnitRecordListFragment).findFirst().get();
        RecyclerView rows = records.getView().findViewById(ViewIds3.rcv);
        settle(() -> records.adapter.getData().size() == 1 && rows.getChildCount() == 1);
        tap(rows.getChildAt(0));
        Intent report = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrackRecordDetailWebActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(record.getString("id"), report.getStringExtra("id"));
    }

    /** 重置 on the record form before its symptom tree has come in leaves nothing selected. */
    @Test
    public void recordFormResetsBeforeItsSymptomTreeArrives() throws Exception {
        DeviceListResp.DataBean.RowsBean unit = new DeviceListResp.DataBean.RowsBean();
        unit.setRoomTypeId("RT1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeTrackRecordActivity.class).putExtra("unitInfo", unit)
                .putExtra("imagePath", java.io.File.createTempFile("shot", ".jpg").getPath()).putExtra("flag", "GD");
        MakeTrackRecordActivity form = Robolectric.buildActivity(MakeTrackRecordActivity.class, intent).create().get();
        form.findViewById(ViewIds3.tv_reset).performClick();
        assertEquals("0/0", ((TextView) form.findViewById(ViewIds3.tv_have_select)).getText().toString());
        JsScreens.awaitAnswers(form);
    }

    /** The pen turned by 全屏: its camera pad and its car bar act, and 全屏 turns it back (see turnedControlsAct). */
    @Test
    public void turnedPenMovesItsCameraAndCarAndTurnsBack() throws Exception {
        FarmServer server = FarmServer.start();
        penWithVideo(server, "9");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        UnitPatrolActivity pen = (UnitPatrolActivity) call("solmetix.module.track", "{param:{page:'detail',unitId:'U9',fieldId:'F1',"
                + "auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        settle(pen::isCarOnline);
        tap(pen.findViewById(ViewIds3.fullScreenBtn));
        assertSame(pen, JsScreens.turn(Start.created, "+land"));
        turnedControlsAct(server, pen, "9");
        JsScreens.turn(Start.created, "+port");
    }

    /**
     * On the turned screen of pen n: 右 and − show inside the camera pad and turn the camera right
     * and zoom it out; with the car bar shown, its three buttons move the car and 全屏 turns back.
     */
    private static void turnedControlsAct(FarmServer server, Activity screen, String n) throws InterruptedException {
        padMovesTheCamera(server, screen, "CAM" + n);
        carBarMovesTheCar(server, screen, n);
        press(screen, screen.findViewById(ViewIds3.fullScreenBtn));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    /** 控制 shows the car bar, whose 左移/停止/右移 taps send 后退/停止/前进 to car n. */
    private static void carBarMovesTheCar(FarmServer server, Activity screen, String n) throws InterruptedException {
        tap(screen.findViewById(ViewIds3.tv_control_land));
        String[] moves = {"后退", "停止", "前进"};
        int[] buttons = {ViewIds3.bt_car_left_land, ViewIds3.bt_car_stop_land, ViewIds3.bt_car_right_land};
        for (int i = 0; i < moves.length; i++) {
            press(screen, screen.findViewById(buttons[i]));
            String move = moves[i];
            settle(() -> carMoves(server, "C" + n, move).size() == 1);
        }
        JsScreens.awaitAnswers(screen);
    }

    /** The moves sent to the car. */
    private static List<JSONObject> carMoves(FarmServer server, String car, String move) {
        return server.store.find("trackCommand", c -> c.optString("car_number").equals(car) && c.optString("cmdName").equals(move));
    }

    /** 右 and − show inside the screen's camera pad, and a tap on each sends the camera's right (24) and zoom-out (12). */
    private static void padMovesTheCamera(FarmServer server, Activity screen, String camera) {
        int[][] buttons = {{ViewIds3.bt_camera_right_land, 24}, {ViewIds3.bt_camera_set_small_land, 12}};
        for (int[] button : buttons) {
            View shown = screen.findViewById(button[0]);
            assertTrue(JsScreens.onScreen(screen.findViewById(ViewIds3.ll_control_land)).contains(JsScreens.onScreen(shown)));
            press(screen, shown);
            settle(() -> server.store.find("trackCommand", c -> c.optString("cameraIndexCode").equals(camera)
                    && c.optString("code").equals("" + button[1])).size() == 2);
        }
    }

    /** A finger's tap at the middle of the view where the screen shows it: whatever lies on top there takes it. */
    private static void press(Activity screen, View view) {
        android.graphics.Rect at = JsScreens.onScreen(view);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** A field is followed from the patrol home's field picker. */
    @Test
    public void fieldIsFollowedFromThePatrolFieldPicker() throws Exception {
        FarmServer server = FarmServer.start();
        Activity picker = patrolField(server, "9", "华南区域", "九公司", "九场");
        tap(picker.findViewById(ViewIds3.attention));
        settle(() -> !server.store.find("trackAttention", a -> a.optString("fieldId").equals("F9")).isEmpty());
        // the app's answer and its reload of the follows end here, not in the next test
        settle(() -> picker.findViewById(ViewIds3.attention).isSelected()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * The pens of a track-patrol field are listed once the field is confirmed, at first those whose car and
     * camera are online, and a pen opens its console.
     */
    @Test
    public void penOpensFromTheUnitListOfTheConfirmedField() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackUnit", new JSONObject("{fieldId:'F8',fieldName:'八场',unitId:'U81',unit:'1',roomTypeName:'保育',statusOnline:1,"
                + "normalCameralStatus:1}"));
        server.store.add("trackUnit", new JSONObject("{fieldId:'F8',fieldName:'八场',unitId:'U82',unit:'2',roomTypeName:'保育',statusOnline:0,"
                + "normalCameralStatus:0}"));
        server.store.add("trackUnit", new JSONObject("{fieldId:'F8',fieldName:'八场',unitId:'U83',unit:'3',roomTypeName:'保育',statusOnline:1,"
                + "normalCameralStatus:1}"));
        Activity picker = patrolField(server, "8", "华东区域", "八公司", "八场");
        tap(picker.findViewById(ViewIds3.toArea));
        UnitListActivity units = next(picker);
        RecyclerView rows = units.findViewById(ViewIds3.rcv_unit);
        settle(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2 && rows.getChildCount() > 0);
        // each pen's row as high as its content, so both show
        assertEquals(2, rows.getChildCount());
        assertEquals("共2单元", ((TextView) units.findViewById(ViewIds3.tv_all_count)).getText().toString());
        tap(rows.getChildAt(0));
        Intent pen = Shadows.shadowOf(units).getNextStartedActivity();
        assertEquals(UnitPatrolActivity.class.getName(), pen.getComponent().getClassName());
        assertEquals("U81", ((DeviceListResp.DataBean.RowsBean) pen.getSerializableExtra("devObj")).getUnitId());
    }

    /**
     * The unit list's filter pop-up offers the car states and generations that the field's pens are
     * in; the offline cars chosen there are listed.
     */
    @Test
    public void offlinePensAreListedThroughTheUnitListFilter() throws Exception {
        UnitListActivity units = filterOfAnOnlineAndAnOfflinePen("5", "华北区域", "五公司", "五场");
        RecyclerView rows = units.findViewById(ViewIds3.rcv_unit);
        assertEquals(List.of("一代", "二代"), units.fieldFilterView.equipTypeView.getData());
        FilterBaseView states = units.fieldFilterView.deviceView;
        tap(units.fieldFilterView.resetButton);
        settle(() -> states.recyclerView.getChildCount() == states.getData().size());
        tap(states.recyclerView.getChildAt(states.getData().indexOf("离线小车")));
        tap(units.fieldFilterView.submitButton);
        settle(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1
                && "U52".equals(((DeviceListResp.DataBean.RowsBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getUnitId()));
    }

    /** The unit list's filter, tapped while the page has no filter conditions (their look-up is off for it), says there is no data. */
    @Test
    public void unitListFilterWithoutItsConditionsSaysThereIsNoData() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackUnit", new JSONObject("{fieldId:'F13',unitId:'U131',unit:'1',roomTypeName:'保育',statusOnline:1,normalCameralStatus:1}"));
        Activity picker = patrolField(server, "13", "华中区域", "十三公司", "十三场");
        UserSession.getInstance().setAuth("{jobNo:'A001',apis:['my-app-iot-gdxj-wrzs:detailByFieldForAppFilterCondition']}");
        tap(picker.findViewById(ViewIds3.toArea));
        UnitListActivity units = next(picker);
        tap(units.findViewById(ViewIds3.tv_choice));
        assertEquals("暂无数据", JsScreens.toast());
    }

    /** A pen type picked in the unit list's filter re-lists the car states with none picked, so only the state picked after it is sent. */
    @Test
    public void statePickedAfterThePenTypeIsTheOnlyOneSent() throws Exception {
        UnitListActivity units = filterOfAnOnlineAndAnOfflinePen("7", "东北区域", "七公司", "七场");
        RecyclerView rows = units.findViewById(ViewIds3.rcv_unit);
        FilterBaseView types = units.fieldFilterView.pigpenView;
        FilterBaseView states = units.fieldFilterView.deviceView;
        tap(units.fieldFilterView.resetButton);
        settle(() -> types.recyclerView.getChildCount() == types.getData().size());
        tap(types.recyclerView.getChildAt(0));
        settle(() -> states.recyclerView.getChildCount() == states.getData().size());
        tap(states.recyclerView.getChildAt(states.getData().indexOf("离线小车")));
        assertEquals("离线小车", states.getSelectData());
        tap(units.fieldFilterView.submitButton);
        settle(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1
                && "U72".equals(((DeviceListResp.DataBean.RowsBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getUnitId()));
    }

    /** A followed field is pinned, then removed, from my follows, opened from the patrol field picker. */
    @Test
    public void followIsPinnedAndRemovedFromMyFollows() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackAttention", new JSONObject("{id:'AT6',lev:'3',regionName:'华西区域',areaName:'六公司',fieldId:'F6',"
                + "fieldName:'六场',sign:0}"));
        RecyclerView rows = myFollows().findViewById(ViewIds3.rcv_list);
        View[] row = new View[1];
        BooleanSupplier shown = () -> (row[0] = followRow(rows, "华西区域六公司六场")) != null;
        settle(shown);
        tap(row[0].findViewById(ViewIds3.btnTop));
        settle(() -> shown.getAsBoolean() && "取消置顶".equals(((TextView) row[0].findViewById(ViewIds3.btnTop)).getText().toString()));
        assertEquals(1, server.store.find("trackAttention", a -> a.optString("id").equals("AT6")).get(0).getInt("sign"));
        tap(row[0].findViewById(ViewIds3.btnDelete));
        settle(() -> !shown.getAsBoolean());
        assertTrue(server.store.find("trackAttention", a -> a.optString("id").equals("AT6")).get(0).getBoolean("removed"));
    }

    /** Two followed fields are chosen in my follows' manage mode and removed together. */
    @Test
    public void twoFollowsAreRemovedTogetherFromMyFollows() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackAttention", new JSONObject("{id:'AT3',lev:'3',regionName:'华北区域',areaName:'三公司',fieldName:'三场'}"));
        server.store.add("trackAttention", new JSONObject("{id:'AT4',lev:'3',regionName:'华北区域',areaName:'四公司',fieldName:'四场'}"));
        AppCompatActivity follows = (AppCompatActivity) myFollows();
        RecyclerView rows = follows.findViewById(ViewIds3.rcv_list);
        String[] names = {"华北区域三公司三场", "华北区域四公司四场"};
        settle(() -> followRow(rows, names[0]) != null && followRow(rows, names[1]) != null);
        tap(follows.findViewById(ViewIds3.tv_manger));
        for (String name : names) {
            tap(followRow(rows, name).findViewById(ViewIds3.ll_check));
        }
        tap(follows.findViewById(ViewIds3.ll_delete_all));
        SwitchDialogFragment confirm = (SwitchDialogFragment) follows.getSupportFragmentManager().findFragmentByTag("");
        tap(confirm.getView().findViewById(ViewIds3.tv_right));
        settle(() -> followRow(rows, names[0]) == null && followRow(rows, names[1]) == null);
        assertEquals("删除成功", JsScreens.toast());
        assertEquals(2, server.store.find("trackAttention", a -> a.optString("id").matches("AT[34]") && a.optBoolean("removed")).size());
    }

    /** My follows, opened from the patrol home's field picker. */
    private static Activity myFollows() throws Exception {
        Activity home = call("solmetix.module.track", "{param:{auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        tap(home.findViewById(ViewIds3.view_wrzs));
        Activity picker = next(home);
        tap(picker.findViewById(ViewIds3.moreAttention));
        return next(picker);
    }

    /** The shown row of my follows with this name, or null. */
    private static View followRow(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView shown = rows.getChildAt(i).findViewById(ViewIds3.content);
            if (shown != null && shown.getText().toString().equals(name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Pen U(n) of 一场 with its car C(n) online and its camera CAM(n) on the outside line. */
    public static void penWithVideo(FarmServer server, String n) throws Exception {
        server.store.add("trackAppletSkip", new JSONObject(("{unitId:'U#',barParamVo:{unitId:'U#',unit:'#',fieldName:'一场',"
                + "roomTypeName:'保育',roomTypeId:'RT1',fieldId:'F1',segmentId:'S1'}}").replace("#", n)));
        server.store.add("trackCamera", new JSONObject(("{unitId:'U#',normal:{car_number:'C#',car_type:'1',field_id:'F1',"
                + "segment_id:'S1',room_type_id:'RT1',unit:'#',withDVR:'0',c_id:'CAM#'}}").replace("#", n)));
        server.store.add("trackIsc", new JSONObject("{cameraIndexCode:'CAM#',outPreviewUrl:'rtsp://127.0.0.1/cam#'}".replace("#", n)));
        server.store.add("trackEnv", new JSONObject(("{car_number:'C#',fieldId:'F1',segmentId:'S1',unit:'#',status_online:1,"
                + "temperature_inner_1:'24.5',temperature_inner_2:'25',humiditie_inner_1:'60',humiditie_inner_2:'61'}").replace("#", n)));
    }

    /** Pen U(n) of 一场 with its car C(n) online and its camera on the NVR. */
    private static void penWithNvr(FarmServer server, String n) throws Exception {
        server.store.add("trackAppletSkip", new JSONObject(("{unitId:'U#',barParamVo:{unitId:'U#',unit:'#',roomTypeName:'保育',"
                + "roomTypeId:'RT1',fieldId:'F1',segmentId:'S1'}}").replace("#", n)));
        server.store.add("trackCamera", new JSONObject(("{unitId:'U#',normal:{car_number:'C#',car_type:'1',field_id:'F1',"
                + "segment_id:'S1',room_type_id:'RT1',unit:'#',withDVR:'1'}}").replace("#", n)));
        server.store.add("trackEnv", new JSONObject("{car_number:'C#',fieldId:'F1',segmentId:'S1',unit:'#',status_online:1}".replace("#", n)));
    }

    /**
     * The track-patrol field picker of the patrol home, with region R(n), area A(n) and field F(n) of
     * these names put in the farm's track areas and picked.
     */
    /** The unit list of field n, with an online pen U{n}1 and an offline one U{n}2 of one pen type, and its filter opened. */
    private static UnitListActivity filterOfAnOnlineAndAnOfflinePen(String n, String... names) throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackUnit", new JSONObject("{fieldId:'F#',unitId:'U#1',unit:'1',roomTypeId:'T#',roomTypeName:'保育',statusOnline:1,"
                .replace("#", n) + "normalCameralStatus:1,barDeviceType:'1'}"));
        server.store.add("trackUnit", new JSONObject("{fieldId:'F#',unitId:'U#2',unit:'2',roomTypeId:'T#',roomTypeName:'保育',statusOnline:0,"
                .replace("#", n) + "normalCameralStatus:0,barDeviceType:'2'}"));
        Activity picker = patrolField(server, n, names);
        tap(picker.findViewById(ViewIds3.toArea));
        UnitListActivity units = next(picker);
        RecyclerView rows = units.findViewById(ViewIds3.rcv_unit);
        settle(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        tap(units.findViewById(ViewIds3.tv_choice));
        return units;
    }

    private static Activity patrolField(FarmServer server, String n, String... names) throws Exception {
        String[] levels = {"{regionNum:'R#',level:'1',parentId:'-1'}", "{regionNum:'A#',level:'2',parentId:'R#'}", "{regionNum:'F#',level:'3',parentId:'A#',isRoad:0}"};
        for (int i = 0; i < levels.length; i++) {
            server.store.add("trackArea", new JSONObject(levels[i].replace("#", n)).put("regionName", names[i]).put("isTrack", 1));
        }
        Activity home = call("solmetix.module.track", "{param:{auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        tap(home.findViewById(ViewIds3.view_wrzs));
        Activity picker = next(home);
        ListView areas = picker.findViewById(ViewIds3.listview);
        for (String name : names) {
            int[] at = {-1};
            settle(() -> {
                for (int i = 0; areas.getAdapter() != null && i < areas.getAdapter().getCount(); i++) {
                    if (name.equals(((AreaLevel) areas.getAdapter().getItem(i)).getRegionName())) {
                        at[0] = i;
                    }
                }
                return at[0] >= 0;
            });
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            areas.performItemClick(null, at[0], 0);
        }
        return picker;
    }

    /** A detail page without its unit falls back to the patrol home. */
    @Test
    public void detailWithoutUnitOpensPatrolHome() throws Exception {
        assertEquals(TrackCheckActivity.class, call("solmetix.module.track", "{param:{page:'detail'}}").getClass());
    }

    /**
     * The fusion page subscribes to solmetix.native.fusion, then opens a pen (solmetix.module.fusion);
     * a menu entry sends its action with the pen back to the page and closes the screen.
     */
    @Test
    public void fusionPenSendsItsMenuActionToThePage() throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        JSONObject[] sent = new JSONObject[1];
        page.callJsApi("solmetix.native.fusion", new JSONObject(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                sent[0] = result;
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        penWithVideo(FarmServer.start(), "5");
        Activity pen = call("solmetix.module.fusion", "{param:{unitData:'{\"unitId\":\"U5\",\"fieldId\":\"F1\"}',"
                + "auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        assertEquals(com.solmetix.track.ui.unitpatrol2.UnitPatrolActivity.class, pen.getClass());
        settle(((com.solmetix.track.ui.unitpatrol2.UnitPatrolActivity) pen)::isCarOnline);
        tap(pen.findViewById(ViewIds3.fullScreenBtn));
        assertSame(pen, JsScreens.turn(Start.created, "+land"));
        assertTrue(pen.findViewById(ViewIds3.HalfScreenBtn).isShown());
        turnedControlsAct(FarmServer.start(), pen, "5");
        assertSame(pen, JsScreens.turn(Start.created, "+port"));
        // the back arrow shows only while the car moves to a stall; till then the back key is held
        assertFalse(pen.findViewById(ViewIds3.iv_back).isShown());
        pen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pen.isFinishing());
        tap(pen.findViewById(ViewIds3.tv_menu_healthy));
        assertEquals("bar_health", sent[0].getString("action"));
        assertEquals("U5", sent[0].getJSONObject("unitData").getString("unitId"));
        assertTrue(pen.isFinishing());
    }

    /** The camera of a fusion pen that plays is reported to the platform as working ("1"). */
    @Test
    public void playingCameraOfAFusionPenIsReportedWorking() throws Exception {
        FarmServer server = FarmServer.start();
        penWithVideo(server, "11");
        com.solmetix.track.ui.unitpatrol2.UnitPatrolActivity pen = (com.solmetix.track.ui.unitpatrol2.UnitPatrolActivity) call("solmetix.module.fusion",
                "{param:{unitData:'{\"unitId\":\"U11\",\"fieldId\":\"F1\"}',auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        java.util.function.Supplier<List<JSONObject>> reports = () -> server.store.find("trackCommand",
                c -> c.optString("command").equals("update/cameralStatus") && c.optString("carNumber").equals("C11"));
        // one report as the video loads, one as it plays
        settle(() -> pen.iscControlHelper.playerStatus == PlayerStatus.SUCCESS && reports.get().size() == 2);
        for (JSONObject report : reports.get()) {
            assertEquals("1", report.getString("cameralStatus"));
        }
        JsScreens.awaitAnswers(pen);
    }

    /** A screenshot of the fusion page's full-screen play of a pen whose stock is not known goes on to the record form. */
    @Test
    public void fullScreenScreenshotOfAPenWithoutStockGoesOnToTheRecordForm() throws Exception {
        penWithVideo(FarmServer.start(), "12");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        RuntimeEnvironment.setQualifiers("+land");
        LandPlayActivity play = (LandPlayActivity) call("solmetix.module.fusion", "{param:{isFullScreen:true,"
                + "unitData:'{\"unitId\":\"U12\",\"fieldId\":\"F1\"}',auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        settle(() -> play.hasCarInfo() && play.iscHelper.playerStatus == PlayerStatus.SUCCESS);
        tap(play.findViewById(ViewIds3.tv_cut_land));
        SwitchDialogFragment ask = (SwitchDialogFragment) play.getSupportFragmentManager().findFragmentByTag("");
        tap(ask.getView().findViewById(ViewIds3.tv_right));
        Intent form = Shadows.shadowOf(play).getNextStartedActivity();
        assertEquals(MakeTrackRecordActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("", form.getStringExtra("dayAge"));
        JsScreens.awaitAnswers(JsScreens.turn(Start.created, "+port"));
    }

    /**
     * The fusion page's full-screen play (isFullScreen) of a pen, on a turned phone: 右 and − of its pad
     * move the camera, and the car bar moves the car beside the whole temperature and humidity reading.
     */
    @Test
    public void fullScreenPlayOfTheFusionPageMovesTheCamera() throws Exception {
        penWithVideo(FarmServer.start(), "10");
        RuntimeEnvironment.setQualifiers("+land");
        LandPlayActivity play = (LandPlayActivity) call("solmetix.module.fusion", "{param:{isFullScreen:true,"
                + "unitData:'{\"unitId\":\"U10\",\"fieldId\":\"F1\"}',auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        settle(() -> play.hasCarInfo() && play.isDeviceOnline());
        padMovesTheCamera(FarmServer.start(), play, "CAM10");
        carBarMovesTheCar(FarmServer.start(), play, "10");
        TextView reading = play.findViewById(ViewIds3.tv_temp_humi);
        assertEquals("前端 24.5℃ 60% 后端 25℃ 61%", reading.getText().toString());
        android.graphics.Rect shown = JsScreens.onScreen(reading);
        assertFalse(android.graphics.Rect.intersects(shown, JsScreens.onScreen(play.findViewById(ViewIds3.ll_car_control))));
        assertTrue(JsScreens.onScreen(play.getWindow().getDecorView()).contains(shown));
        assertEquals(1, reading.getLineCount());
        JsScreens.awaitAnswers(JsScreens.turn(Start.created, "+port"));
    }
}
