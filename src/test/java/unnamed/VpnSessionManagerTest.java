package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sdpstandin.SdpController;

@RunWith(RobolectricTestRunner.class)
public class VpnSessionManagerTest {

    private Application app;
    private SdpController controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SdpRuntimeConfig.context = app;
        SdpRuntimeConfig.appContext = app;
        controller = new SdpController("secret-of-this-test", "tenant-1")
                .addUser("staff-1", "corp-1", "Zhang San")
                .addApp("oa", "10.110.11.20", "443", "tcp");
        controller.start();
    }

    @After
    public void tearDown() {
        controller.close();
    }

    @Test
    public void openVpnKnocksSignsInAndOpensTheTunnel() throws Exception {
        assertTrue(VpnSessionManager.initVPN(controller.activationParam(), ConfigKeys.getLogService(app), app, new HashMap<>()));
        final String[] result = new String[1];
        VpnSessionManager.openVPNSimple("staff-1", "corp-1", new SdpActivity() {
            @Override
            public void startActivityForResult(String action, Intent intent, int requestCode) {
                // the user allows the VPN in the system's consent screen
                VpnSessionManager.handleActivityResult(requestCode, android.app.Activity.RESULT_OK, null);
            }

            @Override
            public Intent createIntent(Class<?> cls) {
                return new Intent(app, cls);
            }
        }, -1, null, new OnServiceCallback() {
            @Override
            public void onSuccess(String message) {
                result[0] = message;
            }

            @Override
            public void onFail(String code, String message) {
                result[0] = code + ":" + message;
            }
        });
        waitFor(() -> result[0] != null);
        assertEquals("启动VPN成功", result[0]);
        assertEquals(1, controller.gateway().tunnels());
    }

    /** Plays the Android host: runs the loopers and the services that the code starts. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void startService(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService((Class) cls, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
