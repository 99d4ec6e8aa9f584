package com.solmetix.b_scan.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.SdkGlobals;
import com.solmetix.b_scan.BScanConfig;
import com.solmetix.b_scan.base.BaseBScanViewModel;
import com.solmetix.camera.JsScreens;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;

import farmserver.FarmServer;
import com.mimero.smartkit.open.SmartSetting;
import com.mimero.smartkit.view.SmartFragment;
import com.mimero.smartuskit.DeviceManager;

import hda300standin.Hda300Probe;
import smartkitstandin.SmartProbe;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import hoststandin.Start;
import wifip2pstandin.ShadowWifiP2pPeers;
import unnamed.ViewIds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The back-fat scan: the JS call opens the scan screen, the phone's Wi-Fi Direct peer is an HD-A300
 * probe, the probe joins and sets up, and its id goes through the server's binding check.
 */
@RunWith(RobolectricTestRunner.class)
public class BScanActivityTest {

    private Hda300Probe probe;

    /**
     * Robolectric runs this in each sandbox (graphics mode) before its first test makes the app,
     * whose HttpUtil fixes its hosts from "farm.host" once per sandbox: until this, that names the
     * server of the sandbox that ran last, and its other tests would talk to that one.
     */
    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    @Before
    public void setUp() throws Exception {
        newProcess();
    }

    /**
     * A new app process: no probe has set up yet, and the SDK has no probe session; a free port for
     * the probe; the network and location permissions granted; the phone in no Wi-Fi Direct group
     * yet (Robolectric keeps the peer list of the radio's stand-in from one test to the next).
     */
    public static void newProcess() throws Exception {
        ShadowWifiP2pPeers.reset();
        SdkGlobals.ImageState.probeState = ProbeStateEnum.DISCONNECT;
        BScanConfig.get().setProbeState(ProbeStateEnum.DISCONNECT);
        BScanConfig.get().setProbeId(null);
        if (HDA300Sdk.getInstance().sdkImpl != null) {
            HDA300Sdk.getInstance().sdkImpl.release();
            HDA300Sdk.getInstance().sdkImpl = null;
        }
        // and a new default event bus: one whose main-thread poster was cut off by an earlier
        // test's looper reset delivers nothing more.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("hda300.port", String.valueOf(free.getLocalPort()));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        if (probe != null) {
            probe.close();
        }
    }

    private BScanActivity openWithProbe(int number, String params) throws Exception {
        BScanActivity screen = open("HD-A300-" + number, params, new ArrayList<>());
        await(() -> HDA300Sdk.getInstance().sdkImpl != null);
        probe = new Hda300Probe(number, "A30", "1.2", 80);
        return screen;
    }

    /** Opens the scan as the page does; what the scan reports back to the page goes to results. */
    private static BScanActivity open(String peer, String params, List<JSONObject> results) throws Exception {
        ShadowWifiP2pPeers.connect(peer);
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        page.callJsApi("solmetix.native.measure_back_fat", new JSONObject(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                results.add(result);
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        page.callJsApi("solmetix.module.measure_back_fat", new JSONObject(params), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        Activity screen = Start.awaitScreen(page, 60_000);
        assertTrue(String.valueOf(screen), screen instanceof BScanActivity);
        return (BScanActivity) screen;
    }

    @Test
    public void ex32ProbeIsFoundGoesLiveAndStreamsIntoTheSmartScreen() throws Exception {
        System.setProperty("smartkit.host", "127.0.0.1");
        FarmServer.start().store.add("bpDevice", new JSONObject().put("deviceId", "EXP0042"));
        byte[] echoes = new byte[SmartProbe.LINES * SmartProbe.SAMPLES];
        for (int i = 0; i < echoes.length; i++) {
            echoes[i] = (byte) (i / SmartProbe.SAMPLES);
        }
        SmartFragment.frames.clear();
        try (SmartProbe ex32 = new SmartProbe("EX-32 1A0042")) {
            ex32.setFrame(echoes);
            BScanActivity scan = open("EX-32 1A0042", "{\"param\":{\"type\":\"P1\",\"measureType\":-1}}", new ArrayList<>());
            BScanViewModel viewModel = viewModel(scan);
            await(() -> scan.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SmartFragment));
            // Found by its announcement, connected, and its label goes through the binding check.
            await(() -> viewModel.getDeviceSN().getValue() != null);
            assertEquals("EXP0042", viewModel.getDeviceSN().getValue());
            assertEquals(0, viewModel.getBatteryLevel().get());

            // The user taps freeze on the scan screen: the probe goes live and its frames are kept.
            View freeze = scan.findViewById(SmartSetting.getId("id", "button_freeze"));
            freeze.performClick();
            await(() -> ex32.running && viewModel.getProbeMode().get() == 1 && !SmartFragment.frames.isEmpty());
            freeze.performClick();
            await(() -> !ex32.running && viewModel.getProbeMode().get() == 0);
            assertFalse(scan.isFinishing());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            scan.finish();
        } finally {
            DeviceManager.getInstance(RuntimeEnvironment.getApplication()).stop();
        }
    }

    @Test
    public void boundProbeSetsUpAndAnUnboundOneIsRefused() throws Exception {
        FarmServer.start().store.add("bpDevice", new JSONObject().put("deviceId", "A307"));
        BScanActivity scan = openWithProbe(7, "{\"param\":{\"type\":\"P2\",\"measureType\":-1}}");
        BScanViewModel viewModel = viewModel(scan);
        await(() -> viewModel.getProbeState().get() == ProbeStateEnum.INIT_COMPLETE
                && "A307".equals(viewModel.getDeviceSN().getValue()));
        assertEquals("P2", viewModel.getMeasureTitle().get());
        assertEquals("HD-A300-7", viewModel.getTitle().get());
        assertEquals(1, viewModel.getBatteryLevel().get());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A probe that the platform has not bound (status 300): its dialog, and the screen closes.
        viewModel.getDeviceSN().postValue("A309");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设备未绑定", shadowOf(dialog).getTitle().toString());
        assertEquals("探头A309未绑定，请联系管理员绑定后使用", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frozenImageIsSavedMeasuredAndTheConfirmedBackFatGoesToThePage() throws Exception {
        FarmServer.start().store.add("bpDevice", new JSONObject().put("deviceId", "A306"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<JSONObject> results = new ArrayList<>();
        BScanActivity scan = open("HD-A300-6", "{\"param\":{\"type\":\"P2\",\"measureType\":3}}", results);
        await(() -> HDA300Sdk.getInstance().sdkImpl != null);
        probe = new Hda300Probe(6, "A30", "1.2", 80);
        BScanViewModel viewModel = viewModel(scan);
        await(() -> viewModel.getProbeState().get() == ProbeStateEnum.INIT_COMPLETE);

        // Live, a frame whose echoes show the skin and three fat interfaces, frozen, saved, each
        // through the operation bar's controls as they show.
        tap(scan, ViewIds.btn_frozen);
        // live on the screen too: it has set the back-fat image settings, which drop older frames
        await(() -> probe.live && viewModel.getProbeMode().get() == 1);
        byte[] frame = new byte[Hda300Probe.LINES * Hda300Probe.SAMPLES];
        for (int i = 0; i < frame.length; i++) {
            int s = i % Hda300Probe.SAMPLES;
            frame[i] = (byte) (s < 4 || s % 100 < 3 ? 220 : 10);
        }
        for (int i = 0; i < 3; i++) {
            probe.sendFrame(frame);
        }
        await(() -> SdkGlobals.AlgorithmCache.cache.getSize() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // not a double tap
        tap(scan, ViewIds.btn_frozen);
        await(() -> !probe.live && viewModel.getProbeMode().get() == 0);
        tap(scan, ViewIds.btn_save);
        await(() -> viewModel.getBackFatResult().getValue() != null);
        // the frozen image is kept in the phone's shared storage
        await(() -> viewModel.getDeviceId().get() != null);
        assertTrue(new java.io.File(viewModel.getDeviceId().get()).length() > 0);

        // The result shows in the operation bar's place, with 正确/错误 below it. The user confirms:
        // the back fat, to the deepest of the three interfaces, goes to the page.
        assertFalse(scan.findViewById(ViewIds.btn_save).isShown());
        tap(scan, ViewIds.btn_right);
        await(() -> results.stream().anyMatch(r -> r.optInt("code") == 2));
        JSONObject result = results.stream().filter(r -> r.optInt("code") == 2).findFirst().get().getJSONObject("result");
        assertEquals("P2", result.getString("type"));
        assertEquals("智能测膘", result.getString("dataSource"));
        double depth = SdkGlobals.ImageState.probeType.probeDepthConfig()[SdkGlobals.ImageState.imageConfig.getDepth()];
        double expected = 300.0 / Hda300Probe.SAMPLES * depth - BaseBScanViewModel.Companion.getBaseOffset() - 2;
        assertEquals(expected, Double.parseDouble(result.getString("backFat")), 1.0);

        // The page answers that the platform kept it: the scan goes on to P3.
        assertEquals("{\"code\":1,\"result\":\"ok\"}", submitResult("{\"status\":200}"));
        await(() -> "P3".equals(viewModel.getMeasureTitle().get()));
        // A failure: the retry dialog sends the same back fat to the page again.
        submitResult("{\"status\":500,\"message\":\"服务器繁忙\"}");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("服务器繁忙，是否重新提交？", shadowOf(dialog).getMessage().toString());
        assertEquals("重新提交", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> results.stream().filter(r -> r.optInt("code") == 2).count() == 2);
        assertEquals(result.toString(), results.get(results.size() - 1).getJSONObject("result").toString());
        assertEquals("P3", viewModel.getMeasureTitle().get());
    }

    /**
     * The prompt over the scan names the pen the page gives: its serial and sex (measureType 0), or
     * its unit, rows and days pregnant (measureType 2, where the user steps through the row's pens);
     * confirmed in measureType 0, the pen's details open with its day weight and the submit buttons.
     */
    @Test
    public void thePromptAndThePenDetailsReadAsText() throws Exception {
        FarmServer.start().store.add("bpDevice", new JSONObject().put("deviceId", "A305"));
        BScanActivity scan = open("HD-A300-5", "{\"param\":{\"measureType\":0,\"styNum\":7,\"serialNum\":4,\"pigSex\":\"母\","
                + "\"correctDayWeight120kg\":\"158天\",\"fieldLineAdjWeight120kgText\":\"场线校正161天\"}}", new ArrayList<>());
        BScanViewModel scanModel = viewModel(scan);
        await(() -> scanModel.getBatteryLevel().get() == 1);
        assertTrue(Start.texts(scan.getWindow().getDecorView(), new ArrayList<>()).contains("栏位：7，序号：4，性别：母"));
        tap(scan, ViewIds.btn_right);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Start.texts(scan.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("158天（场线校正161天）") && texts.contains("耳标提交"));

        // measureType 2: live, the user steps on to the next pen of the row (the first scan's
        // probe session ends first)
        newProcess();
        BScanActivity rows = openWithProbe(5, "{\"param\":{\"measureType\":2,\"unit\":3,\"rows\":2,\"styNum\":12,"
                + "\"styList\":[{\"styId\":1,\"styNum\":12},{\"styId\":2,\"styNum\":13}],\"daysOfPregnancy\":85}}");
        BScanViewModel rowsModel = viewModel(rows);
        await(() -> rowsModel.getProbeState().get() == ProbeStateEnum.INIT_COMPLETE);
        assertTrue(Start.texts(rows.getWindow().getDecorView(), new ArrayList<>()).contains("3单元2排12栏位，妊娠85天"));
        tap(rows, ViewIds.btn_frozen);
        await(() -> rowsModel.getProbeMode().get() == 1);
        tap(rows, ViewIds.tv_next);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Start.texts(rows.getWindow().getDecorView(), new ArrayList<>()).contains("3单元2排13栏位，妊娠85天"));
        JsScreens.awaitAnswers(scan, rows);
        assertFalse(rows.isFinishing());
    }

    /** Taps a control of the scan, which shows and is enabled. */
    private static void tap(BScanActivity scan, int id) {
        View control = scan.findViewById(id);
        assertTrue(control.isShown() && control.isEnabled());
        control.performClick();
    }

    /** The page's call of solmetix.js.back_fat_submit_result: the bridge's answer, or its error code. */
    private static String submitResult(String params) throws Exception {
        List<String> answer = new ArrayList<>();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        page.callJsApi("solmetix.js.back_fat_submit_result", new JSONObject(params), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                answer.add(result.toString());
            }

            @Override
            public void onException(String code, String message) {
                answer.add(code);
            }
        });
        return answer.get(0);
    }

    private static BScanViewModel viewModel(BScanActivity scan) throws Exception {
        java.lang.reflect.Field field = com.solmetix.common.base.baseactivity.BaseMvvmActivity.class
                .getDeclaredField("viewModel");
        field.setAccessible(true);
        return (BScanViewModel) field.get(scan);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
