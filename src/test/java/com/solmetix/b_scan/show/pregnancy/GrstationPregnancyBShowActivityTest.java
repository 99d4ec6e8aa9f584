package com.solmetix.b_scan.show.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.blankj.utilcode.util.FragmentUtils;
import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.fragment.HDA300SdkUltrasoundImgFragment;
import com.solmetix.b_scan.BScanConfig;
import com.solmetix.b_scan.GrstationBModeActivity;
import com.solmetix.b_scan.show.BScanActivityTest;

import hda300standin.Hda300Probe;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import hoststandin.Start;
import wifip2pstandin.ShadowWifiP2pPeers;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StorageDirs;
import unnamed.ViewIds2;

/**
 * The pregnancy scan: the receipts call opens the B-mode menu, its pregnancy entry opens the scan,
 * the Wi-Fi Direct peer is an HD-A300 probe, the user goes live, freezes and saves the image.
 */
@RunWith(RobolectricTestRunner.class)
public class GrstationPregnancyBShowActivityTest {

    private Hda300Probe probe;

    @Before
    public void setUp() throws Exception {
        BScanActivityTest.newProcess();
        SdkGlobals.ImageState.imageState = ImageStateEnum.FREEZE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        if (probe != null) {
            probe.close();
        }
    }

    @Test
    public void menuOpensThePregnancyScanWhichGoesLiveFreezesAndSaves() throws Exception {
        ShadowWifiP2pPeers.connect("HD-A300-5");
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        JSONObject param = new JSONObject().put("page", "BModeUltrasonography").put("isBackgroundRole", false);
        page.callJsApi("solmetix.module.receipts", new JSONObject().put("param", param), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        Activity menu = Start.awaitScreen(page, 60_000);
        assertTrue(String.valueOf(menu), menu instanceof GrstationBModeActivity);

        menu.findViewById(ViewIds2.tv_mode_pregnancy_meature).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(GrstationPregnancyBShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ceyun", next.getStringExtra("type"));
        GrstationPregnancyBShowActivity scan = Robolectric.buildActivity(GrstationPregnancyBShowActivity.class, next)
                .setup().get();

        await(() -> FragmentUtils.getTop(scan.getSupportFragmentManager()) instanceof HDA300SdkUltrasoundImgFragment
                && HDA300Sdk.getInstance().sdkImpl != null);
        assertTrue(scan.tvConnect.getText().toString().endsWith("(汉德)"));
        probe = new Hda300Probe(5, "A30", "1.2", 90);
        await(() -> BScanConfig.get().getProbeState() == ProbeStateEnum.INIT_COMPLETE);

        // The freeze button toggles the probe live, and its label follows the probe's state.
        scan.btnFree.performClick();
        await(() -> probe.live && ImageStateEnum.DEFROST.getDesc().equals(scan.btnFree.getText().toString()));
        byte[] frame = new byte[Hda300Probe.LINES * Hda300Probe.SAMPLES];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i % Hda300Probe.SAMPLES / 2);
        }
        for (int i = 0; i < 3; i++) {
            probe.sendFrame(frame);
        }
        await(() -> SdkGlobals.AlgorithmCache.cache.getSize() > 0);
        scan.btnFree.performClick();
        await(() -> !probe.live && ImageStateEnum.FREEZE.getDesc().equals(scan.btnFree.getText().toString()));

        File folder = new File(StorageDirs.getRootDir(), "solmetix");
        String[] before = folder.list();
        scan.btnSave.performClick();
        await(() -> folder.list() != null && folder.list().length == (before == null ? 0 : before.length) + 1);
        assertFalse(scan.isFinishing());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
