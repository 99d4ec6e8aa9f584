package com.solmetix.watermark.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solmetix.camera.JsScreens;

import farmserver.FarmServer;
import farmserver.FarmStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.solmetix.watermark.camera.report.rank.RankListActivity;
import com.solmetix.watermark.entity.RankBean;
import com.solmetix.watermark.entity.ReportRecordBean;
import com.solmetix.watermark.camera.report.record.ReportRecordCustomActivity;
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceRecord;
import com.solmetix.watermark.camera.showercleaning.record.ShowerCleaningRecordActivity;
import com.solmetix.watermark.camera.unit_temp_watch.record.UnitTempWatchRecordActivity;

import unnamed.EventBus3;
import unnamed.NativeBridge;
import unnamed.ResourceIds7;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkCameraTest {

    @BeforeClass
    public static void server() {
        FarmServer.start();
    }

    /** No tap of another test counts. */
    @org.junit.Before
    public void storage() {
        unnamed.ClickUtils.lastClickId = -1;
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

    /** The shower camera stays open after its upload; the page's solmetix.js.callBack (200) clears the photo. */
    @Test
    public void showerCameraPhotoIsClearedByThePagesCallBack() throws Exception {
        JsScreens js = new JsScreens();
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setCamera(JsScreens.callback(results));
        CameraActivity camera = js.open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":1,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.rv_take_photo).performClick();
        JsScreens.await(() -> camera.viewModel.getIPhotoPath().get() != null);
        java.io.File photo = new java.io.File(camera.viewModel.getIPhotoPath().get());
        camera.findViewById(ResourceIds7.iv_upload_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());
        assertFalse(camera.isFinishing());
        assertTrue(photo.exists());

        new unnamed.JsBridgeExtension().invoke(js.page, "solmetix.js.callBack", new JSONObject("{\"code\":200}"),
                JsScreens.callback(js.answers));
        JsScreens.idle(java.time.Duration.ofMillis(100));
        assertEquals("{\"code\":1,\"result\":\"ok\"}", js.answers.get(1).toString());
        assertEquals("", camera.viewModel.getIPhotoPath().get());
        assertFalse(photo.exists());
    }

    /** Without the check's model a shower photo is marked unchecked, and the loading ends. */
    @Test
    public void showerPhotoWithoutTheModelIsMarkedUnchecked() throws Exception {
        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":1,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.rv_take_photo).performClick();
        JsScreens.await(() -> camera.viewModel.getDiscernResult().get() != null);
        JsScreens.awaitAnswers(camera);
        assertEquals("图片分析失败", camera.viewModel.getDiscernResult().get().getThird());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadNeedsAWatermarkAndSendsTheOriginOnRequest() throws Exception {
        List<JSONObject> results = new ArrayList<>();
        NativeBridge.getInstance().setCamera(JsScreens.callback(results));
        CameraActivity bare = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":2}}", CameraActivity.class);
        bare.findViewById(ResourceIds7.rv_take_photo).performClick();
        JsScreens.await(() -> bare.viewModel.getIPhotoPath().get() != null);
        int stampedBefore = stamped();
        bare.findViewById(ResourceIds7.iv_upload_photo).performClick();
        JsScreens.idle(java.time.Duration.ofSeconds(1));
        Thread.sleep(500);
        JsScreens.idle(java.time.Duration.ofSeconds(1));
        assertEquals(stampedBefore, stamped());
        assertTrue(results.isEmpty());
        assertFalse(bare.isFinishing());

        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":2,\"watermark\":\"w.png\",\"isNeedOrigin\":true}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.rv_take_photo).performClick();
        JsScreens.await(() -> camera.viewModel.getIPhotoPath().get() != null);
        camera.findViewById(ResourceIds7.iv_upload_photo).performClick();
        JsScreens.await(() -> !results.isEmpty());
        JSONObject result = results.get(0).getJSONObject("result");
        for (String key : new String[]{"watermarkUrl", "originUrl"}) {
            String fileId = result.getString(key).replaceAll(".*/", "");
            assertTrue(FarmServer.start().store.file(fileId).length > 0);
        }
        assertFalse(result.getString("watermarkUrl").equals(result.getString("originUrl")));
    }

    @Test
    public void herdCameraOpensTheReportRecords() throws Exception {
        FarmStore store = FarmServer.start().store;
        for (String time : new String[]{"2026-01-02 08:00:00", "2026-01-03 08:00:00"}) {
            store.add("comfortPig", new JSONObject().put("regionName", "一区").put("fieldName", "场" + time)
                    .put("crtTime", time).put("status", "1").put("jobNo", "J1"));
        }
        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":0,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.iv_report_record).performClick();
        ReportRecordCustomActivity records = Robolectric.buildActivity(ReportRecordCustomActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        JsScreens.await(() -> records.adapter.getItemCount() == 2);
        JsScreens.awaitAnswers(records);
        assertEquals("2026-01-03 08:00:00", records.adapter.getData().get(0).getCrtTime());
    }

    @Test
    public void showerCameraListsTheReportsWithTheirPlaces() throws Exception {
        FarmStore store = FarmServer.start().store;
        unnamed.UserSession.getInstance().setAuth("{jobNo:'J1'}");
        JSONObject tree = store.add("placeTree", new JSONObject("{key:'r1',value:'r1',title:'一区',nodeClazz:'region',children:["
                + "{key:'a1',value:'a1',title:'片区',nodeClazz:'area',children:[{key:'f1',value:'f1',title:'场',nodeClazz:'field',"
                + "children:[{key:'s1',value:'s1',title:'保育',nodeClazz:'roomType',children:[{key:'u1',value:'u1',title:'1',nodeClazz:'unit'},"
                + "{key:'u2',value:'u2',title:'2',nodeClazz:'unit'},{key:'u3',value:'u3',title:'3',nodeClazz:'unit'}]}]}]}]}"));
        // Two reports as the camera sent them: the user's own of units 1 and 2, another's of unit 3.
        String[][] sent = {{"J1", "张三", "1,2", "2026-01-02 08:00:00"}, {"J2", "李四", "3", "2026-01-03 08:00:00"}};
        List<JSONObject> reports = new ArrayList<>();
        for (String[] report : sent) {
            org.json.JSONArray units = new org.json.JSONArray();
            for (String unit : report[2].split(",")) {
                units.put(new JSONObject("{regionId:'r1',regionName:'一区',areaId:'a1',areaName:'片区',fieldId:'f1',fieldName:'场',"
                        + "roomTypeId:'s1',roomTypeName:'保育',block:''}").put("unitId", "u" + unit).put("unitName", unit));
            }
            reports.add(store.add("sprayCleaning", new JSONObject().put("jobNo", report[0]).put("name", report[1])
                    .put("imageUrl", "http://127.0.0.1/a.jpg").put("unitList", units).put("crtTime", report[3])));
        }
        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":1,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.iv_report_record).performClick();
        ShowerCleaningRecordActivity records = Robolectric.buildActivity(ShowerCleaningRecordActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(ResourceIds7.recycle_report_list);
        JsScreens.await(() -> list.getAdapter().getItemCount() == 2);
        List<String> shown = hoststandin.Start.texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("一区场保育3 单元") && shown.contains("李四(J2)"));
        // The user's own reports.
        records.findViewById(ResourceIds7.tv_my).performClick();
        JsScreens.await(() -> list.getAdapter().getItemCount() == 1);
        shown = hoststandin.Start.texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("一区场保育1 单元、2 单元") && shown.contains("张三(J1)"));
        // All reports again, filtered by unit 2 through the place popup, level by level.
        records.findViewById(ResourceIds7.tv_new).performClick();
        JsScreens.await(() -> list.getAdapter().getItemCount() == 2);
        records.findViewById(ResourceIds7.et_search).performClick();
        Pop_SelectPlaceRecord places = (Pop_SelectPlaceRecord) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (String title : new String[]{"一区", "片区", "场", "保育", "2"}) {
            android.view.View[] item = new android.view.View[1];
            JsScreens.await(() -> {
                for (int i = 0; i < places.recyclerView.getChildCount(); i++) {
                    if (hoststandin.Start.texts(places.recyclerView.getChildAt(i), new ArrayList<>()).contains(title)) {
                        item[0] = places.recyclerView.getChildAt(i);
                    }
                }
                return item[0] != null;
            });
            JsScreens.awaitAnswers(records);
            item[0].performClick();
        }
        JsScreens.await(() -> list.getAdapter().getItemCount() == 1);
        shown = hoststandin.Start.texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("张三(J1)"));
        JsScreens.awaitAnswers(camera, records);
        reports.forEach(report -> store.remove("sprayCleaning", report));
        store.remove("placeTree", tree);
    }

    @Test
    public void unitTempCameraOpensItsRecords() throws Exception {
        FarmStore store = FarmServer.start().store;
        for (String time : new String[]{"2026-01-02 08:00:00", "2026-01-03 08:00:00", "2026-01-04 08:00:00"}) {
            store.add("unitTempWatch", new JSONObject().put("fieldName", "场").put("unitName", "1")
                    .put("unitNameList", new org.json.JSONArray().put("1")).put("imageUrl", "http://127.0.0.1/a.jpg")
                    .put("crtTime", time).put("jobNo", "J1"));
        }
        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":2,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.iv_report_record).performClick();
        android.content.Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(UnitTempWatchRecordActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity records = Robolectric.buildActivity(UnitTempWatchRecordActivity.class, next).setup().get();
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(ResourceIds7.recycle_report_list);
        JsScreens.await(() -> list.getAdapter().getItemCount() == 3);
        JsScreens.awaitAnswers(camera, records);
    }

    /** A feedback reported without photos is listed too. */
    @Test
    public void unitTempRecordsListAReportWithoutPhotos() throws Exception {
        FarmStore store = FarmServer.start().store;
        JSONObject report = store.add("unitTempWatch", new JSONObject().put("regionName", "一区").put("fieldName", "场")
                .put("roomTypeName", "保育").put("unitName", "9").put("crtTime", "2099-01-01 08:00:00").put("jobNo", "J1"));
        android.app.Activity records = Robolectric.buildActivity(UnitTempWatchRecordActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(ResourceIds7.recycle_report_list);
        JsScreens.await(() -> hoststandin.Start.texts(list, new ArrayList<>()).contains("一区场保育9单元"));
        JsScreens.awaitAnswers(records);
        store.remove("unitTempWatch", report);
    }

    @Test
    public void herdReviewIsOfferedToReviewersAndAPassEarnsAPoint() throws Exception {
        FarmStore store = FarmServer.start().store;
        // 王五 (J9), signed in, reports the herd from the watermark camera.
        JSONObject user = store.add("users", new JSONObject().put("token", "t-j9").put("jobNo", "J9").put("name", "王五"));
        unnamed.UserSession.getInstance().saveToken("t-j9");
        unnamed.UserSession.getInstance().setAuth("{jobNo:'J9'}");
        ReportRecordBean.RowsBean herd = new ReportRecordBean.RowsBean();
        herd.setRegionName("一区");
        herd.setFieldName("场");
        new JsScreens();
        WatermarkCameraActivity camera = Robolectric.buildActivity(WatermarkCameraActivity.class).setup().get();
        EventBus3.sticky("waterMarkData", ReportRecordBean.RowsBean.class).post(herd);
        camera.findViewById(ResourceIds7.iv_take_photo).performClick();
        JsScreens.await(camera.findViewById(ResourceIds7.iv_upload_photo)::isShown);
        camera.findViewById(ResourceIds7.iv_upload_photo).performClick();
        JsScreens.await(() -> store.list("comfortPig").stream().anyMatch(r -> "J9".equals(r.optString("jobNo"))));
        JSONObject report = store.find("comfortPig", r -> "J9".equals(r.optString("jobNo"))).get(0);
        EventBus3.sticky("waterMarkData", ReportRecordBean.RowsBean.class).post(null);
        store.remove("users", user);
        unnamed.UserSession.getInstance().setAuth("{jobNo:'J1'}");
        ReportRecordCustomActivity plain = Robolectric.buildActivity(ReportRecordCustomActivity.class).setup().get();
        assertEquals(android.view.View.INVISIBLE, plain.findViewById(ResourceIds7.tv_auditor).getVisibility());
        JsScreens.awaitAnswers(plain);

        unnamed.UserSession.getInstance().setAuth("{jobNo:'J1',apis:['my-app-iot-photograph:review']}");
        ReportRecordCustomActivity records = Robolectric.buildActivity(ReportRecordCustomActivity.class).setup().get();
        records.findViewById(ResourceIds7.tv_auditor).performClick();
        JsScreens.await(() -> records.adapter.getItemCount() > 0
                && report.optString("id").equals(records.adapter.getData().get(0).getId()));
        JsScreens.idle(java.time.Duration.ofMillis(100));
        records.recyclerView.findViewById(ResourceIds7.tv_wait_audit).performClick();
        JsScreens.idle(java.time.Duration.ofMillis(100));
        android.view.View dialog = records.auditDialog.getView();
        dialog.findViewById(ResourceIds7.cb_pass).performClick();
        ((android.widget.TextView) dialog.findViewById(ResourceIds7.et_remark)).setText("清楚");
        dialog.findViewById(ResourceIds7.tv_confirm).performClick();

        JsScreens.await(() -> "AUDITED".equals(report.optString("status")));
        assertEquals("清楚", report.getString("checkRemark"));
        // The ranking names the reporter with the point earned.
        records.findViewById(ResourceIds7.tv_ranking_list).performClick();
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        JsScreens.await(() -> rank.adapter.items.stream().anyMatch(r -> "J9".equals(r.getJobNo())));
        JsScreens.awaitAnswers(camera, records, rank);
        store.remove("comfortPig", report);
        store.find("evcIntegral", r -> "J9".equals(r.optString("jobNo"))).forEach(point -> store.remove("evcIntegral", point));
        RankBean.RowsBean point = rank.adapter.items.stream().filter(r -> "J9".equals(r.getJobNo())).findFirst().get();
        assertEquals("王五", point.getPartyName());
        assertEquals(1, point.getNumber());
    }

    /** The stored notice area tree builds the report records' place filter. */
    @Test
    public void reportRecordsTakeTheStoredNoticeAreaTree() throws Exception {
        ReportRecordCustomActivity records = Robolectric.buildActivity(ReportRecordCustomActivity.class).setup().get();
        JsScreens.awaitAnswers(records);
        records.placePopup = null;
        unnamed.PreferenceStore.getInstance().putString("place_json_places", "[{key:'r1',value:'r1',title:'一区',nodeClazz:'region'}]");
        records.presenter.getNoticeAreaTree();
        unnamed.PreferenceStore.getInstance().putString("place_json_places", "");
        assertTrue(records.placePopup != null);
    }

    @Test
    public void reportRecordsOpenThePointsRanking() throws Exception {
        FarmStore store = FarmServer.start().store;
        String[][] earned = {{"J1", "张三", "3"}, {"J2", "李四", "5"}, {"J1", "张三", "4"}};
        for (String[] e : earned) {
            store.add("evcIntegral", new JSONObject().put("jobNo", e[0]).put("partyName", e[1])
                    .put("number", Integer.parseInt(e[2])).put("crtTime", "2026-01-02 08:00:00"));
        }
        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":0,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(ResourceIds7.iv_report_record).performClick();
        ReportRecordCustomActivity records = Robolectric.buildActivity(ReportRecordCustomActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        records.findViewById(ResourceIds7.tv_ranking_list).performClick();
        RankListActivity rank = Robolectric.buildActivity(RankListActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        JsScreens.await(() -> rank.adapter.items.size() == 2);
        JsScreens.awaitAnswers(records, rank);
        // Each reporter's row shows, most points first.
        JsScreens.idle(java.time.Duration.ofMillis(100));
        assertEquals(List.of("张三(J1)", "积分: 7", "李四(J2)", "积分: 5"),
                hoststandin.Start.texts(rank.rankList, new ArrayList<>()));
    }

    @Test
    public void cameraOpensTheTutorialThatPlaysTheCourseVideo() throws Exception {
        CameraActivity camera = new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":0,\"watermark\":\"w.png\"}}", CameraActivity.class);
        camera.findViewById(unnamed.ViewIds.tv_view_tutorial).performClick();
        com.solmetix.watermark.camera.tutorials.TutorialsVideoActivity tutorial = Robolectric.buildActivity(
                com.solmetix.watermark.camera.tutorials.TutorialsVideoActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();
        org.robolectric.shadows.ShadowVideoView video = shadowOf(
                (android.widget.VideoView) tutorial.findViewById(com.solmetix.watermark.R.id.videoView));
        assertEquals("https://static.example/installapp/app/iot_app/watermarkcoursevideonew.mp4", video.getVideoPath());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(tutorial.findViewById(com.solmetix.watermark.R.id.loading_progress_bar).isShown());
    }

    /** The shower-head camera, as the JS bridge opens it, downloads the new recognition model too. */
    @Test
    public void showerCameraDownloadsANewModel() throws Exception {
        downloadsTheModel(() -> new JsScreens().open("solmetix.module.camera",
                "{\"param\":{\"cameraType\":1,\"watermark\":\"w.png\"}}", CameraActivity.class));
    }

    /**
     * Opens the screen while the platform names a new model, lets the device's download manager
     * deliver the zip that the screen asked for, and checks that the model is unzipped into
     * muyuanmodel/ and its address kept.
     */
    static void downloadsTheModel(java.util.concurrent.Callable<?> open) throws Exception {
        unnamed.UserSession.getInstance().setModelUrl("");
        String url = FarmServer.start().url() + "/file/fetch/resnet.opt.zip";
        JSONObject row = FarmServer.start().store.add("algorithmUrl", new JSONObject().put("url", url));
        android.app.DownloadManager system = (android.app.DownloadManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        try {
            open.call();
            JsScreens.await(() -> shadowOf(system).getRequestCount() > 0);
        } finally {
            FarmServer.start().store.remove("algorithmUrl", row);
        }
        // The device's part: the zip lands where the request asked, and the download is done.
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(system).getRequest(shadowOf(system).getRequestCount() - 1));
        assertEquals(url, request.getUri().toString());
        java.io.File zip = new java.io.File(request.getDestination().getPath());
        assertTrue(zip.getParentFile().mkdirs() || zip.getParentFile().isDirectory());
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            out.putNextEntry(new java.util.zip.ZipEntry("resnet.opt.tnnmodel"));
            out.write(new byte[]{1, 2, 3});
        }
        request.setTotalSize(zip.length());
        request.setBytesSoFar(zip.length());
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);

        java.io.File model = new java.io.File(new java.io.File(unnamed.StorageDirs.rootDir(), "muyuanmodel"), "resnet.opt.tnnmodel");
        // The screen asks the download manager each half second.
        JsScreens.await(() -> {
            JsScreens.idle(java.time.Duration.ofMillis(500));
            return model.exists();
        });
        assertEquals(3, model.length());
        assertEquals(url, unnamed.UserSession.getInstance().getModelUrl());
        assertFalse(zip.exists());
    }

    /** How many watermarked pictures have been kept. */
    private static int stamped() {
        String[] names = new java.io.File(unnamed.StorageDirs.getPictureDir()).list((dir, name) -> name.endsWith("_w.jpg"));
        return names == null ? 0 : names.length;
    }
}
