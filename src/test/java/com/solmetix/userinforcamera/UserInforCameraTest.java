package com.solmetix.userinforcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.solmetix.camera.JsScreens;
import com.solmetix.userinforcamera.utils.GpsReceiverHelper;

import farmserver.FarmServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.NativeBridge;

/** The user-info cameras: located, stamped pictures for the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInforCameraTest {

    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    @Test
    public void cameraUploadsALocatedPictureForThePage() throws Exception {
        List<JSONObject> results = new ArrayList<>();
        UserInforCameraActivity camera = open(results);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.75);
        fix.setLongitude(113.62);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        JsScreens.await(() -> camera.getViewModel().getMessage().get() != null);
        // The stamp shows above the bottom bar.
        android.view.View stamp = ((android.view.ViewGroup) camera.findViewById(R.id.lay_water_view)).getChildAt(1);
        assertTrue(JsScreens.onScreen(stamp).bottom
                <= JsScreens.onScreen((android.view.View) camera.findViewById(R.id.iv_cancel).getParent()).top);

        camera.findViewById(R.id.iv_take_photo).performClick();
        assertTrue(camera.getViewModel().getAddress().get().contains("耳号 A1"));
        JsScreens.await(() -> Boolean.TRUE.equals(camera.getViewModel().isLoading().get()));
        camera.findViewById(R.id.iv_upload_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals("solmetix.module.userinforcamera", result.getString("module"));
        assertEquals(1, result.getInt("code"));
        assertTrue(FarmServer.start().store.file(result.getString("fileUrl").replaceAll(".*/", "")).length > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void uploadWaitsForALocation() throws Exception {
        List<JSONObject> results = new ArrayList<>();
        UserInforCameraActivity camera = open(results);
        camera.findViewById(R.id.iv_take_photo).performClick();
        JsScreens.await(() -> Boolean.TRUE.equals(camera.getViewModel().isLoading().get()));
        camera.findViewById(R.id.iv_upload_photo).performClick();
        JsScreens.idle(java.time.Duration.ofSeconds(1));
        assertTrue(results.isEmpty());
        assertFalse(camera.isFinishing());
    }

    /** The record camera (solmetix.module.recordCamera): stamped with the field where the user stands. */
    @Test
    public void recordCameraStampsTheFieldWhereTheUserStandsAndUploads() throws Exception {
        JSONObject field = FarmServer.start().store.add("fieldLocation", new JSONObject().put("fieldName", "三场")
                .put("longitude", 120.5).put("latitude", 30.5));
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setRecordCamera(JsScreens.callback(results));
        JsScreens js = new JsScreens();
        RecordCameraActivity camera = js.open("solmetix.module.recordCamera",
                "{\"param\":{\"imgType\":1,\"fieldType\":1,\"locationInfo\":\"{longitude:120.5,latitude:30.5}\"}}",
                RecordCameraActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));
        RecordCameraViewModel model = camera.dataBinding.mViewModel;
        JsScreens.await(() -> "三场".equals(model.getWatermarkText().get()));
        FarmServer.start().store.remove("fieldLocation", field);

        camera.findViewById(R.id.iv_take_photo).performClick();
        JsScreens.await(() -> Boolean.TRUE.equals(model.getUploading().get()));
        camera.findViewById(R.id.iv_upload_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals(1, result.getInt("code"));
        assertTrue(FarmServer.start().store.file(result.getString("fileUrl").replaceAll(".*/", "")).length > 0);
        assertEquals("上报成功", JsScreens.toast());
        assertTrue(camera.isFinishing());
    }

    /** The GPS receiver reports whether the GPS provider is on when a provider change comes in. */
    @Test
    public void gpsReceiverReportsTheProviderState() {
        List<Boolean> states = new ArrayList<>();
        GpsReceiverHelper.Receiver receiver = new GpsReceiverHelper.Receiver(states::add);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals(List.of(false, true), states);
    }

    private static UserInforCameraActivity open(List<JSONObject> results) throws Exception {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        NativeBridge.getInstance().setUserInfoCamera(JsScreens.callback(results));
        JsScreens js = new JsScreens();
        UserInforCameraActivity camera = js.open("solmetix.module.userinforcamera",
                "{\"param\":{\"userinforCameraContent\":\"耳号 A1\"}}", UserInforCameraActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));
        return camera;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
