package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.rimet.extension.event.BundleEventManager;

import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import hoststandin.HostHomeActivity;
import sdpstandin.ShadowVpnService;

/** The host's events: the VPN follows the app to the foreground and the user's session. */
@RunWith(RobolectricTestRunner.class)
public class IdaasEventReceiverTest {

    @Rule
    public final SdpTestHost host = new SdpTestHost();

    @Test
    public void theVpnFollowsTheForegroundAndTheSession() throws Exception {
        ActivityController<HostHomeActivity> home = host.openFromHome();
        // in the background the user removes the VPN in the system's settings; back in the app, it asks again
        home.pause().stop();
        ShadowVpnService.allowed = false;
        host.app.stopService(new Intent(host.app, LocalVPNService.class));
        SdpTestHost.waitFor(() -> !LocalVPNService.isRunning());
        home.start().resume();
        assertEquals(11, SdpTestHost.answerConsent(home.get(), true));
        host.waitForTunnel(2);

        // the host's event hub: the user signs out, then in again
        BundleEventManager.getInstance().sendEvent("dingtalk.logout", new Bundle());
        SdpTestHost.waitFor(() -> !LocalVPNService.isRunning());
        assertFalse(LocalVPNService.isRunning());
        BundleEventManager.getInstance().sendEvent("dingtalk.login", new Bundle());
        host.waitForTunnel(3);
        assertEquals(3, host.controller.gateway().tunnels());
    }
}
