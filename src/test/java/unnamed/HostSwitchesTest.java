package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.ads.base.AdsInterface;
import com.alibaba.android.teleconf.data.ConfRecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switches the host applies: multi-login per pad brand, the organisation home page's red dot, missed-call reports. */
@RunWith(RobolectricTestRunner.class)
public class HostSwitchesTest {

    @Test
    public void customerServiceUrlFollowsItsGeneralSwitch() {
        assertEquals("https://qr.app.example/page/customer_service", ServiceConfigHelper.getCustomerServiceUrl());
        System.setProperty("host.config.general.is_customer_service_url_enable_android", "false");
        try {
            assertNull(ServiceConfigHelper.getCustomerServiceUrl());
        } finally {
            System.clearProperty("host.config.general.is_customer_service_url_enable_android");
        }
    }

    @Test
    public void padBrandsWhoseSwitchIsOnLoseMultiLogin() {
        FeatureSwitchManager.getInstance().setSwitch("disable_lenovo_pad_multi_login", true);
        PadMultiLoginDisabler.applyPadLoginRules();
        assertFalse(MultiLoginManager.getInstance().isMultiLoginAllowed("Lenovo"));
        assertTrue(MultiLoginManager.getInstance().isMultiLoginAllowed("samsung"));
        FeatureSwitchManager.getInstance().setSwitch("disable_lenovo_pad_multi_login", false);
        PadMultiLoginDisabler.applyPadLoginRules();
        assertTrue(MultiLoginManager.getInstance().isMultiLoginAllowed("Lenovo"));
    }

    @Test
    public void redDotChangesAreBroadcastUntilTheUserClosesTheSlot() {
        Context context = RuntimeEnvironment.getApplication();
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("action_user_org_homepage_reddot_changed"));
        OrgHomepageRedDotManager manager = OrgHomepageRedDotManager.getInstance();
        manager.register();
        AdsObject dot = new AdsObject();
        AdsInterface.getInterfaceImpl().publish("ADS_0269", dot);
        AdsInterface.getInterfaceImpl().publish("ADS_0269", null);
        AdsInterface.getInterfaceImpl().publish("ADS_0269", null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, broadcasts[0]);
        assertNull(manager.getRedDot());
        manager.setNoEntry(true);
        AdsInterface.getInterfaceImpl().publish("ADS_0269", dot);
        assertNull(manager.getRedDot());
        manager.setNoEntry(false);
        manager.unregister();
    }

    @Test
    public void onlyMissedCallsToTheUserAreReported() {
        OrgInfo.setOrgId(88);
        MissedVoipCallMonitor monitor = MissedVoipCallMonitor.getInstance();
        monitor.resetState();
        ConfRecordItem missed = new ConfRecordItem();
        missed.voipCallee = true;
        missed.callerId = 5;
        ConfRecordItem answered = new ConfRecordItem();
        answered.voipCallee = true;
        answered.answered = true;
        ConfRecordItem outgoing = new ConfRecordItem();
        int before = EventTracker.getInstance().events.size();
        monitor.recordMissedCalls(java.util.Arrays.asList(missed, answered, outgoing));
        assertEquals(2, monitor.appStateMonitor.calls.size());
        assertEquals(before + 1, EventTracker.getInstance().events.size());
        assertTrue(EventTracker.getInstance().events.get(before).contains("org_id=88"));
        assertTrue(monitor.isRecentlyStarted());
    }

    @Test
    public void brightnessInRangeAppliesToTheWindow() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.provider.Settings.System.putInt(activity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 51);
        assertEquals(0.2f, ScreenHelper.getScreenBrightness(activity), 0.001f);
        ScreenHelper.setScreenBrightness(activity, 0.8);
        ScreenHelper.setScreenBrightness(activity, 1.5);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0.8f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void monitoringPiecesFollowTheirSwitchesAndListeners() {
        ProcessorFactory factory = new ProcessorFactory();
        assertEquals("page", ((NamedProcessor) factory.createNamedProcessor("page")).name);
        assertEquals("default", ((NamedProcessor) factory.createDefaultProcessor()).name);
        FeatureSwitch3.enabled = false;
        assertNull(factory.createProcessor());
        FeatureSwitch3.enabled = true;

        SelfMonitorEventDispatcher dispatcher = new SelfMonitorEventDispatcher();
        java.util.List<String> got = new java.util.ArrayList<>();
        SelfMonitorEventDispatcher.globalListener = event -> got.add("global " + event.type);
        dispatcher.addListener(event -> got.add("local " + event.type));
        dispatcher.dispatchEvent(new MonitorEvent("upload", "x", 1));
        SelfMonitorEventDispatcher.globalListener = null;
        assertEquals(java.util.Arrays.asList("global upload", "local upload"), got);
    }
}
