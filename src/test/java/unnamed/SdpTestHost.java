package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.meltera.idaas.sdp.iservice.OnNotifyCallback;
import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import hoststandin.HostHomeActivity;

import sdpstandin.SdpController;
import sdpstandin.ShadowVpnService;
import sdpstandin.ShadowVpnServiceBuilder;

/**
 * Plays the Android host for the VPN tests: grants the permissions, answers the VPN consent with
 * yes, runs the loopers (the host application runs the services that the code starts); starts the
 * SDP controller stand-in with this test's own tenant secret. A test holds it as its {@code @Rule}.
 */
class SdpTestHost extends ExternalResource implements OnServiceCallback, OnNotifyCallback {

    static final String SECRET = "secret-of-this-test";

    final Application app = RuntimeEnvironment.getApplication();
    final SdpController controller = new SdpController(SECRET, "tenant-1");
    final List<String> notes = Collections.synchronizedList(new ArrayList<>());
    volatile String result;

    @Override
    protected void before() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowVpnService.allowed = false; // a new device: the user has not allowed the VPN yet
        ShadowVpnServiceBuilder.reset();
        // a new process: no SDP client yet, no resume yet (the host's clock starts again)
        SdpManager.instance = null;
        VpnSessionManager.initialized = false;
        VpnSessionManager.pauseTime = null;
        SdpRuntimeConfig.context = app;
        SdpRuntimeConfig.appContext = app;
        controller.addUser("staff-1", "corp-1", "Zhang San").addApp("oa", "10.110.11.20", "443", "tcp");
        controller.start();
        System.setProperty("host.staffId", "staff-1");
        System.setProperty("host.corpId", "corp-1");
    }

    /** The host's home screen, whose config holds this tenant's activation; the user allows the VPN. */
    ActivityController<HostHomeActivity> openFromHome() throws Exception {
        System.setProperty("host.sdpInitParams", controller.activationParam());
        ActivityController<HostHomeActivity> home = Robolectric.buildActivity(HostHomeActivity.class).setup();
        assertEquals(10, answerConsent(home.get(), true));
        waitForTunnel(1);
        return home;
    }

    /**
     * Waits for the gateway's n-th tunnel and for the VPN service's packet reader on it, the last
     * step of the VPN's start: the reader sets the service running, undoing a stop that came first.
     */
    void waitForTunnel(int n) throws InterruptedException {
        waitFor(() -> controller.gateway().tunnels() == n && LocalVPNService.getVpnInputStream() != null);
    }

    /** Waits for the screen to ask for the VPN consent (the system's), and answers it as the user; the request code. */
    static int answerConsent(Activity screen, boolean allow) throws InterruptedException {
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ShadowVpnService.CONSENT, consent.intent.getComponent());
        ShadowVpnService.allowed = allow;
        shadowOf(screen).receiveResult(consent.intent, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        return consent.requestCode;
    }

    /** The host's screen as the VPN client sees it; the user allows the VPN. */
    final SdpActivity activity = new SdpActivity() {
        @Override
        public void startActivityForResult(String action, Intent intent, int requestCode) {
            ShadowVpnService.allowed = true;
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

    /** Runs the main looper (in steps of 50 ms of the host's clock) until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Override
    protected void after() {
        VpnSessionManager.closeVPN();
        controller.close();
        System.clearProperty("host.staffId");
        System.clearProperty("host.corpId");
        System.clearProperty("host.sdpInitParams");
    }
}
