package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.meltera.idaas.sdp.broadcast.AlarmBroadcastReceiver;
import com.meltera.idaas.sdp.service.busincess.MyBaseHttpHandler;
import com.meltera.idaas.sdp.service.domain.VPNInitParams;
import com.meltera.idaas.sdp.utils.DeviceDnsUtils;
import com.meltera.idaas.sdp.utils.LogType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import sdpstandin.ShadowVpnServiceBuilder;

/** The id-token refresh that the alarm starts, its timing and its retries. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Rule
    public final SdpTestHost host = new SdpTestHost();

    private long refreshGrants() {
        return host.controller.requests().stream().filter(r -> r.endsWith("/oidc/token")).count() - 1;
    }

    @Test
    public void theAlarmRefreshesTokensAndTakesNewRoutes() throws Exception {
        assertEquals("启动VPN成功", host.openVpn(-1));
        host.controller.addApp("crm", "10.110.12.30", "443", "tcp");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) host.app.getSystemService(Context.ALARM_SERVICE));
        alarms.getNextScheduledAlarm().operation.send();
        host.waitFor(() -> host.notes.stream().anyMatch(n -> n.startsWith("SDP_NOTIFY_INFO:更新权限成功")));
        assertEquals(1, refreshGrants());
        assertTrue(ShadowVpnServiceBuilder.routes.contains("10.110.12.30/32"));
        assertEquals(2, host.controller.gateway().tunnels());
    }

    @Test
    public void nextAlarmFollowsTheRefreshInterval() throws Exception {
        host.init(host.controller.activationParam());
        long updated = System.currentTimeMillis() - 10_000;
        ConfigReader.putLong(host.app, "idtoken_update_time", updated);
        long[][] cases = {{3600, updated + 3_600_000}, {60, updated + 180_000}, {5, System.currentTimeMillis() + 180_000}};
        for (long[] c : cases) {
            ConfigReader.putLong(host.app, "refresh_idtoken_interval", c[0]);
            AlarmBroadcastReceiver.startNextAlarm();
            assertEquals("interval " + c[0], c[1], AlarmScheduler.getNextTriggerTime(), 2000);
        }
        AlarmScheduler.cancelAlarmTimer(host.app);
        ConfigReader.putLong(host.app, "refresh_idtoken_interval", 0);
        AlarmBroadcastReceiver.startNextAlarm();
        assertEquals(0, AlarmScheduler.getNextTriggerTime());
    }

    @Test
    public void withoutAnIntervalTheNextAlarmComesAnHourAfterTheUpdate() throws Exception {
        host.init(host.controller.activationParam());
        long updated = System.currentTimeMillis() - 10_000;
        ConfigReader.putLong(host.app, "idtoken_update_time", updated);
        ConfigReader.putLong(host.app, "refresh_idtoken_interval", -1);
        AlarmBroadcastReceiver.startNextAlarm();
        assertEquals(updated + 3_600_000, AlarmScheduler.getNextTriggerTime(), 2000);
    }

    @Test
    public void aRefusedRefreshIsTriedThreeTimes() throws Exception {
        assertEquals("启动VPN成功", host.openVpn(-1));
        VPNInitParams stored = VPNInitParams.getVPNInitParams(host.app);
        stored.setRefreshToken("a revoked refresh token");
        VPNInitParams.storeVPNInitParams(host.app, stored);
        new TokenRefresher(ConfigReader.getTraceId(), DeviceDnsUtils.getDeviceId(host.app), "staff-1", LogType.PermissionRefresh.refresh_user).refreshToken();
        host.waitFor(() -> new ArrayList<>(host.notes).stream().filter(n -> n.contains("更新权限失败")).count() >= 3);
        long settle = System.currentTimeMillis() + 1500; // a fourth try would come within this
        host.waitFor(() -> System.currentTimeMillis() > settle);
        assertEquals(3, refreshGrants());
        assertEquals(3, new ArrayList<>(host.notes).stream().filter(n -> n.contains("更新权限失败")).count());
    }

    @Test
    public void theRefreshTokenReachesTheServerAsIssued() throws Exception {
        assertEquals("启动VPN成功", host.openVpn(-1));
        VPNInitParams stored = VPNInitParams.getVPNInitParams(host.app);
        stored.setRefreshToken("k+M/x9==");
        VPNInitParams.storeVPNInitParams(host.app, stored);
        OkHttpClient client = MyBaseHttpHandler.httpClient;
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        MyBaseHttpHandler.httpClient = client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url().queryParameter("refresh_token"));
            return chain.proceed(chain.request());
        }).build();
        try {
            new TokenRefresher(ConfigReader.getTraceId(), DeviceDnsUtils.getDeviceId(host.app), "staff-1", LogType.PermissionRefresh.refresh_user).refreshToken();
            host.waitFor(() -> !sent.isEmpty());
        } finally {
            MyBaseHttpHandler.httpClient = client;
        }
        assertEquals("k+M/x9==", sent.get(0));
    }
}
