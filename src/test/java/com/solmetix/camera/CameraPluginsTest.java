package com.solmetix.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.solmetix.camera.bio_safety.BioSafetyCameraActivity;
import com.solmetix.camera.databinding.CameraActivityFatPigReserveBinding;
import com.solmetix.camera.databinding.CameraActivityRadiotubeBinding;
import com.solmetix.camera.fatpig.FatPigReserveActivity;
import com.solmetix.camera.fatpig.FatPigReserveViewModel;
import com.solmetix.camera.fatten.BioSafetyFattenCameraActivity;
import com.solmetix.camera.radiotube.CameraRadiotubeActivity;
import com.solmetix.camera.radiotube.CameraRadiotubeViewModel;
import com.solmetix.camera.sty_camera.StyCameraActivity;
import com.solmetix.camera.sty_camera.StyCameraViewModel;
import com.solmetix.camera.veterinary.CameraVeterinaryActivity;
import com.solmetix.camera.veterinary.CameraVeterinaryNActivity;
import com.solmetix.camera.veterinary.CameraVeterinaryNViewModel;
import com.solmetix.camera.veterinary.CameraVeterinaryViewModel;

import farmserver.FarmServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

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

    @Test
    public void fattenCameraSendsThePenPhoto() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setFatten(JsScreens.callback(results));
        BioSafetyFattenCameraActivity camera = js.open("solmetix.module.fatten",
                "{\"param\":{\"unitinfo\":\"{\\\"unitId\\\":\\\"U7\\\"}\",\"unitState\":1}}",
                BioSafetyFattenCameraActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));

        camera.findViewById(ResourceIds5.iv_take_photo_fat).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals(1, result.getInt("code"));
        assertEquals("{\"unitId\":\"U7\"}", result.getString("unitinfo"));
        byte[] photo = Base64.decode(result.getString("result"), Base64.DEFAULT);
        assertEquals(0xD8FF, (photo[0] & 0xFF) | (photo[1] & 0xFF) << 8);
        assertTrue(camera.isFinishing());
    }

    /** unitState 0 only tells, 2 skips with code 2, 3 ends the pen with code 3; "next pen" sends code 0. */
    @Test
    public void fattenPenStatesAnswerWithTheirCodes() throws Exception {
        new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setFatten(JsScreens.callback(results));

        BioSafetyFattenCameraActivity empty = fatten(0);
        empty.findViewById(ResourceIds5.iv_take_photo_fat).performClick();
        confirm("当前栏位为空栏");
        assertTrue(results.isEmpty());
        assertFalse(empty.isFinishing());

        BioSafetyFattenCameraActivity unscorable = fatten(2);
        unscorable.findViewById(ResourceIds5.iv_take_photo_fat).performClick();
        confirm("当前为不可评膘");
        assertEquals(2, results.get(0).getInt("code"));
        assertFalse(unscorable.isFinishing());

        BioSafetyFattenCameraActivity ended = fatten(3);
        ended.findViewById(ResourceIds5.iv_take_photo_fat).performClick();
        confirm("栏位结束不可评膘");
        assertEquals(3, results.get(1).getInt("code"));
        assertTrue(ended.isFinishing());

        BioSafetyFattenCameraActivity open = fatten(1);
        open.findViewById(ResourceIds5.tv_next_fence).performClick();
        assertEquals(0, results.get(2).getInt("code"));
        assertEquals("U1", results.get(2).getString("unitinfo"));
        assertFalse(open.isFinishing());
    }

    @Test
    public void fatPigReserveVideoIsStampedAndUploaded() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setFatpig(JsScreens.callback(results));
        FatPigReserveActivity camera = js.open("solmetix.module.fatpig",
                "{\"param\":{\"locationInfo\":\"一场三区\"}}", FatPigReserveActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));
        FatPigReserveViewModel model = field(camera, "viewModel");

        camera.findViewById(ResourceIds5.camera_iv_take_video).performClick();
        recorded(model, 45);
        camera.findViewById(ResourceIds5.camera_tv_record).performClick();
        JsScreens.idle(Duration.ofMillis(400));
        camera.findViewById(ResourceIds5.video_ok).performClick();
        JsScreens.await(() -> model.getStateObservable().get() == model.getFailedState());
        CameraActivityFatPigReserveBinding binding = field(camera, "binding");
        binding.editText.setText("预备栏合格");
        camera.findViewById(ResourceIds5.btn_commit).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals("预备栏合格", result.getString("mark"));
        assertEquals(200, result.getJSONObject("result").getInt("code"));
        String fileId = result.getJSONObject("result").getString("data").replaceAll(".*/", "");
        assertTrue(FarmServer.start().store.file(fileId).length > 0);
        assertTrue(camera.isFinishing());
    }

    /** A video under 30 s is thrown away; at 120 s the camera stops it and it goes on to its preview. */
    @Test
    public void fatPigVideoRunsThirtyToHundredTwentySeconds() throws Exception {
        new JsScreens();
        FatPigReserveActivity camera = Robolectric.buildActivity(FatPigReserveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FatPigReserveActivity.class)).setup().get();
        JsScreens.idle(Duration.ofMillis(400));
        FatPigReserveViewModel model = field(camera, "viewModel");

        camera.findViewById(ResourceIds5.camera_iv_take_video).performClick();
        recorded(model, 29);
        camera.findViewById(ResourceIds5.camera_tv_record).performClick();
        JsScreens.idle(Duration.ofMillis(400));
        assertEquals("录制时间过短", JsScreens.toast());
        assertEquals(model.getInitialState(), (int) model.getStateObservable().get());
        assertFalse(model.getOutputFile().exists());

        camera.findViewById(ResourceIds5.camera_iv_take_video).performClick();
        recorded(model, 120);
        assertEquals(model.getRecordingState(), (int) model.getStateObservable().get());
        assertTrue(model.getOutputFile().exists());
    }

    @Test
    public void radiotubeCameraStampsAndUploadsAPicture() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setRadiotube(JsScreens.callback(results));
        CameraRadiotubeActivity camera = js.open("solmetix.module.radiotube",
                "{\"param\":{\"ext\":\"3号舍 放射管\"}}", CameraRadiotubeActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));
        CameraActivityRadiotubeBinding binding = field(camera, "dataBinding");
        assertEquals("3号舍 放射管", binding.statusText.getText().toString());
        CameraRadiotubeViewModel model = field(camera, "viewModel");

        camera.findViewById(ResourceIds5.camera_iv_take_photo).performClick();
        JsScreens.await(() -> model.getLandImageLive().getValue() != null);
        camera.findViewById(ResourceIds5.btn_save).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals(1, result.getInt("code"));
        String fileId = result.getString("result").replaceAll(".*/", "");
        assertTrue(FarmServer.start().store.file(fileId).length > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void styCameraUploadsToTheCallersAddress() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setStyCamera(JsScreens.callback(results));
        StyCameraActivity camera = js.open("solmetix.module.sty_camera",
                "{\"param\":{\"styType\":1,\"uploadHost\":\"" + FarmServer.start().url()
                        + "/\",\"uploadUrl\":\"file/oss/object/upload\"}}", StyCameraActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));
        StyCameraViewModel model = field(camera, "viewModel");
        assertEquals(1, (int) model.getStatus().getValue());

        camera.findViewById(ResourceIds5.iv_take_photo).performClick();
        JsScreens.await(() -> model.getMessage().getValue() != null);
        camera.findViewById(ResourceIds5.iv_upload_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals(1, result.getInt("code"));
        String fileId = new JSONObject(result.getString("result")).getString("id");
        assertTrue(FarmServer.start().store.file(fileId).length > 0);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void styCameraWithoutItsUploadAddressRefusesTheUpload() throws Exception {
        new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setStyCamera(JsScreens.callback(results));
        for (String[] extras : new String[][]{{"uploadHost", "https://iot.example/"}, {"uploadUrl", "file/oss/object/upload"}}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyCameraActivity.class)
                    .putExtra(extras[0], extras[1]);
            StyCameraActivity camera = Robolectric.buildActivity(StyCameraActivity.class, intent).setup().get();
            JsScreens.idle(Duration.ofMillis(400));
            StyCameraViewModel model = field(camera, "viewModel");
            camera.findViewById(ResourceIds5.iv_take_photo).performClick();
            JsScreens.await(() -> model.getMessage().getValue() != null);
            camera.findViewById(ResourceIds5.iv_upload_photo).performClick();
            JsScreens.idle(Duration.ofMillis(400));
            assertEquals("调起插件时传入参数错误", JsScreens.toast());
            assertFalse(camera.isFinishing());
        }
        assertTrue(results.isEmpty());
    }

    @Test
    public void veterinaryCameraUploadsTheStampedOrganPhoto() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setVeterinary(JsScreens.callback(results));
        CameraVeterinaryActivity camera = js.open("solmetix.module.veterinary",
                "{\"param\":{\"cameraType\":\"camera_turbinate\",\"jobNo\":\"J1\"}}", CameraVeterinaryActivity.class);
        assertEquals(1, js.answers.get(0).getInt("code"));
        // turned and turned back, the camera lays itself out anew in the same screen
        assertSame(camera, JsScreens.turn(js.opened, "+land"));
        assertSame(camera, JsScreens.turn(js.opened, "+port"));
        CameraVeterinaryViewModel model = field(camera, "viewModel");

        camera.findViewById(ResourceIds5.camera_iv_take_photo).performClick();
        JsScreens.await(() -> model.getPreviewBitmapLiveData().getValue() != null);
        camera.findViewById(ResourceIds5.btn_save).performClick();
        JsScreens.await(() -> !results.isEmpty());

        JSONObject result = results.get(0);
        assertEquals(1, result.getInt("code"));
        String link = new JSONObject(result.getString("result")).getString("link");
        assertTrue(FarmServer.start().store.file(link.replaceAll(".*/", "")).length > 0);
        assertTrue(camera.isFinishing());
    }

    /** The other organ types open the new camera, which keeps the stamped photo in the album only. */
    @Test
    public void newVeterinaryCameraSavesTheStampedPhotoToTheAlbum() throws Exception {
        JsScreens js = new JsScreens();
        CameraVeterinaryNActivity camera = js.open("solmetix.module.veterinary",
                "{\"param\":{\"cameraType\":\"new_camera_lungs\",\"jobNo\":\"J1\"}}", CameraVeterinaryNActivity.class);
        CameraVeterinaryNViewModel model = field(camera, "viewModel");
        assertSame(camera, JsScreens.turn(js.opened, "+land"));
        assertTrue(model.getLandscape());
        // The stamp shows above the bar.
        assertTrue(JsScreens.onScreen(camera.findViewById(ResourceIds5.tv_mark)).bottom
                <= JsScreens.onScreen(camera.findViewById(ResourceIds5.rl_bottom_opera)).top);
        assertSame(camera, JsScreens.turn(js.opened, "+port"));
        int files = FarmServer.start().store.list("files").size();
        java.io.File album = new java.io.File(unnamed.StorageDirs.getPictureDir());
        List<String> before = album.list() == null ? List.of() : java.util.Arrays.asList(album.list());

        camera.findViewById(ResourceIds5.camera_iv_take_photo).performClick();
        JsScreens.await(() -> model.getBitmapData().getValue() != null);
        Bitmap shown = ImageUtils.view2Bitmap(camera.findViewById(ResourceIds5.fl_img_mark));
        camera.findViewById(ResourceIds5.btn_save).performClick();
        JsScreens.await(() -> "图片保存成功，可以到图库中查看".equals(JsScreens.toast()));

        java.io.File[] saved = album.listFiles(file -> !before.contains(file.getName()));
        assertEquals(1, saved.length);
        assertEquals(files, FarmServer.start().store.list("files").size());
        // The job number is written on the picture, and over none of the stamp's lines: where the
        // stamp lies, the picture is as the screen showed it.
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        View stamp = camera.findViewById(ResourceIds5.tv_mark);
        Rect stamped = new Rect(stamp.getLeft(), stamp.getTop(), stamp.getRight(), stamp.getBottom());
        int p = (shown.getWidth() - picture.getWidth()) / 2, overStamp = 0, written = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (picture.getPixel(x, y) != shown.getPixel(x + p, y + p)) {
                    if (stamped.contains(x + p, y + p)) {
                        overStamp++;
                    } else {
                        written++;
                    }
                }
            }
        }
        assertEquals(0, overStamp);
        assertTrue(written > 0);
    }

    /** The lungs camera's organ tabs read on its black top; the chosen organ stands apart and moves to the organ tapped. */
    @Test
    public void lungsCameraMarksTheChosenOrganOnItsBlackTop() throws Exception {
        CameraVeterinaryNActivity camera = new JsScreens().open("solmetix.module.veterinary",
                "{\"param\":{\"cameraType\":\"new_camera_lungs\",\"jobNo\":\"J1\"}}", CameraVeterinaryNActivity.class);
        CameraVeterinaryNViewModel model = field(camera, "viewModel");
        androidx.recyclerview.widget.RecyclerView tabs = camera.findViewById(ResourceIds5.common_rv_tab);
        for (String organ : new String[]{"鼻甲", "肺脏"}) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                if (organ.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                    tabs.getChildAt(i).performClick();
                }
            }
            JsScreens.idle(Duration.ofMillis(100));
            assertEquals(organ, model.getTypeData().getValue().getTypeName());
            assertEquals(5, tabs.getChildCount());
            int chosen = 0;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView name = (TextView) tabs.getChildAt(i);
                assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(name.getCurrentTextColor(), Color.BLACK) >= 4.5);
                chosen = organ.equals(name.getText().toString()) ? name.getCurrentTextColor() : chosen;
            }
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView name = (TextView) tabs.getChildAt(i);
                assertEquals(organ.equals(name.getText().toString()), name.getCurrentTextColor() == chosen);
            }
        }
    }

    /**
     * The screen measures a clip on the wall clock, which idling the looper does not move: the
     * recording is taken to have begun that many seconds ago, and the looper runs them.
     */
    private static void recorded(FatPigReserveViewModel model, int seconds) {
        model.setStartTime(model.getStartTime() - seconds * 1000L);
        JsScreens.idle(Duration.ofSeconds(seconds));
    }

    private static BioSafetyFattenCameraActivity fatten(int unitState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BioSafetyFattenCameraActivity.class)
                .putExtra("unitinfo", "U1").putExtra("unitState", unitState);
        BioSafetyFattenCameraActivity camera = Robolectric.buildActivity(BioSafetyFattenCameraActivity.class, intent)
                .setup().get();
        JsScreens.idle(Duration.ofMillis(400));
        return camera;
    }

    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JsScreens.idle(Duration.ofMillis(100));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object screen, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(screen);
    }
}
