package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.meltera.idaas.sdp.service.RouteListService;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdpstandin.ShadowVpnServiceBuilder;

/** The VPN session API: activation, knock, sign-in, routes and tunnel. */
@RunWith(RobolectricTestRunner.class)
public class VpnSessionManagerTest {

    @Rule
    public final SdpTestHost host = new SdpTestHost();

    @Test
    public void openVpnKnocksSignsInAndOpensTheTunnel() throws Exception {
        assertEquals("启动VPN成功", host.openVpn(-1));
        assertEquals(1, host.controller.gateway().tunnels());
        assertTrue(ShadowVpnServiceBuilder.routes.contains("10.110.11.20/32"));
        assertTrue(VpnSessionManager.diagnosis().contains("\"vpn\": \"on\""));
    }

    @Test
    public void aTunnelThatCannotOpenLeavesTheVpnOff() throws Exception {
        host.controller.gateway().close();
        assertEquals("DRIVER_PARAM_VERIFY_ERROR:驱动参数错误", host.openVpn(-1));
        assertFalse(SdpManager.isVpnRunning());
        assertTrue(VpnSessionManager.diagnosis().contains("\"vpn\": \"off\""));
    }

    private static String activation(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Test
    public void activationParameterDecoding() throws Exception {
        assertFalse(host.init(null));
        assertFalse(host.init("not base64url json"));
        assertFalse(VpnSessionManager.initialized);
        // tenant and interval take their defaults
        JSONObject json = new JSONObject(new String(Base64.decode(host.controller.activationParam(), Base64.URL_SAFE), StandardCharsets.UTF_8));
        json.remove("tenant_id");
        json.remove("interval");
        assertTrue(host.init(activation(json)));
        assertEquals("root", ConfigReader.getString(host.app, "sdp_server_tenant_id_jzyt_sdp_sdk"));
        assertEquals("60", ConfigReader.getString(host.app, "sdp_server_interval_jzyt_sdp_sdk"));
    }

    @Test
    public void aMissingOrWrongSecretStopsTheSignIn() throws Exception {
        JSONObject json = new JSONObject(new String(Base64.decode(host.controller.activationParam(), Base64.URL_SAFE), StandardCharsets.UTF_8));
        json.remove("secret");
        assertTrue(host.init(activation(json)));
        VpnSessionManager.openVPN("staff-1", "corp-1", null, null, null, host.activity, -1, host, host);
        host.waitFor(() -> host.result != null);
        assertEquals("KNOCK_ERROR:敲门失败", host.result);

        json.put("secret", "a guessed secret");
        assertTrue(host.init(activation(json)));
        host.result = null;
        VpnSessionManager.openVPN("staff-1", "corp-1", null, null, null, host.activity, -1, host, host);
        host.waitFor(() -> host.result != null);
        assertTrue(host.result, host.result.startsWith("USER_AUTH_ERROR"));
        assertEquals(0, host.controller.gateway().tunnels());
    }

    @Test
    public void idTokenMustBeAJwtWithTheAppList() throws Exception {
        final String[] out = new String[1];
        RouteListService routes = new RouteListService() {
            @Override
            public void onSuccess(List<String> cidrList, Map<String, List<String>> resourceIp) {
                out[0] = cidrList + " " + resourceIp;
            }

            @Override
            public void onFail(String errorType, String msg) {
                out[0] = errorType;
            }
        };
        SdpManager.getInstance().parseRouteList("header.payload", routes);
        assertEquals("IDTOKEN_ERROR", out[0]);
        String noApps = Base64.encodeToString("{\"sub\":\"staff-1\"}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        SdpManager.getInstance().parseRouteList("h." + noApps + ".s", routes);
        assertEquals("1", out[0]);
        String apps = Base64.encodeToString(("{\"sdpAppAddressList\":[{\"appId\":\"a\",\"addressList\":["
                + "{\"ip\":\"10.0.0.1\",\"port\":\"80\",\"protocol\":\"tcp\"},{\"ip\":\"10.0.0.1\",\"port\":\"443\",\"protocol\":\"tcp\"}]}]}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        SdpManager.getInstance().parseRouteList("h." + apps + ".s", routes);
        assertEquals("[10.0.0.1] {a=[10.0.0.1:80:tcp, 10.0.0.1:443:tcp]}", out[0]);
    }
}
