package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alibaba.android.rimet.extension.event.BundleEventManager;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.HexFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import hoststandin.HostHomeActivity;
import sdpstandin.ShadowVpnServiceBuilder;

/** The host's home screen starts the VPN plug-in: activation from the host's config, the user's organisation, the VPN. */
@RunWith(RobolectricTestRunner.class)
public class IdaasHomeLifecyclePluginTest {

    @Rule
    public final SdpTestHost host = new SdpTestHost();

    @Test
    public void theHomeScreenOpensTheVpnOnceTheUserAllowsIt() throws Exception {
        host.openFromHome();
        assertEquals("staff-1", IdaasHomeLifecyclePlugin.sdpHost);
        assertTrue(LocalVPNService.isRunning());
        assertTrue(ShadowVpnServiceBuilder.routes.contains("10.110.11.20/32"));

        // two pings sent back to back from the VPN's address to the organisation's app go into the VPN
        // interface and through the tunnel; each echo reply comes back out of the interface
        byte[] ping = HexFormat.of().parseHex("4500002a1234000040013eab0a6e0a050a6e0b14080071eb5a110007736f772031372c20626f61722033");
        byte[] ping2 = HexFormat.of().parseHex("4500002a1235000040013eaa0a6e0a050a6e0b14080071ea5a110008736f772031372c20626f61722033");
        DatagramSocket device = ShadowVpnServiceBuilder.device;
        device.send(new DatagramPacket(ping, ping.length));
        device.send(new DatagramPacket(ping2, ping2.length));
        device.setSoTimeout(10000);
        for (String reply : new String[] {"4500002a1234000040013eab0a6e0b140a6e0a05000079eb5a110007736f772031372c20626f61722033",
                "4500002a1235000040013eaa0a6e0b140a6e0a05000079ea5a110008736f772031372c20626f61722033"}) {
            DatagramPacket packet = new DatagramPacket(new byte[3000], 3000);
            device.receive(packet);
            assertEquals(reply, HexFormat.of().formatHex(packet.getData(), 0, packet.getLength()));
        }

        // the user signs out and in again: the packet an app writes between stays out of the tunnel
        BundleEventManager.getInstance().sendEvent("dingtalk.logout", new Bundle());
        SdpTestHost.waitFor(() -> !LocalVPNService.isRunning());
        device.send(new DatagramPacket(ping, ping.length));
        SdpTestHost.waitFor(() -> !LocalVPNService.vpnThread.isAlive());
        BundleEventManager.getInstance().sendEvent("dingtalk.login", new Bundle());
        host.waitForTunnel(2);
        assertEquals(2, host.controller.gateway().packets());
    }

    @Test
    public void withoutActivationParametersTheStartStopsAfterFiveTries() throws Exception {
        Logger3.setLogService(null); // to logcat
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        IdaasHomeLifecyclePlugin.getInstance().initRetryDelay = 50;
        SdpTestHost.waitFor(() -> ShadowLog.getLogsForTag(IdaasHomeLifecyclePlugin.TAG).stream()
                .anyMatch(log -> log.msg.equals("getInitParam 失败:GETINITPARAM_FAILD:获取初始化参数失败")));
        assertEquals(5, ShadowLog.getLogsForTag("SDPClientInitHandler").stream()
                .filter(log -> log.msg.endsWith("apiResponse is null or ApiResponse not success ")).count());
        assertTrue(host.controller.requests().isEmpty());
    }

    @Test
    public void aRefusedVpnIsAskedThreeTimesThenTheUserIsTold() throws Exception {
        System.setProperty("host.sdpInitParams", host.controller.activationParam());
        HostHomeActivity home = Robolectric.buildActivity(HostHomeActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            assertEquals(10, SdpTestHost.answerConsent(home, false));
        }
        SdpTestHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("访问控制台内网应用需要VPN授权"));
        assertEquals(0, host.controller.gateway().tunnels());
    }
}
