package com.solmetix.watermark.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmetix.camera.JsScreens;

import farmserver.FarmServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.NativeBridge;
import unnamed.ResourceIds7;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkCameraTest {

    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    /** The device's shared storage, where the camera keeps its photos. */
    @org.junit.Before
    public void storage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @Test
    public void jsCameraTakesStampsAndUploadsAPicture() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setCamera(JsScreens.callback(results));
        CameraActivity camera = js.open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":0,\"watermark\":\"file:///android_asset/none.png\"}}", CameraActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));

        camera.findViewById(ResourceIds7.rv_take_photo).performClick();
        JsScreens.await(() -> camera.viewModel.getIPhotoPath().get() != null);
        camera.findViewById(ResourceIds7.iv_upload_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0).getJSONObject("result");
        String fileId = result.getString("watermarkUrl").replaceAll(".*/", "");
        assertTrue(FarmServer.start().store.file(fileId).length > 0);
        assertTrue(camera.isFinishing());
    }
}
