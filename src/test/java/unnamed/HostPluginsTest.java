package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.dialog.ShareConfSelectDialogV3;
import com.alibaba.android.teleplugin.share.international.function.ShareFunctionWeixin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.FpConfigs;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.ViewPluginHost;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Plug-ins the host finds in its index: conference screen, share sheet, realm switches, settings rows, configured slots. */
@RunWith(RobolectricTestRunner.class)
public class HostPluginsTest {

    @Test
    public void conferenceStatusIsBroadcastWhenTheSessionIsBoundAndUnbound() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> states = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                states.add(intent.getIntExtra("tele_conf_status", -1));
            }
        }, new IntentFilter("com.alibaba.android.rimet.teleconf.status"));
        ConfEngine.getInstance().setCurrentSession(null);
        ConfEngine.getInstance().addPlugin(new TeleConfStatusBroadcaster());
        IConfSession session = new IConfSession("s1", "org");
        session.state = IConfSession.ConfState.ACTIVE;
        ConfEngine.getInstance().setCurrentSession(session);
        ShadowLooper.idleMainLooper();
        ConfEngine.getInstance().setCurrentSession(null);
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Arrays.asList(IConfSession.ConfState.ACTIVE.ordinal(), -1), states);
    }

    @Test
    public void shareSheetOffersWeChatThroughItsPlugin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ShareConfSelectDialogV3.ShareFunction> functions = ShareConfSelectDialogV3.functions(activity);
        assertEquals("weixin", functions.get(0).getName());
        functions.get(0).share("Weekly", "https://meet.example/j/1");
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareFunctionWeixin.WECHAT_PACKAGE, sent.getPackage());
        assertEquals("https://meet.example/j/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void realmSwitchesAnswerThroughTheirConfigPlugins() {
        assertTrue(FpConfigs.isTrue("realm_is_mail_enable"));
        RealmSettings.set("mail", false);
        assertFalse(FpConfigs.isTrue("realm_is_mail_enable"));
        RealmSettings.set("mail", true);
        RealmSettings.set("text_emotion", false);
        assertFalse(FpConfigs.isTrue("realm_text_emotion_config"));
        assertFalse(FpConfigs.isTrue("no_such_config"));
    }

    @Test
    public void trustedDevicesRowOpensTheDevicePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        ViewPluginHost.show("account_safe_common_used_device_plugin", container).performClick();
        assertEquals("https://qr.app.example/user/device_setting.html",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(EventTracker.getInstance().clicks.contains("TrustedDevices"));
    }

    @Test
    public void configuredSlotsReadTheServerItemWithDefaults() {
        Map<String, Object> slots = ConfigBinder.bind(new SlotConfigNode(), "{\"configAppName\":\"Mail\",\"sort\":3}");
        assertEquals("Mail", slots.get("configAppName"));
        assertEquals(3, slots.get("sort"));
        assertNull(slots.get("configIconUrl"));
        assertEquals(ConfigResolver.DEFAULT_SORT_INDEX, (int) ConfigBinder.bind(new SlotConfigNode(), "{}").get("sort"));
        assertNull(ConfigBinder.bind(new SortIndexConfig(), "{\"sort\":\"x\"}").get("sort"));
    }
}
