package com.meltera.idaas.sdp.utils;

import static org.junit.Assert.assertEquals;

import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DNS failover: after failures the tunnel's DNS moves on through the device's servers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDnsUtilsTest {

    private static String failOver(String failed) throws InterruptedException {
        DeviceDnsUtils.changeDnsServer(failed);
        long deadline = System.currentTimeMillis() + 60_000;
        while (LocalVPNService.dnsAddr.equals(failed) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        return LocalVPNService.dnsAddr;
    }

    @Test
    public void failoverRotatesThroughTheServersAndBack() throws Exception {
        String fallback = "223.5.5.5:53";
        DeviceDnsUtils.dnsServerList = Arrays.asList("192.0.2.53:53", "114.114.114.114:53");
        LocalVPNService.dnsAddr = fallback;
        assertEquals("192.0.2.53:53", failOver(fallback));
        // a late report about a server no longer in use changes nothing
        DeviceDnsUtils.changeDnsServer(fallback);
        Thread.sleep(100);
        assertEquals("192.0.2.53:53", LocalVPNService.dnsAddr);
        assertEquals("114.114.114.114:53", failOver("192.0.2.53:53"));
        assertEquals(fallback, failOver("114.114.114.114:53"));
    }
}
