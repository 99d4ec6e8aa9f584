package com.solmetix.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmetix.camera.bio_safety.BioSafetyCameraActivity;

import farmserver.FarmServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.NativeBridge;
import unnamed.ResourceIds5;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPluginsTest {

    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    @Test
    public void bioSafetyCameraTakesStampsAndUploadsAPicture() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setBioSafety(JsScreens.callback(results));
        BioSafetyCameraActivity camera = js.open("solmetix.module.bio_safety",
                "{\"param\":{\"bioSafetyCameraType\":\"car_number\",\"bioSafetyCameraContent\":\"豫A12345\","
                        + "\"uploadUrl\":\"https://iot.example/file/oss/object/upload\"}}",
                BioSafetyCameraActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));

        camera.findViewById(ResourceIds5.iv_take_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals(1, result.getInt("code"));
        String fileId = result.getString("fileUrl").replaceAll(".*/", "");
        assertTrue(FarmServer.start().store.file(fileId).length > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void bioSafetyAnswersOnlyTheKnownCameraTypes() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        JsScreens js = new JsScreens();
        for (String param : new String[]{"{\"bioSafetyCameraType\":\"watermark_front\"}",
                "{\"bioSafetyCameraType\":\"Car_Number\"}", "{}"}) {
            new unnamed.JsBridgeExtension().invoke(js.page, "solmetix.module.bio_safety",
                    new JSONObject("{\"param\":" + param + "}"), JsScreens.callback(answers));
        }
        assertEquals(1, answers.get(0).getInt("code"));
        assertEquals(-1, answers.get(1).getInt("code"));
        assertEquals(-1, answers.get(2).getInt("code"));
    }
}
