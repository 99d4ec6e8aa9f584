package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.meltera.idaas.sdp.iservice.OnNotifyCallback;
import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;
import com.meltera.sdpserver.httpserver.SdpHttpServerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import sdpstandin.SdpController;

/**
 * Plays the Android host for the VPN tests: grants the permissions, answers the VPN consent with
 * yes, runs the services that the code starts and the loopers; starts the SDP controller stand-in
 * with this test's own tenant secret.
 */
class SdpTestHost implements OnServiceCallback, OnNotifyCallback {

    static final String SECRET = "secret-of-this-test";

    final Application app = RuntimeEnvironment.getApplication();
    final SdpController controller = new SdpController(SECRET, "tenant-1");
    final List<String> notes = Collections.synchronizedList(new ArrayList<>());
    final List<ServiceController<? extends Service>> services = new ArrayList<>();
    volatile String result;

    SdpTestHost() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a device, the consent screen is the system's VPN dialog
        ShadowVpnService.setPrepareResult(new Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog"));
        SdpRuntimeConfig.context = app;
        SdpRuntimeConfig.appContext = app;
        controller.addUser("staff-1", "corp-1", "Zhang San").addApp("oa", "10.110.11.20", "443", "tcp");
        controller.start();
    }

    /** The host's screen as the VPN client sees it; the user allows the VPN. */
    final SdpActivity activity = new SdpActivity() {
        @Override
        public void startActivityForResult(String action, Intent intent, int requestCode) {
            ShadowVpnService.setPrepareResult(null); // consent given once holds
            VpnSessionManager.handleActivityResult(requestCode, Activity.RESULT_OK, null);
        }

        @Override
        public Intent createIntent(Class<?> cls) {
            return new Intent(app, cls);
        }
    };

    boolean init(String activationParam) {
        return VpnSessionManager.initVPN(activationParam, ConfigKeys.getLogService(app), app, new HashMap<>());
    }

    /** initVPN with this tenant's activation, then openVPN; the result of the open. */
    String openVpn(int timeoutSeconds) throws Exception {
        init(controller.activationParam());
        result = null;
        VpnSessionManager.openVPN("staff-1", "corp-1", null, null, null, activity, timeoutSeconds, this, this);
        waitFor(() -> result != null);
        return result;
    }

    @Override
    public void onSuccess(String message) {
        result = message;
    }

    @Override
    public void onFail(String code, String message) {
        result = code + ":" + message;
    }

    @Override
    public void onMessage(String key, String message) {
        notes.add(key + ":" + message);
    }

    /** Runs the main looper (in steps of 50 ms of the host's clock) and started services until done. */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            runStartedServices();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class cls = Class.forName(intent.getComponent().getClassName());
                services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    void close() {
        VpnSessionManager.closeVPN();
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        SdpHttpServerService.running = false;
        controller.close();
    }
}
