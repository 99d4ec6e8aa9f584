package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The host's permission requests refused while the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPermissionHelperTest {
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] CAMERA = {"android.permission.CAMERA"};

    static class Answer extends DefaultActionPermissionCallback {
        int denied;

        public void onGranted() {
        }

        public void onDenied() {
            denied++;
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("host.config.general.fix_bg_permission_method_android");
        System.clearProperty("host.config.general.bg_not_allow_request_permissions_android");
    }

    @Test
    public void locationIsRefusedInTheBackgroundAndCountedThenAllowedInFront() {
        System.setProperty("host.config.general.fix_bg_permission_method_android", "true");
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        int counted = statistics.commits.size();
        Answer answer = new Answer();
        assertTrue(BackgroundPermissionHelper.rejectBackgroundRequest("locate", LOCATION, answer));
        assertEquals(1, answer.denied);
        assertTrue(answer.disableDefaultAction);
        assertEquals("permission/bg_req_location_permission_cnt locate=1.0", statistics.commits.get(counted));
        assertFalse(BackgroundPermissionHelper.rejectBackgroundRequest("scan", CAMERA, answer));
        assertFalse(BackgroundPermissionHelper.rejectBackgroundRequest("none", new String[0], answer));

        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(BackgroundPermissionHelper.rejectBackgroundRequest("locate", LOCATION, answer));
        front.pause().stop();
        assertTrue(BackgroundPermissionHelper.rejectBackgroundRequest("locate", LOCATION, null));
    }

    @Test
    public void theConfiguredListDecidesWhichRequestsAreRefused() {
        System.setProperty("host.config.general.fix_bg_permission_method_android", "true");
        System.setProperty("host.config.general.bg_not_allow_request_permissions_android", "*");
        assertTrue(BackgroundPermissionHelper.rejectBackgroundRequest("scan", CAMERA, null));
        System.setProperty("host.config.general.bg_not_allow_request_permissions_android", "android.permission.RECORD_AUDIO, android.permission.CAMERA");
        assertFalse(BackgroundPermissionHelper.rejectBackgroundRequest("scan", CAMERA, null));
        assertFalse(BackgroundPermissionHelper.rejectBackgroundRequest("locate", LOCATION, null));
        System.setProperty("host.config.general.bg_not_allow_request_permissions_android", "android.permission.CAMERA,android.permission.RECORD_AUDIO");
        assertTrue(BackgroundPermissionHelper.rejectBackgroundRequest("scan", CAMERA, null));
    }
}
