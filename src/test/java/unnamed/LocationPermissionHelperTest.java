package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.ding.fragment.DingDetailFragment;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** A DING's place opens in a map once the user allows location; a refusal that the system no longer asks about sends the user to the settings. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionHelperTest {
    private static final PoiItem FARM = new PoiItem("p1", new LatLonPoint(30.25, 120.16), "Farm 3", "West gate");

    /** The next screen the activity started, past the system's permission prompts. */
    private static Intent next(FragmentActivity activity) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    private DingDetailFragment open(FragmentActivity activity) {
        DingDetailFragment fragment = new DingDetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ding").commitNow();
        return fragment;
    }

    @Test
    public void thePlaceOpensAfterTheUserAllowsLocation() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DingDetailFragment fragment = open(activity);
        fragment.showPoi(FARM);
        assertNull(next(activity));
        String[] asked = Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);

        Shadows.shadowOf(activity.getApplication()).grantPermissions(LocationPermissionHelper.LOCATION_PERMISSIONS);
        fragment.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent map = next(activity);
        assertEquals("geo:30.25,120.16?q=Farm%203", map.getDataString());
        assertNull(LocationPermissionHelper.pendingRequest);

        fragment.showPoi(FARM);
        assertNotNull(next(activity));
    }

    @Test
    public void aRefusalTheSystemNoLongerAsksAboutLeadsToTheSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DingDetailFragment fragment = open(activity);
        fragment.showPoi(FARM);
        fragment.onRequestPermissionsResult(0, LocationPermissionHelper.LOCATION_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位权限已关闭，请在设置中允许", Shadows.shadowOf(settings).getMessage().toString());
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(activity).getAction());

        // Asked before and no explanation left: the next tap goes straight to the settings prompt.
        Object request = Shadows.shadowOf(activity).getLastRequestedPermission();
        fragment.showPoi(FARM);
        assertNull(next(activity));
        assertSame(request, Shadows.shadowOf(activity).getLastRequestedPermission());
        assertNotSame(settings, ShadowAlertDialog.getLatestAlertDialog());
    }
}
