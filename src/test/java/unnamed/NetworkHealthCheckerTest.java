package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health check that runs while the VPN is up. */
@RunWith(RobolectricTestRunner.class)
public class NetworkHealthCheckerTest {

    @Rule
    public final SdpTestHost host = new SdpTestHost();

    @Test
    public void threeFailedChecksReportTheNetworkOnce() throws Exception {
        assertEquals("启动VPN成功", host.openVpn(1));
        host.waitFor(() -> host.controller.requests().contains("GET /sdp/api/healthcheck"));
        host.controller.close();
        host.waitFor(() -> host.notes.contains("CHECK_NETWORK_ERROR:网络连接异常，请检查网络"));
        long settle = System.currentTimeMillis() + 1500;
        host.waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(1, host.notes.stream().filter(n -> n.startsWith("CHECK_NETWORK_ERROR")).count());
    }

    @Test
    public void withoutANotifyCallbackTheChecksGoOnAfterThreeFailures() throws Exception {
        NetworkHealthChecker.networkOk = true;
        NetworkHealthChecker.reported = false;
        assertEquals("启动VPN成功", host.openVpn(1));
        VpnSessionManager.notifyCallback = null; // as the home screen's start (openVPNSimple) leaves it
        host.waitFor(() -> host.controller.requests().contains("GET /sdp/api/healthcheck"));
        host.controller.close();
        host.waitFor(() -> !NetworkHealthChecker.networkOk);
        long settle = System.currentTimeMillis() + 1500;
        host.waitFor(() -> System.currentTimeMillis() > settle);
        assertTrue(HandlerThreadProvider.getInstance().getHandlerThread().isAlive());
        NetworkHealthChecker.networkOk = true;
        NetworkHealthChecker.reported = false;
    }
}
