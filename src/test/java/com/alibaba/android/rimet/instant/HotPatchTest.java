package com.alibaba.android.rimet.instant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.alibaba.android.dingtalkbase.hotpatch.HotPatchSource;
import com.alibaba.android.dingtalkbase.hotpatch.InstantRunManager;
import com.alibaba.android.dingtalkbase.hotpatch.PatchInfoCallback;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;
import mtopserver.MtopGateway;
import unnamed.HotPatchTracker;
import unnamed.InstantConfig;

/** At start-up the app pulls its version's patch configuration and applies it, or rolls back when downgraded. */
@RunWith(RobolectricTestRunner.class)
public class HotPatchTest {

    private Application app;
    /** What the host's start (HostApplication) sent for the version that it was installed as. */
    private JSONObject startupRequest;

    @Before
    public void installedAs510() throws Exception {
        drain();
        startupRequest = MtopGateway.RECEIVED.get(MtopGateway.RECEIVED.size() - 1);
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "5.1.0";
        shadowOf(app.getPackageManager()).installPackage(info);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AuthService.getInstance().login(4242);
        HotPatchTracker.getInstance().events.clear();
    }

    private static void drain() throws Exception {
        InstantRunManager.u().executor.submit(() -> { }).get();
    }

    @Test
    public void startupPullAppliesThePatchOfTheInstalledVersion() throws Exception {
        assertEquals("1.0", startupRequest.getString("appVersion"));
        // the next start, installed as 5.1.0
        MtopGateway.publishPatch("5.1.0", "{\"patch\":\"p7\"}");
        HotPatchManager.getInstance().pullPatchConfig(app);
        drain();
        assertEquals("{\"patch\":\"p7\"}", InstantRunManager.u().appliedPatchConfig);
        assertEquals("[start, success app_startup_pull]", HotPatchTracker.getInstance().events.toString());
        JSONObject sent = MtopGateway.RECEIVED.get(MtopGateway.RECEIVED.size() - 1);
        assertEquals("5.1.0", sent.getString("appVersion"));
        assertEquals("device-1", sent.getString("identifier"));
        assertNotEquals("4242", sent.getString("adhocUserId"));
        assertEquals(64, sent.getString("adhocUserId").length());

        app.getSharedPreferences(InstantConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString("downgrade", "{\"downgrading_versions\":[\"5.0.9\",\"5.1.0\"]}").commit();
        HotPatchManager.getInstance().pullPatchConfig(app);
        drain();
        assertNull(InstantRunManager.u().appliedPatchConfig);
    }

    @Test
    public void downgradeConfigMatchesWholeVersionsOnly() {
        HotPatchManager manager = HotPatchManager.getInstance();
        String[][] cases = {
                {"{\"downgrading_all\":true}", "true"},
                {"{\"downgrading_versions\":[\"5.1\",5.1]}", "false"},
                {"{\"downgrading_all\":false,\"downgrading_versions\":[\"5.1.0\"]}", "true"},
                {"not json", "false"},
                {"", "false"},
        };
        for (String[] c : cases) {
            app.getSharedPreferences(InstantConfig.PREFS, Context.MODE_PRIVATE).edit().putString("downgrade", c[0]).commit();
            assertEquals(c[0], Boolean.parseBoolean(c[1]), manager.isDowngraded(app));
        }
    }

    @Test
    public void responseFailuresAreReportedWithTheirCodes() {
        final List<String> outcomes = new ArrayList<>();
        PatchInfoCallback callback = new PatchInfoCallback() {
            @Override
            public void onSuccess(HotPatchSource source, String patchConfig) {
                outcomes.add(patchConfig);
            }

            @Override
            public void onFailure(HotPatchSource source, int code, String message) {
                outcomes.add(String.valueOf(code));
            }
        };
        HotPatchManager manager = HotPatchManager.getInstance();
        HotPatchSource source = HotPatchSource.FROM_APP_STARTUP_PULL;
        manager.handleConfigResponse(source, null, callback);
        manager.handleConfigResponse(source, new MtopResponse("a", "FAIL_SYS_SESSION_EXPIRED", null), callback);
        manager.handleConfigResponse(source, new MtopResponse("a", "ANDROID_SYS_NETWORK_ERROR", null), callback);
        manager.handleConfigResponse(source, new MtopResponse("a", "FAIL_BIZ_PARAM_MISS", null), callback);
        manager.handleConfigResponse(source, new MtopResponse("a", "SUCCESS", "{}".getBytes(StandardCharsets.UTF_8)), callback);
        manager.handleConfigResponse(source, new MtopResponse("a", "SUCCESS", null), null);
        assertEquals("[1010, 1011, 1012, 1013, {}]", outcomes.toString());
        assertTrue(InstantConfig.isEnabled());
        assertFalse(manager.isDowngraded(app));
    }
}
