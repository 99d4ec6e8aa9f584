package com.alibaba.android.rimet.idaas.sdp.plugin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdpstandin.SdpController;
import unnamed.ConfigReader;
import unnamed.SdpRuntimeConfig;
import unnamed.VpnSessionManager;

/** The VPN's activation parameters from the host's exclusive config (dd.exclusive.getConfig). */
@RunWith(RobolectricTestRunner.class)
public class SDPClientInitHandlerTest {

    private final SdpController controller = new SdpController("secret-of-this-test", "tenant-1");

    @After
    public void tearDown() {
        System.clearProperty("host.sdpInitParams");
        controller.close();
    }

    @Test
    public void theHostsConfigActivatesTheClientAndTheSwitchMakesItKnockOnly() throws Exception {
        controller.start();
        System.setProperty("host.sdpInitParams", controller.activationParam());
        SDPClientInitHandler handler = new SDPClientInitHandler(SdpRuntimeConfig.context);
        assertTrue(handler.initSdpClient());
        assertEquals(SdpController.HOST, ConfigReader.getString(SdpRuntimeConfig.context, "sdp_server_ip_jzyt_sdp_sdk"));
        assertFalse(VpnSessionManager.knockOnly);
        // the diagnostics API's switch turned the VPN off
        VpnSessionManager.setStoredInt(0);
        assertTrue(handler.initSdpClient());
        assertTrue(VpnSessionManager.knockOnly);
    }
}
