package com.alibaba.android.rimet.bundle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.rimet.extension.service.BundleServiceManager;
import com.alibaba.dingtalk.im.openservice.service.IMService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hoststandin.HostApiService;

/** The host's start registered the bundles; a bundle gets a host service only with the permission that the service asks for. */
@RunWith(RobolectricTestRunner.class)
public class BundleManagerTest {

    @Test
    public void bundlesGetTheHostsServicesOnlyWithTheirPermissions() {
        BundleManager manager = BundleManager.getInstance();
        NativeApiService api = manager.getService("idaas_sdk_sdp", NativeApiService.class);
        assertTrue(api instanceof HostApiService);
        assertSame(api, manager.getService("idaas_sdk_sdp", NativeApiService.class));

        BundleServiceManager.getInstance().putImplementation(IMService.class, new IMService() { });
        assertNull(manager.getService("zhmydd_sdk", IMService.class));
        assertFalse(manager.hasPermission("zhmydd_sdk", new String[]{"dingtalk.permission.CHAT"}));
        assertTrue(manager.hasPermission("not_installed", new String[]{"dingtalk.permission.CHAT"}));
    }
}
