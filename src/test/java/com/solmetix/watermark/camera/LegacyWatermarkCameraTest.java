package com.solmetix.watermark.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmetix.camera.JsScreens;
import com.solmetix.watermark.R;
import com.solmetix.watermark.camera.airfilter.record.AirFilterRecordActivity;
import com.solmetix.watermark.camera.edit.WatermarkEditActivity;
import com.solmetix.watermark.camera.preview.PreViewActivity;
import com.solmetix.watermark.camera.showercleaning.edit.ShowerEditActivity;
import com.solmetix.watermark.camera.unit_temp_watch.UnitTempWatchActivity;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.airfilter.TakePhotoLocation;
import com.solmetix.watermark.main.WaterMarkMainActivity;

import farmserver.FarmServer;
import farmserver.FarmStore;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBus3;
import unnamed.PreferenceStore;
import unnamed.ResourceIds7;

/** The legacy all-in-one watermark camera, from the watermark module home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class LegacyWatermarkCameraTest {

    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    @Before
    public void storage() {
        unnamed.ClickUtils.lastClickId = -1;
        new JsScreens();
    }

    @Test
    public void homeTilesOpenTheirScreens() throws InterruptedException {
        WaterMarkMainActivity home = Robolectric.buildActivity(WaterMarkMainActivity.class).setup().get();
        int[] tiles = {ResourceIds7.tv_water_camera, ResourceIds7.tv_air_filter, ResourceIds7.tv_shower_header,
                ResourceIds7.tv_cold_warm_feedback};
        Class<?>[] screens = {WatermarkEditActivity.class, WatermarkCameraActivity.class, ShowerEditActivity.class,
                UnitTempWatchActivity.class};
        Activity[] opened = new Activity[tiles.length + 1];
        opened[tiles.length] = home;
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            opened[i] = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
        }
        JsScreens.awaitAnswers(opened);
    }

    @Test
    public void modelKillSwitchDeletesTheDownloadedModel() throws Exception {
        java.io.File model = new java.io.File(unnamed.StorageDirs.rootDir(), WaterMarkMainActivity.MODEL_DIR);
        assertTrue(model.mkdirs() && new java.io.File(model, "resnet.opt.tnnmodel").createNewFile());
        unnamed.UserSession.getInstance().setModelUrl("http://127.0.0.1/resnet.opt.zip");
        JSONObject row = FarmServer.start().store.add("algorithmUrl",
                new JSONObject().put("url", "https://iot.example/file/fetch/minio/20230817MYo2c17ihk"));
        try {
            Robolectric.buildActivity(WaterMarkMainActivity.class).setup();
            JsScreens.await(() -> !model.exists());
            assertEquals("", unnamed.UserSession.getInstance().getModelUrl());
        } finally {
            FarmServer.start().store.remove("algorithmUrl", row);
        }
    }

    @Test
    public void newModelUrlDownloadsAndUnzipsTheModel() throws Exception {
        WatermarkCameraTest.downloadsTheModel(() -> Robolectric.buildActivity(WaterMarkMainActivity.class).setup());
    }

    @Test
    public void airFilterCameraStampsUploadsAndReports() throws Exception {
        WatermarkCameraActivity camera = airFilterCamera();
        EventBus3.sticky("waterMarkData", AirFilterUnitInfor.class).post(airFilter("3"));
        JsScreens.idle(java.time.Duration.ofMillis(100));

        shootAndUpload(camera, FarmServer.start().store, "airFilterCamera");
        JSONObject report = last(FarmServer.start().store, "airFilterCamera");
        assertEquals("3", report.getString("unitName"));
        String fileId = report.getString("imgUrl").replaceAll(".*/", "");
        assertPhotoUnderStamp(FarmServer.start().store.file(fileId), camera.findViewById(ResourceIds7.camera));
        // Reported: the picture is cleared for the next one.
        JsScreens.await(() -> !camera.findViewById(ResourceIds7.imagePreview).isShown());
    }

    /** Permissions refused, then allowed in the app's settings: back from there, the camera opens. */
    @Test
    public void cameraOpensOnReturnFromThePermissionSettings() throws Exception {
        String[] needed = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        WaterMarkMainActivity home = Robolectric.buildActivity(WaterMarkMainActivity.class).setup().get();
        JsScreens.awaitAnswers(home);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(needed);
        home.findViewById(ResourceIds7.tv_air_filter).performClick();
        WatermarkCameraActivity camera = Robolectric.buildActivity(WatermarkCameraActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{-1, -1, -1, -1});
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        JsScreens.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();

        ShadowActivity.IntentForResult settings = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(1203, settings.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        shadowOf(camera).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(((com.otaliastudios.cameraview.CameraView) camera.findViewById(ResourceIds7.camera)).isOpened());
    }

    /** On a phone's landscape screen, the picture under the top bar holds every line of the stamp. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xxhdpi")
    public void herdComfortEditFeedsTheCameraThatReportsIt() throws Exception {
        FarmStore store = FarmServer.start().store;
        JSONObject tree = store.add("placeTree", new JSONObject("{key:'r1',value:'r1',title:'一区',children:[{key:'a1',value:'a1',title:'片区',"
                + "children:[{key:'f1',value:'f1',title:'场',children:[{key:'s1',value:'s1',title:'保育',nodeClazz:'roomType',"
                + "children:[{key:'u3',value:'u3',title:'3',nodeClazz:'unit'}]}]}]}]}"));
        JSONObject readings = store.add("unitEnvironment", new JSONObject().put("fieldId", "f1").put("roomTypeId", "s1")
                .put("unit", "3").put("pigType", "8").put("pigCount", "20").put("time", "2026-01-02 08:00:00"));
        JSONObject weather = store.add("weather", new JSONObject().put("fieldId", "f1").put("day", unnamed.DigitParser.getCurrentDate())
                .put("weather", "晴").put("hightemp", "30").put("lowertemp", "20"));
        // The user's last place, as the edit screen keeps it.
        PreferenceStore.getInstance().putString("watermark_place_listRecord", "[{key:'r1',value:'r1',title:'一区'},"
                + "{key:'a1',value:'a1',title:'片区'},{key:'f1',value:'f1',title:'场'},"
                + "{key:'s1',value:'s1',title:'保育',nodeClazz:'roomType',children:[{key:'u3',value:'u3',title:'3'}]}]");

        WaterMarkMainActivity home = Robolectric.buildActivity(WaterMarkMainActivity.class).setup().get();
        home.findViewById(ResourceIds7.tv_water_camera).performClick();
        WatermarkEditActivity edit = Robolectric.buildActivity(WatermarkEditActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.selectUnit).performClick();
        JsScreens.idle(java.time.Duration.ofMillis(100));
        edit.getPresenter().unitPopup.unitRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        edit.getPresenter().unitPopup.confirmButton.performClick();
        TextView pigCount = edit.findViewById(R.id.tvPigCount);
        JsScreens.await(() -> "20".contentEquals(pigCount.getText()) && edit.getPresenter().getWeather() != null);
        ((TextView) edit.findViewById(R.id.edit_breath_rate)).setText("30");
        assertEquals("舒适", ((TextView) edit.findViewById(R.id.tv_comfort)).getText().toString());
        ((TextView) edit.findViewById(R.id.edit_remark)).setText("三栏两头咳嗽");
        edit.findViewById(R.id.btn_confirm).performClick();

        WatermarkCameraActivity camera = camera(edit);
        TextView first = camera.findViewById(ResourceIds7.tv_watermark);
        TextView last = camera.findViewById(ResourceIds7.tv_watermark2);
        assertTrue(last.getText().toString().endsWith("备注：三栏两头咳嗽"));
        assertTrue(last.getText().toString().contains("\n喷淋模式："));
        assertTrue(JsScreens.onScreen(first).top >= JsScreens.onScreen((View) camera.findViewById(ResourceIds7.iv_cancel).getParent()).bottom);
        assertTrue(last.getLayout().getHeight() <= last.getHeight()
                && JsScreens.onScreen(last).bottom <= JsScreens.onScreen(camera.findViewById(ResourceIds7.layout_watermark)).bottom);
        shootAndUpload(camera, store, "comfortPig");
        JSONObject report = last(store, "comfortPig");
        // What the other record lists find stays as it was.
        store.remove("comfortPig", report);
        store.remove("placeTree", tree);
        store.remove("unitEnvironment", readings);
        store.remove("weather", weather);
        assertEquals("3", report.getString("unit"));
        assertEquals("f1", report.getString("fieldId"));
        assertEquals("20", report.getString("pigCount"));
        assertEquals("30", report.getString("frequency"));
        assertEquals("舒适", report.getString("comfortName"));
        assertEquals("晴 最高30℃   最低20℃  ", report.getString("weatherInfo"));
        assertTrue(store.file(report.getString("img1").replaceAll(".*/", "")).length > 0);
        assertPhotoUnderStamp(store.file(report.getString("img2").replaceAll(".*/", "")), camera.findViewById(ResourceIds7.camera));
        JsScreens.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        JsScreens.awaitAnswers(home, edit, camera);
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(WatermarkEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fromCameraType", next.getStringExtra("fromType"));
    }

    @Test
    public void uploadWaitsForAnEditedWatermark() throws Exception {
        EventBus3.sticky("waterMarkData", AirFilterUnitInfor.class).post(null);
        WatermarkCameraActivity camera = airFilterCamera();
        View upload = camera.findViewById(ResourceIds7.iv_upload_photo);
        camera.findViewById(ResourceIds7.iv_take_photo).performClick();
        JsScreens.await(() -> camera.findViewById(ResourceIds7.imagePreview).isShown());
        assertEquals(View.GONE, upload.getVisibility());
        int stampedBefore = stamped();
        upload.performClick();
        JsScreens.idle(java.time.Duration.ofSeconds(1));
        assertEquals(stampedBefore, stamped());

        // The edited watermark offers the upload of the picture taken.
        EventBus3.sticky("waterMarkData", AirFilterUnitInfor.class).post(airFilter("4"));
        JsScreens.idle(java.time.Duration.ofMillis(100));
        assertTrue(upload.isShown());
    }

    @Test
    public void disinfectionFeedbackReportsTheUnitWithTheCamerasStampedPhoto() throws Exception {
        // The user's last place, as the feedback screen keeps it.
        PreferenceStore.getInstance().putString("cwdos_place_list_record",
                "[{key:'f1',value:'f1',title:'场',children:[{key:'u5',value:'u5',title:'5'},{key:'u6',value:'u6',title:'6'}]}]");
        WaterMarkMainActivity home = Robolectric.buildActivity(WaterMarkMainActivity.class).setup().get();
        home.findViewById(ResourceIds7.tv_cold_warm_feedback).performClick();
        UnitTempWatchActivity feedback = Robolectric.buildActivity(UnitTempWatchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        feedback.findViewById(ResourceIds7.selectUnit).performClick();
        pick("5单元");
        assertEquals("5单元", ((TextView) feedback.findViewById(ResourceIds7.selectUnit)).getText().toString());

        feedback.findViewById(ResourceIds7.iv_image_1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(feedback).getNextStartedActivityForResult();
        WatermarkCameraActivity camera = Robolectric.buildActivity(WatermarkCameraActivity.class, opened.intent).setup().get();
        camera.findViewById(ResourceIds7.iv_take_photo).performClick();
        View upload = camera.findViewById(ResourceIds7.iv_upload_photo);
        JsScreens.await(upload::isShown);
        upload.performClick();
        JsScreens.await(camera::isFinishing);
        shadowOf(feedback).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        FarmStore store = FarmServer.start().store;
        int before = store.list("unitTempWatch").size();
        feedback.findViewById(ResourceIds7.btn_confirm).performClick();
        JsScreens.await(() -> store.list("unitTempWatch").size() > before);
        JsScreens.awaitAnswers(home, feedback);
        List<JSONObject> reports = store.list("unitTempWatch");
        JSONObject report = reports.get(reports.size() - 1);
        store.remove("unitTempWatch", report);
        assertEquals("u5", report.getString("unitId"));
        assertTrue(store.file(report.getString("imageUrl").replaceAll(".*/", "")).length > 0);
    }

    @Test
    public void showerCleaningEditFeedsTheCameraThatReportsTheUnits() throws Exception {
        FarmStore store = FarmServer.start().store;
        JSONObject sprayHead = store.add("sprayHeadType", new JSONObject().put("roomTypeId", "s9").put("name", "雾化喷头").put("value", "2"));
        // The user's last place, as the shower-cleaning screen keeps it (a field that the platform's tree lacks).
        PreferenceStore.getInstance().putString("show_place_listRecord", "[{key:'r9',value:'r9',title:'一区'},"
                + "{key:'a9',value:'a9',title:'片区'},{key:'f9',value:'f9',title:'场'},{key:'s9',value:'s9',title:'保育',"
                + "nodeClazz:'roomType',children:[{key:'u1',value:'u1',title:'1'},{key:'u2',value:'u2',title:'2'}]}]");
        WaterMarkMainActivity home = Robolectric.buildActivity(WaterMarkMainActivity.class).setup().get();
        home.findViewById(ResourceIds7.tv_shower_header).performClick();
        ShowerEditActivity edit = Robolectric.buildActivity(ShowerEditActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.selectUnit).performClick();
        pick("2单元");
        TextView sprayType = edit.findViewById(R.id.tv_spray_head_type);
        JsScreens.await(() -> !edit.getPresenter().getSprayHeadTypes().isEmpty() && sprayType.isShown());
        store.remove("sprayHeadType", sprayHead);
        sprayType.performClick();
        pick("雾化喷头");
        edit.findViewById(R.id.btn_confirm).performClick();

        // The user edits the watermark again from the camera, whose stamp has no title line.
        WatermarkCameraActivity camera = camera(edit);
        assertFalse(camera.findViewById(ResourceIds7.tv_watermark_title).isShown());
        View editAgain = camera.findViewById(ResourceIds7.iv_edit_watermark);
        assertTrue(editAgain.isShown());
        editAgain.performClick();
        ShowerEditActivity again = Robolectric.buildActivity(ShowerEditActivity.class,
                shadowOf(camera).getNextStartedActivityForResult().intent).setup().get();
        JsScreens.awaitAnswers(again);
        ((TextView) again.findViewById(R.id.edit_remark)).setText("二次冲洗");
        again.findViewById(R.id.btn_confirm).performClick();
        JsScreens.idle(java.time.Duration.ofMillis(100));
        assertTrue(((TextView) camera.findViewById(ResourceIds7.tv_watermark2)).getText().toString().contains("备注：二次冲洗"));

        JsScreens.awaitAnswers(home, edit, shootAndUpload(camera, store, "sprayCleaning"));
        JSONObject report = last(store, "sprayCleaning");
        store.remove("sprayCleaning", report);
        assertEquals("二次冲洗", report.getString("remark"));
        assertEquals(1, report.getJSONArray("unitList").length());
        assertEquals("u2", report.getJSONArray("unitList").getJSONObject(0).getString("unitId"));
        assertEquals("2", report.getString("sprayType"));
        assertTrue(store.file(report.getString("imageUrl").replaceAll(".*/", "")).length > 0);
    }

    @Test
    public void airFilterRecordsOpenTheUsersPhotoThatSavesToTheGallery() throws Exception {
        FarmStore store = FarmServer.start().store;
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        JSONObject file = store.addFile(new JSONObject().put("fileName", "a.png"), png.toByteArray());
        String url = FarmServer.start().url() + "/file/fetch/" + file.getString("id");
        JSONObject report = store.add("airFilterCamera", new JSONObject().put("unitName", "7").put("jobNo", "").put("imgUrl", url));
        WatermarkCameraActivity camera = airFilterCamera();
        camera.findViewById(ResourceIds7.iv_report_record).performClick();
        AirFilterRecordActivity records = Robolectric.buildActivity(AirFilterRecordActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        JsScreens.await(() -> records.adapter.getData().stream().anyMatch(r -> url.equals(r.getImgUrl())));
        store.remove("airFilterCamera", report);
        int row = records.adapter.getData().indexOf(records.adapter.getData().stream()
                .filter(r -> url.equals(r.getImgUrl())).findFirst().get());
        records.recyclerView.scrollToPosition(row);
        JsScreens.idle(java.time.Duration.ofMillis(100));
        records.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent preview = shadowOf(records).getNextStartedActivity();
        assertEquals(url, preview.getStringExtra("image_url"));
        PreViewActivity photo = Robolectric.buildActivity(PreViewActivity.class, preview).setup().get();
        photo.findViewById(ResourceIds7.layout_save_photo).performClick();
        String saved = RuntimeEnvironment.getApplication().getString(unnamed.StringIds.common_send_scan_broadcast_success);
        JsScreens.await(() -> saved.equals(JsScreens.toast()));
        JsScreens.awaitAnswers(records, photo);
    }

    /** Saving a file that is no picture leaves no entry in the gallery. */
    @Test
    public void previewSaveOfAFileThatIsNoPictureLeavesNoGalleryEntry() throws Exception {
        JSONObject file = FarmServer.start().store.addFile(new JSONObject().put("fileName", "b.png"), "no picture".getBytes());
        String url = FarmServer.start().url() + "/file/fetch/" + file.getString("id");
        PreViewActivity photo = Robolectric.buildActivity(PreViewActivity.class,
                new Intent().putExtra("image_url", url)).setup().get();
        photo.findViewById(ResourceIds7.layout_save_photo).performClick();
        org.robolectric.shadows.ShadowContentResolver gallery = shadowOf(photo.getContentResolver());
        JsScreens.await(() -> !gallery.getDeleteStatements().isEmpty());
        assertEquals(gallery.getInsertStatements().size(), gallery.getDeleteStatements().size());
        JsScreens.awaitAnswers(photo);
    }

    @Test
    public void herdComfortEditShowsTheTemperatureSample() throws Exception {
        JSONObject sample = FarmServer.start().store.add("baseFileInfo", new JSONObject()
                .put("fileName", "targertTemperaturePic").put("url", "http://127.0.0.1/sample.png"));
        WatermarkEditActivity edit = Robolectric.buildActivity(WatermarkEditActivity.class).setup().get();
        edit.findViewById(R.id.tv_view_temp_sample).performClick();
        PreViewActivity preview = Robolectric.buildActivity(PreViewActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        JsScreens.await(() -> "http://127.0.0.1/sample.png".equals(preview.imageUrl));
        JsScreens.awaitAnswers(edit, preview);
        FarmServer.start().store.remove("baseFileInfo", sample);
    }

    @Test
    public void airFilterEditStartsFromTheLastPlacePath() throws InterruptedException {
        // As the edit screen keeps the path when a unit is chosen.
        unnamed.PreferenceStore.getInstance().putString("arifilter_place_listRecord", "["
                + "{\"value\":\"r1\",\"title\":\"一区\"},{\"value\":\"a1\",\"title\":\"片区\"},"
                + "{\"value\":\"f1\",\"title\":\"场\"},{\"value\":\"s1\",\"title\":\"保育\",\"nodeClazz\":\"roomType\"}]");
        android.app.Activity edit = Robolectric.buildActivity(
                com.solmetix.watermark.camera.airfilter.edit.AirFilterEditActivity.class).setup().get();
        assertEquals("一区/片区/场/保育",
                ((android.widget.TextView) edit.findViewById(com.solmetix.watermark.R.id.tv_select_area)).getText().toString());
        // The screen asks for the place tree and the photo positions as it starts.
        JsScreens.awaitAnswers(edit);
    }

    /** Editing the air-filter watermark again starts from the values that it carries. */
    @Test
    public void airFilterEditShowsTheWatermarkItEdits() throws InterruptedException {
        AirFilterUnitInfor form = airFilter("3");
        form.setPigCount("30");
        form.setRemark("滤网积灰");
        android.app.Activity edit = Robolectric.buildActivity(
                com.solmetix.watermark.camera.airfilter.edit.AirFilterEditActivity.class,
                new Intent().putExtra("arifilter_watermark_data", form)).setup().get();
        assertEquals("30", ((TextView) edit.findViewById(com.solmetix.watermark.R.id.editPigCount)).getText().toString());
        assertEquals("滤网积灰", ((TextView) edit.findViewById(com.solmetix.watermark.R.id.edit_remark)).getText().toString());
        JsScreens.awaitAnswers(edit);
    }

    /** The watermark camera that the edit started. */
    private static WatermarkCameraActivity camera(android.app.Activity edit) {
        return Robolectric.buildActivity(WatermarkCameraActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
    }

    /** Takes the photo and, once it shows, uploads it into that table. */
    private static WatermarkCameraActivity shootAndUpload(WatermarkCameraActivity camera, FarmStore store, String table) throws InterruptedException {
        camera.findViewById(ResourceIds7.iv_take_photo).performClick();
        View upload = camera.findViewById(ResourceIds7.iv_upload_photo);
        android.widget.ImageView photo = camera.findViewById(ResourceIds7.imagePreview);
        JsScreens.await(() -> upload.isShown() && photo.getDrawable() != null);
        int before = store.list(table).size();
        upload.performClick();
        JsScreens.await(() -> store.list(table).size() > before);
        return camera;
    }

    private static JSONObject last(FarmStore store, String table) {
        List<JSONObject> reports = store.list(table);
        return reports.get(reports.size() - 1);
    }

    /** Picks the row of that text in the bottom sheet on screen and confirms it. */
    private static void pick(String text) throws InterruptedException {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        JsScreens.await(() -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View row = found.get(0);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        sheet.findViewById(R.id.tv_ok).performClick();
    }

    /** The stored picture is the photo as previewed over the camera, its top right corner, beside the stamp, the camera's grey frame. */
    static void assertPhotoUnderStamp(byte[] stored, View camera) {
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(camera.getWidth() + "x" + camera.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        assertTrue(android.graphics.Color.red(picture.getPixel(picture.getWidth() - 3, 2)) > 80);
    }

    /** How many watermarked pictures have been kept. */
    private static int stamped() {
        String[] names = new java.io.File(unnamed.StorageDirs.getPictureDir()).list((dir, name) -> name.endsWith("_w.jpg"));
        return names == null ? 0 : names.length;
    }

    /** The air-filter camera as the module home opens it. */
    private static WatermarkCameraActivity airFilterCamera() throws InterruptedException {
        WaterMarkMainActivity home = Robolectric.buildActivity(WaterMarkMainActivity.class).setup().get();
        JsScreens.awaitAnswers(home);
        home.findViewById(ResourceIds7.tv_air_filter).performClick();
        return Robolectric.buildActivity(WatermarkCameraActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    /** The form that the air-filter edit screen posts. */
    private static AirFilterUnitInfor airFilter(String unit) {
        AirFilterUnitInfor form = new AirFilterUnitInfor();
        form.setRegionName("一区");
        form.setAreaName("片区");
        form.setFieldName("场");
        form.setRoomTypeName("保育");
        form.setUnitName(unit);
        TakePhotoLocation location = new TakePhotoLocation();
        location.setNumber("1");
        location.setCode("A");
        location.setLocation("进风口");
        form.setTakePhotoLocation(location);
        return form;
    }
}
