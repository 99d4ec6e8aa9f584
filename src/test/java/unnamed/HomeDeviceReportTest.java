package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import hoststandin.HostHomeActivity;

/** The host's home runs its device-report plug-in, which posts the device and app sections to the report address. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeviceReportTest {

    @Test
    public void enteringHomeReportsTheDevice() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("host.reportUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/device/report");
        try {
            Robolectric.buildActivity(HostHomeActivity.class).setup();
            String request = received.poll(10, TimeUnit.SECONDS);
            assertTrue(request, request.startsWith("POST "));
            JSONObject report = JSON.parseObject(request.substring(5));
            assertEquals(Build.MODEL, report.getJSONObject("di").getString("model"));
            assertEquals("com.alibaba.android.rimet", report.getJSONObject("ai").getString("package"));
            assertTrue("no place without the location permission", !report.containsKey("li"));
        } finally {
            System.clearProperty("host.reportUrl");
            server.stop(0);
        }
    }
}
