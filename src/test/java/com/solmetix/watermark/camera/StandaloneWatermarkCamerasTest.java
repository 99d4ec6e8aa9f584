package com.solmetix.watermark.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solmetix.camera.JsScreens;
import com.solmetix.watermark.camera.affairs.AffairsCameraActivity;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraEditActivity;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraRequest;
import com.solmetix.watermark.camera.affairs.record.AffairRecordActivity;
import com.solmetix.watermark.camera.airfilter.camera.AirFilterCameraActivity;
import com.solmetix.watermark.camera.airfilter.edit.AirFilterEditActivity;

import farmserver.FarmServer;
import farmserver.FarmStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceStore;
import unnamed.R;
import unnamed.ResourceIds7;

/** The work-affairs camera (solmetix.module.lens) and the standalone air-filter camera (solmetix.module.aircamera). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land", shadows = camerastandin.ShadowHardwareCamera.class)
public class StandaloneWatermarkCamerasTest {

    private static final String REVIEWER = "{\"param\":{\"auth\":\"{jobNo:'J1',name:'张三',apis:['my-app-iot-znsw-syxj:reviewPassFor']}\"}}";

    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    @Before
    public void storage() {
        unnamed.ClickUtils.lastClickId = -1;
    }

    @Test
    public void affairsCameraReportsTheEditedWorkAndOpensItsRecords() throws Exception {
        // The user's last factory, as the edit screen keeps it.
        PreferenceStore.getInstance().put("affairs_watermark_place_list",
                "{regionId:'r1',regionName:'一区',areaId:'a1',areaName:'片区',fieldId:'f1',fieldName:'场',unitName:'一区/片区/场'}");
        AffairsCameraActivity camera = new JsScreens().open("solmetix.module.lens", REVIEWER, AffairsCameraActivity.class);
        firstFrame(camera);
        camera.findViewById(ResourceIds7.iv_take_photo).performClick();
        JsScreens.await(camera.previewImage::isShown);

        camera.findViewById(ResourceIds7.iv_edit_watermark).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(camera).getNextStartedActivityForResult();
        AffairsCameraEditActivity edit = Robolectric.buildActivity(AffairsCameraEditActivity.class, opened.intent).setup().get();
        JsScreens.awaitAnswers(edit);
        edit.findViewById(R.id.deliveryTime).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        fill(edit, "主体", "封顶", "20%", "12", "钢材", "无");
        edit.findViewById(R.id.btn_confirm).performClick();
        shadowOf(camera).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The user sees the stamped watermark before uploading.
        JsScreens.await(camera.watermarkImage::isShown);

        int before = FarmServer.start().store.list("myWaterCamera").size();
        camera.findViewById(ResourceIds7.iv_upload_photo).performClick();
        JsScreens.await(() -> FarmServer.start().store.list("myWaterCamera").size() > before);
        List<JSONObject> reports = FarmServer.start().store.list("myWaterCamera");
        JSONObject report = reports.get(reports.size() - 1);
        assertEquals("场", report.getString("fieldName"));
        assertEquals("封顶", report.getString("curSchedule"));
        assertTrue(report.getString("leadTime").endsWith(" 00:00:00"));
        assertTrue(FarmServer.start().store.file(report.getString("picUrl").replaceAll(".*/", "")).length > 0);
        JsScreens.await(() -> !camera.previewImage.isShown());

        camera.findViewById(ResourceIds7.iv_report_record).performClick();
        AffairRecordActivity records = Robolectric.buildActivity(AffairRecordActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        String id = report.getString("id");
        JsScreens.await(() -> records.recordAdapter.getRecords().stream().anyMatch(r -> id.equals(r.getId())));
        JsScreens.awaitAnswers(camera, records);
    }

    @Test
    public void affairsReviewIsOfferedToReviewersAndKeepsTheRejectionReason() throws Exception {
        FarmStore store = FarmServer.start().store;
        JSONObject report = store.add("myWaterCamera", new JSONObject().put("regionName", "一区").put("fieldName", "场")
                .put("status", "1").put("crtTime", "2099-01-01 08:00:00").put("jobNo", "J2"));
        unnamed.UserSession.getInstance().setAuth("{jobNo:'J1'}");
        AffairRecordActivity plain = Robolectric.buildActivity(AffairRecordActivity.class).setup().get();
        assertEquals(View.INVISIBLE, plain.findViewById(ResourceIds7.tv_auditor).getVisibility());
        JsScreens.awaitAnswers(plain);

        unnamed.UserSession.getInstance().setAuth("{jobNo:'J1',apis:['my-app-iot-znsw-syxj:reviewPassFor']}");
        AffairRecordActivity records = Robolectric.buildActivity(AffairRecordActivity.class).setup().get();
        records.findViewById(ResourceIds7.tv_auditor).performClick();
        JsScreens.await(() -> records.recordAdapter.tabType == 3 && records.recordAdapter.getItemCount() > 0);
        assertEquals(report.getString("id"), records.recordAdapter.getRecords().get(0).getId());
        JsScreens.idle(java.time.Duration.ofMillis(100));
        records.reportList.findViewById(ResourceIds7.tv_wait_audit).performClick();
        JsScreens.idle(java.time.Duration.ofMillis(100));
        View dialog = records.auditDialog.getView();
        dialog.findViewById(ResourceIds7.cb_no_pass).performClick();
        ((TextView) dialog.findViewById(ResourceIds7.et_remark)).setText("照片不清楚");
        dialog.findViewById(ResourceIds7.tv_confirm).performClick();

        JsScreens.await(() -> "2".equals(report.optString("status")));
        JsScreens.awaitAnswers(records);
        assertEquals("0", report.getString("isPass"));
        assertEquals("照片不清楚", report.getString("reason"));
    }

    @Test
    public void affairsEditReturnsNothingUntilTheFormIsComplete() throws InterruptedException {
        AffairsCameraEditActivity edit = Robolectric.buildActivity(AffairsCameraEditActivity.class).setup().get();
        fill(edit, "主体", "封顶", "20%", "12", "钢材", "无");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getResultIntent());
        JsScreens.awaitAnswers(edit);
    }

    /** A factory with no level under it is picked at once: the picker closes and the form names it. */
    @Test
    public void affairsEditPicksAFactoryWithNothingUnderIt() throws Exception {
        JSONObject factory = FarmServer.start().store.add("affairsTree", new JSONObject().put("value", "r5").put("regionName", "五厂").put("regionNum", "r5"));
        PreferenceStore.getInstance().put("affairs_place_json", "");
        AffairsCameraEditActivity edit = Robolectric.buildActivity(AffairsCameraEditActivity.class).setup().get();
        JsScreens.awaitAnswers(edit);
        FarmServer.start().store.remove("affairsTree", factory);
        TextView place = edit.findViewById(R.id.tv_select_unit);
        place.performClick();
        ArrayList<View> found = new ArrayList<>();
        JsScreens.await(() -> {
            JsScreens.idle(java.time.Duration.ofMillis(100));
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "五厂", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        found.get(0).performClick();
        JsScreens.idle(java.time.Duration.ofMillis(100));
        assertEquals("五厂", place.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Editing a work report again keeps its factory, not the one the user picked last. */
    @Test
    public void affairsEditKeepsTheFactoryOfTheWorkItEdits() throws InterruptedException {
        PreferenceStore.getInstance().put("affairs_watermark_place_list",
                "{regionId:'r1',regionName:'一区',areaId:'a1',areaName:'片区',fieldId:'f1',fieldName:'场',unitName:'一区/片区/场'}");
        AffairsCameraRequest work = new AffairsCameraRequest();
        work.setRegionId("r2");
        work.setRegionName("二区");
        work.setAreaName("片区");
        work.setFieldId("f2");
        work.setFieldName("二场");
        work.setLeadTime("2099-01-01 00:00:00");
        AffairsCameraEditActivity edit = Robolectric.buildActivity(AffairsCameraEditActivity.class,
                new android.content.Intent().putExtra("watermark_data", work)).setup().get();
        fill(edit, "主体", "封顶", "20%", "12", "钢材", "无");
        edit.findViewById(R.id.btn_confirm).performClick();
        AffairsCameraRequest edited = shadowOf(edit).getResultIntent().getParcelableExtra("watermark_data");
        assertEquals("f2", edited.getFieldId());
        assertEquals("二场", edited.getFieldName());
        JsScreens.awaitAnswers(edit);
    }

    @Test
    public void airFilterCameraReportsTheEditedUnit() throws Exception {
        FarmStore store = FarmServer.start().store;
        JSONObject tree = store.add("placeTree", new JSONObject("{key:'r1',value:'r1',title:'一区',children:[{key:'a1',value:'a1',title:'片区',"
                + "children:[{key:'f1',value:'f1',title:'场',children:[{key:'s1',value:'s1',title:'保育',nodeClazz:'roomType',"
                + "children:[{key:'u3',value:'u3',title:'3',nodeClazz:'unit'}]}]}]}]}"));
        JSONObject position = store.add("airFilterLocation", new JSONObject().put("number", "1").put("code", "A").put("location", "进风口"));
        // The user's last place and unit, as the edit screen keeps them.
        JSONArray path = new JSONArray("[{key:'r1',value:'r1',title:'一区'},{key:'a1',value:'a1',title:'片区'},"
                + "{key:'f1',value:'f1',title:'场'},{key:'s1',value:'s1',title:'保育',nodeClazz:'roomType'}]");
        PreferenceStore.getInstance().putString("arifilter_place_listRecord", path.toString());
        PreferenceStore.getInstance().putString("airfilterr1a1f1s1", "[{key:'u3',value:'u3',title:'3'}]");
        PreferenceStore.getInstance().put("place_json_places_comfortLevel", "");

        AirFilterCameraActivity camera = new JsScreens().open("solmetix.module.aircamera", "{}", AirFilterCameraActivity.class);
        firstFrame(camera);
        // The first photo is taken before the watermark is edited.
        camera.findViewById(ResourceIds7.iv_take_photo).performClick();
        JsScreens.await(camera.findViewById(ResourceIds7.imagePreview)::isShown);
        View editButton = camera.findViewById(ResourceIds7.iv_edit_watermark);
        assertTrue(editButton.isShown());
        editButton.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(camera).getNextStartedActivityForResult();
        AirFilterEditActivity edit = Robolectric.buildActivity(AirFilterEditActivity.class, opened.intent).setup().get();
        TextView unit = edit.findViewById(com.solmetix.watermark.R.id.selectUnit);
        TextView location = edit.findViewById(com.solmetix.watermark.R.id.takePhotoLocation);
        JsScreens.await(() -> unit.length() > 0 && location.length() > 0);
        JsScreens.awaitAnswers(edit);
        edit.findViewById(com.solmetix.watermark.R.id.btn_confirm).performClick();
        shadowOf(camera).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        for (int line : new int[]{ResourceIds7.tv_watermark, ResourceIds7.tv_watermark2}) {
            TextView stamp = camera.findViewById(line);
            assertTrue(stamp.isShown() && stamp.length() > 0);
        }

        View upload = camera.findViewById(ResourceIds7.iv_upload_photo);
        JsScreens.await(upload::isShown);
        int before = store.list("airFilterCamera").size();
        upload.performClick();
        JsScreens.await(() -> store.list("airFilterCamera").size() > before);
        JsScreens.awaitAnswers(camera);
        store.remove("placeTree", tree);
        store.remove("airFilterLocation", position);
        List<JSONObject> reports = store.list("airFilterCamera");
        JSONObject report = reports.get(reports.size() - 1);
        assertEquals("3", report.getString("unitName"));
        assertEquals("进风口", report.getString("location"));
        LegacyWatermarkCameraTest.assertPhotoUnderStamp(store.file(report.getString("imgUrl").replaceAll(".*/", "")), camera.findViewById(ResourceIds7.camera));
    }

    /**
     * Draws the screen once and reads the frame on the main thread, as a device shows it, before
     * the camera draws on its own threads (the native graphics' lazy set-up is not safe to race).
     */
    private static void firstFrame(Activity screen) {
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        screen.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
        frame.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(frame.getByteCount()));
    }

    private static void fill(Activity edit, String... texts) {
        int[] fields = {R.id.consProgress, R.id.currentProgress, R.id.remainPro, R.id.consNum, R.id.resSupport, R.id.posCollection};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) edit.findViewById(fields[i])).setText(texts[i]);
        }
    }
}
