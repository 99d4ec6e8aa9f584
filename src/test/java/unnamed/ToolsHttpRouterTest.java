package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.sdpserver.callback.SdpServerCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local diagnostics API (port 5010 on loopback) and the log share it offers. */
@RunWith(RobolectricTestRunner.class)
public class ToolsHttpRouterTest {

    @Rule
    public final SdpTestHost host = new SdpTestHost();
    private final List<Intent> shared = new ArrayList<>();
    private volatile String started;

    @Before
    public void setUp() throws Exception {
        SdpHolder.startHttpServer(host.app, SdpLogManager.getLogDir(host.app), new SdpServerCallback() {
            @Override
            public void startActivityCallback(Intent intent) {
                shared.add(intent);
            }
        }, new OnServiceCallback() {
            @Override
            public void onSuccess(String message) {
                started = message;
            }

            @Override
            public void onFail(String code, String message) {
                started = code;
            }
        });
        host.waitFor(() -> started != null);
        assertEquals("启动Http服务成功", started);
    }

    private static JSONObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:5010" + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void diagnosticsShowTheSessionCloseAndReopenTheVpn() throws Exception {
        assertEquals("启动VPN成功", host.openVpn(-1));
        JSONObject diag = get("/api/sdp/v1.0/tools/diag").getJSONObject("res");
        assertEquals("on", diag.getString("vpn"));
        assertEquals("Zhang San", diag.getString("userName"));

        assertEquals(400, get("/api/sdp/v1.0/tools/logLevel?level=5").getInt("rescode"));
        assertEquals(400, get("/api/sdp/v1.0/tools/logLevel").getInt("rescode"));
        assertEquals(200, get("/api/sdp/v1.0/tools/logLevel?level=1").getInt("rescode"));

        assertEquals("关闭成功", get("/api/sdp/v1.0/tools/closeVPN").getString("res"));
        assertEquals(0, VpnSessionManager.getPreferenceInt());
        assertEquals("off", new JSONObject(VpnSessionManager.diagnosis()).getString("vpn"));

        assertEquals(200, get("/api/sdp/v1.0/tools/startVPN").getInt("rescode"));
        host.waitForTunnel(2);
        assertEquals(2, host.controller.gateway().tunnels());
        assertEquals(1, VpnSessionManager.getPreferenceInt());
    }

    @Test
    public void clientLogsZipsTheSdpLogsForTheShareScreen() throws Exception {
        ConfigKeys.getLogService(host.app).info("test", "a line for the log file");
        assertEquals(200, get("/api/sdp/v1.0/tools/clientLogs").getInt("rescode"));
        assertEquals(1, shared.size());
        Intent send = shared.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(zip);
        boolean hasLog = false;
        try (ZipInputStream in = new ZipInputStream(host.app.getContentResolver().openInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                hasLog |= entry.getName().matches("logs/sdp_\\d{8}_\\d+\\.log");
            }
        }
        assertTrue(hasLog);
    }
}
