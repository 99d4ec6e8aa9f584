package com.solmetix.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.gson.Gson;
import com.solmetix.track.entity.AreaLevel_new;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MainteancePersonBean;
import com.solmetix.track.ui.area.selectarea.device_operations_area.DeviceOperationsSelectAreaActivity;
import com.solmetix.track.ui.deviceservice.commit.CommitMistakeActivity;
import com.solmetix.track.ui.deviceservice.devicelist.DeviceListActivity;
import com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsActivity;
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity;
import com.solmetix.track.entity.MyTaskListBean;
import com.solmetix.track.entity.VoiceListBean;
import com.solmetix.track.ui.deviceservice.responsepeople.AddResponsePeopleActivity;
import com.solmetix.track.ui.deviceservice.web_6088.Enter6088Activity;
import com.solmetix.track.ui.deviceservice.web_6088.Web6088Activity;
import com.solmetix.track.ui.area.selectarea.voice_area.VoiceSelectAreaActivity;
import com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind.DeviceUnbindFragment;
import com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsActivity;
import com.solmetix.track.ui.voiceequip.list.VoiceEquipmentListActivity;
import com.solmetix.track.ui.voiceequip.bind.GdVoicEquipActivity;
import com.solmetix.track.ui.voiceequip.devicedetails.bindImage.VoiceDeviceBindImgRejectDealActivity;
import com.solmetix.track.ui.preview.PreViewActivity;
import com.solmetix.track.ui.qrcode.HmsQRCodeActivity;
import com.solmetix.track.ui.b_scan.SmartBScanActivity;
import com.solmetix.track.ui.b_scan.bind.SmartBScanBindActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.huawei.hms.hmsscankit.RemoteView;
import com.solmetix.track.ui.weight_estimation.WeightEstimationActivity;
import com.solmetix.track.widget.SelectPhotoView;
import com.solmetix.track.ui.weight_estimation.warning.WeightEstimationWarningActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.solmetix.camera.JsScreens;
import farmserver.FarmServer;
import unnamed.RxBus;
import unnamed.UserSession;
import unnamed.ViewIds3;

/**
 * The device-maintenance jobs as the user reaches them from solmetix.module.track's patrol home
 * (device operations: the field's device list, its row's problem report, its "add" owner form;
 * the 3D-weight warnings), against the farm server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackDeviceJobsTest {

    private FarmServer server;

    @Before
    public void platform() throws Exception {
        server = FarmServer.start();
        for (String table : new String[]{"trackDevice", "trackSymptomType", "trackNotPloyedStatus", "trackSegmentIp", "trackDeviceProblem", "trackMaintenancePerson", "trackArea", "trackHandWeight", "trackSoundDevice", "trackSoundUnbind",
                "trackModelUser", "trackBaseInfo", "trackModelDevice"}) {
            for (JSONObject record : server.store.list(table)) {
                server.store.remove(table, record);
            }
        }
        server.store.add("trackDevice", new JSONObject("{fieldId:'F1',fieldName:'一场',deviceId:'D7',unit:'3',segmentName:'S1',"
                + "statusOnline:0,deviceStatus:'离线-未知',updateStatus:'0',equiptypeName:'V1'}"));
        server.store.add("trackArea", new JSONObject("{regionNum:'R1',regionName:'华中区域',level:'1',parentId:'-1'}"));
        server.store.add("trackArea", new JSONObject("{regionNum:'A1',regionName:'一公司',level:'2',parentId:'R1'}"));
        server.store.add("trackArea", new JSONObject("{regionNum:'F1',regionName:'一场',level:'3',parentId:'A1'}"));
        server.store.add("trackSymptomType", new JSONObject("{symptomCode:'C1',symptomType:'网络故障',"
                + "children:[{id:'c1',smallSymptomCode:'C11',smallSymptomType:'断网'}]}"));
        server.store.add("trackSegmentIp", new JSONObject("{segmentName:'S1',ip:'127.0.0.1:6088'}"));
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void offlineDeviceProblemIsReportedAndTheDeviceCountsAsMaintained() throws Exception {
        CommitMistakeActivity report = report();
        List<Object> posted = new ArrayList<>();
        RxBus.getDefault().toObservable(DeviceServiceBean.Rows.class).subscribe(posted::add);
        RecyclerView groups = report.findViewById(ViewIds3.rcv);
        settle(() -> groups.getChildCount() == 1);
        RecyclerView chips = groups.getChildAt(0).findViewById(ViewIds3.rcv_child);
        tap(chips.getChildAt(0));
        tap(report.findViewById(ViewIds3.btn_commit));
        settle(report::isFinishing);

        JSONObject sent = server.store.list("trackDeviceProblem").get(0);
        assertEquals("D7", sent.getJSONObject("deviceProblem").getString("deviceId"));
        assertEquals("C11|", sent.getJSONArray("deviceProblemTypes").getJSONObject(0).getString("smallProblemCode"));
        assertEquals("1", ((DeviceServiceBean.Rows) posted.get(0)).getUpdateStatus());
    }

    @Test
    public void deviceConsoleOpensAtTheAddressOfItsHouse() throws Exception {
        CommitMistakeActivity report = report();
        tap(report.findViewById(ViewIds3.ll_go6088));
        settle(() -> Shadows.shadowOf(report).peekNextStartedActivity() != null);
        Enter6088Activity enter = next(report);
        assertEquals("127.0.0.1", ((EditText) enter.findViewById(ViewIds3.et_ip)).getText().toString());
        assertEquals("6088", ((EditText) enter.findViewById(ViewIds3.et_port)).getText().toString());
        tap(enter.findViewById(ViewIds3.btn_commit));
        Intent console = Shadows.shadowOf(enter).getNextStartedActivity();
        assertEquals(Web6088Activity.class.getName(), console.getComponent().getClassName());
        assertEquals("127.0.0.1:6088", console.getStringExtra("ip6088"));
    }

    /** An address without a port opens the console's form, for the port to be typed. */
    @Test
    public void deviceConsoleFormOpensForAnAddressWithoutPort() throws Exception {
        Enter6088Activity enter = Robolectric.buildActivity(Enter6088Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Enter6088Activity.class).putExtra("ip6088", "127.0.0.1")).setup().get();
        ((EditText) enter.findViewById(ViewIds3.et_ip)).setText("127.0.0.1");
        ((EditText) enter.findViewById(ViewIds3.et_port)).setText("6088");
        tap(enter.findViewById(ViewIds3.btn_commit));
        assertEquals("127.0.0.1:6088", Shadows.shadowOf(enter).getNextStartedActivity().getStringExtra("ip6088"));
    }

    @Test
    public void onlineFaultsAndOfflineCausesAreCountedInTheDeviceOperationsPicker() throws Exception {
        String[] states = {"在线-定位问题", "在线-预置点问题", "在线-正常", "离线-空圈"};
        for (int i = 0; i < states.length; i++) {
            server.store.add("trackDevice", new JSONObject().put("fieldId", "F1").put("deviceId", "D2" + i)
                    .put("statusOnline", states[i].startsWith("在线") ? 1 : 0).put("deviceStatus", states[i]));
        }
        DeviceOperationsSelectAreaActivity picker = picker(ViewIds3.rl_env);
        settle(() -> "2".equals(picker.onlineTroubleNumText.getText().toString()));
        assertEquals("1", picker.offlineTroubleNumText.getText().toString());
        assertEquals(List.of("在线故障2台", "定位问题1台", "预置点问题1台"), troubles(picker.onlineLayout));
        assertEquals(List.of("离线未知1台", "空圈1台", "刷圈0台"), troubles(picker.offlineLayout));
        JsScreens.awaitAnswers(picker);
    }

    @Test
    public void undeployedCausesArePoppedUpOnTheDeviceListAndAPickedCauseFiltersIt() throws Exception {
        String[] states = {"未部署-未知", "未部署-缺网线", "未部署-停产", "在线-定位问题"};
        for (int i = 0; i < states.length; i++) {
            server.store.add("trackDevice", new JSONObject().put("fieldId", "F1").put("deviceId", "D3" + i).put("equiptypeName", "V2")
                    .put("statusOnline", states[i].startsWith("在线") ? 1 : 0).put("deviceStatus", states[i]));
        }
        DeviceListActivity list = deviceList();
        settle(() -> "3".equals(list.undeployedNumText.getText().toString()) && "共5个单元".equals(list.searchCountText.getText().toString()));
        assertEquals(List.of("未部署未知1台", "缺网线1台", "停产1台"), troubles(list.unbindLayout));
        RecyclerView causes = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ViewIds3.rcv);
        tap(row(causes, 1));
        settle(() -> "共1个单元".equals(list.searchCountText.getText().toString()));
        assertEquals("D31", ((DeviceServiceBean.Rows) list.deviceAdapter.getData().get(0)).getDeviceId());
        JsScreens.awaitAnswers(list);
    }

    /**
     * Problems of an undeployed and of an online device are reported from their rows of the field's device
     * list: the cause picked shows checked, and the online fault can be reported as partly mended.
     */
    @Test
    public void undeployedCauseAndPartlyMendedFaultAreReportedFromTheDeviceList() throws Exception {
        server.store.add("trackNotPloyedStatus", new JSONObject("{id:'N1',name:'缺网线'}"));
        server.store.add("trackNotPloyedStatus", new JSONObject("{id:'N2',name:'停产'}"));
        server.store.add("trackDevice", new JSONObject("{fieldId:'F1',deviceId:'D41',unit:'4',statusOnline:0,deviceStatus:'未部署-未知',equiptypeName:'V1'}"));
        server.store.add("trackDevice", new JSONObject("{fieldId:'F1',deviceId:'D42',unit:'5',statusOnline:1,deviceStatus:'在线-定位问题',equiptypeName:'V1'}"));
        DeviceListActivity list = deviceList();
        RecyclerView rows = list.findViewById(ViewIds3.rcv);
        settle(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
        tap(row(rows, 1));
        CommitMistakeActivity undeployed = next(list);
        RecyclerView causes = undeployed.findViewById(ViewIds3.rcv);
        settle(() -> causes.getChildCount() == 2);
        tap(causes.getChildAt(1));
        assertTrue(causes.getChildAt(1).findViewById(ViewIds3.iv_right).isShown());
        tap(undeployed.findViewById(ViewIds3.btn_commit));
        settle(undeployed::isFinishing);
        tap(row(rows, 2));
        CommitMistakeActivity online = next(list);
        assertTrue(online.findViewById(ViewIds3.rb_is_recover_center).isShown());
        tap(online.findViewById(ViewIds3.rb_is_recover_center));
        tap(online.findViewById(ViewIds3.btn_commit));
        settle(online::isFinishing);
        List<JSONObject> sent = server.store.list("trackDeviceProblem");
        assertEquals("停产", sent.get(0).getJSONArray("deviceProblemTypes").getJSONObject(0).getString("problemType"));
        assertEquals("4", sent.get(1).getJSONObject("deviceProblem").getString("isFix"));
    }

    /** The causes and counts of the trouble pop-up that the picker's tile opens. */
    private static List<String> troubles(View tile) {
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(tile);
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        RecyclerView rows = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ViewIds3.rcv);
        List<String> shown = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            shown.add(((DeviceTroubleFilterBean) row).getName() + ((DeviceTroubleFilterBean) row).getNum() + "台");
        }
        return shown;
    }

    @Test
    public void maintenanceOwnerIsSavedForTheFieldAndShownOnItsDeviceList() throws Exception {
        DeviceListActivity list = deviceList();
        tap(list.findViewById(ViewIds3.tv_add_user_name));
        AddResponsePeopleActivity form = next(list);

        tap(form.findViewById(ViewIds3.btn_commit));
        assertTrue(server.store.list("trackMaintenancePerson").isEmpty());

        form.etName.setText("张三");
        form.etJobNo.setText("A001");
        tap(form.findViewById(ViewIds3.btn_commit));
        settle(form::isFinishing);
        JSONObject saved = server.store.list("trackMaintenancePerson").get(0);
        assertEquals("F1", saved.getString("fieldId"));
        assertEquals("A001", saved.getString("jobNo"));
        TextView owner = list.findViewById(ViewIds3.tv_top_userName);
        settle(() -> owner.getText().toString().contains("张三(A001)"));
    }

    /** The owner added in the device-operations picker for a picked area is saved for the area's level. */
    @Test
    public void maintenanceOwnerAddedInThePickerIsSavedForThePickedLevel() throws Exception {
        DeviceOperationsSelectAreaActivity picker = picker(ViewIds3.rl_env);
        ListView areas = picker.findViewById(ViewIds3.listview);
        for (String name : new String[]{"华中区域", "一公司"}) {
            settle(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0
                    && name.equals(((AreaLevel_new) areas.getAdapter().getItem(0)).getRegionName()));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            areas.performItemClick(null, 0, 0);
        }
        tap(picker.findViewById(ViewIds3.tv_add_user_name));
        AddResponsePeopleActivity form = next(picker);
        form.etName.setText("张三");
        form.etJobNo.setText("A001");
        tap(form.findViewById(ViewIds3.btn_commit));
        settle(form::isFinishing);
        JSONObject saved = server.store.list("trackMaintenancePerson").get(0);
        assertEquals("A1", saved.getString("areaId"));
        assertEquals("2", saved.getString("level"));
    }

    @Test
    public void problemsAndHandlingRecordsOfADeviceAreShownAndAProblemOpensItsTask() throws Exception {
        server.store.add("trackDevice", new JSONObject("{fieldId:'F1',fieldName:'一场',deviceId:'D9',unit:'4',segmentName:'S1',"
                + "statusOnline:1,deviceStatus:'在线-故障',updateStatus:'0',equiptypeName:'V2',deviceOpsWarnPrombleVos:[{problemName:'摄像头异常'}]}"));
        server.store.add("trackTask", new JSONObject("{id:'T91',deviceId:'D9',deviceVersion:'V2',lineStatus:1,troubleName:'摄像头异常',handleStatus:0}"));
        server.store.add("trackTask", new JSONObject("{id:'T92',deviceId:'D9',deviceVersion:'V2',lineStatus:1,troubleName:'小车离线',handleStatus:1}"));
        DeviceListActivity list = deviceList();
        RecyclerView rows = list.findViewById(ViewIds3.rcv);
        settle(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        tap(row(rows, 1));
        DeviceDetailsActivity details = next(list);
        RecyclerView problems = details.getProblemFragment().getDataBinding().recyclerView;
        settle(() -> problems.getChildCount() == 1 && "共1条记录".equals(details.getRecordFragment().getCount()));
        tap(problems.getChildAt(0));
        Intent task = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyTaskDealActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(1, task.getIntExtra("flag", -1));
        assertEquals("T91", ((MyTaskListBean) task.getParcelableExtra("data")).getId());
    }

    @Test
    public void weightWarningsOfTheListedMenuShowTheWarnedPens() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        server.store.add("trackHandWeight", new JSONObject("{regionId:'R1',regionName:'华中区域',fieldName:'一场',segmentName:'S1',"
                + "unitName:'3单元',pigSysestimateWeight:'105',feedWeightDiff:12.5,feedWarning:true}").put("dt", today));
        server.store.add("trackHandWeight", new JSONObject("{regionId:'R1',regionName:'华中区域',unitName:'4单元'}").put("dt", today));
        Activity home = TrackJsModuleTest.call("solmetix.module.track", "{param:{auth:'{\"jobNo\":\"A001\",\"name\":\"张三\","
                + "\"apis\":[\"my-app-iot-3d-weight-warning-menu:getDataWarning\"]}'}}");
        tap(home.findViewById(ViewIds3.view_3d_weight_estimation));
        WeightEstimationActivity menu = next(home);
        tap(menu.findViewById(ViewIds3.tv_warning));
        WeightEstimationWarningActivity warnings = next(menu);
        LinearLayout pens = warnings.findViewById(R.id.ll_warning_units);
        settle(() -> pens.getChildCount() == 1);
        assertEquals("华中区域：预警1/2单元，预警率50%", ((TextView) warnings.findViewById(R.id.tv_warning_summary)).getText().toString());
        assertTrue(((TextView) pens.getChildAt(0)).getText().toString().startsWith("一场/S1/3单元  估重105kg"));
        RadioGroup regions = warnings.findViewById(R.id.rg_warning_region);
        settle(() -> regions.getChildCount() == 1);
        // the ranking of the warning menu ranks the regions by their warned pens
        tap(warnings.findViewById(R.id.tv_warning_top_rank));
        HorizontalBarChart rank = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.hbc_top_rank);
        settle(() -> rank.getVisibility() == View.VISIBLE && rank.getData() != null);
        assertEquals(1, rank.getData().getEntryCount());
    }

    @Test
    public void soundDevicesOfTheFieldAreCountedAndListedByOnlineState() throws Exception {
        server.store.add("trackArea", new JSONObject("{regionNum:'S1',regionName:'保育舍',level:'4',parentId:'F1'}"));
        server.store.add("trackArea", new JSONObject("{regionNum:'U1',regionName:'1单元',level:'5',parentId:'S1'}"));
        VoiceEquipmentListActivity list = soundDeviceList();
        RecyclerView rows = list.findViewById(ViewIds3.rcv);
        settle(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0
                && "1\n在线数量".equals(list.onlineRadio.getText().toString()));
        assertEquals("共2个单元", list.searchCountView.getText().toString());
        // its location line names its places, from the place tree
        assertEquals("华中区域/一公司/一场/保育舍/1单元/室内前", ((TextView) rows.getChildAt(0).findViewById(ViewIds3.tv_sbwz)).getText().toString());
        tap(list.offlineRadio);
        settle(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                && "SD2".equals(((TextView) rows.getChildAt(0).findViewById(ViewIds3.tv_sbbs)).getText().toString()));
    }

    @Test
    public void soundDevicePickerCountsTheDevicesOfTheFarmAndOfThePickedRegion() throws Exception {
        soundDevices();
        VoiceSelectAreaActivity picker = picker(ViewIds3.rl_rosemap);
        settle(() -> "3".equals(picker.allNumText.getText().toString()));
        assertEquals("2/1/1", picker.onlineNumText.getText() + "/" + picker.offlineNumText.getText() + "/" + picker.emptyNumText.getText());
        ListView areas = picker.findViewById(ViewIds3.listview);
        settle(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        areas.performItemClick(null, 0, 0);
        settle(() -> "2".equals(picker.allNumText.getText().toString()));
        assertEquals("1/1/1", picker.onlineNumText.getText() + "/" + picker.offlineNumText.getText() + "/" + picker.emptyNumText.getText());
        JsScreens.awaitAnswers(picker);
    }

    @Test
    public void unbindOfASoundDeviceIsRequestedWithItsReason() throws Exception {
        VoiceEquipmentListActivity list = soundDeviceList();
        RecyclerView rows = list.findViewById(ViewIds3.rcv);
        settle(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        VoiceDeviceDetailsActivity details = next(list);
        DeviceUnbindFragment unbind = (DeviceUnbindFragment) details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceUnbindFragment).findFirst().get();
        tap(unbind.getView().findViewById(ViewIds3.rb_offline));
        tap(unbind.getDataBinding().submitButton);
        settle(details::isFinishing);
        JSONObject sent = server.store.list("trackSoundUnbind").get(0);
        assertEquals("R7", sent.getString("id"));
        assertEquals("设备经常离线", sent.getString("reason"));
    }

    /** A reason typed under "other" is still sent after a preset was picked in between. */
    @Test
    public void typedUnbindReasonIsSentWhenOtherIsPickedAgain() throws Exception {
        soundDevices();
        VoiceListBean.RowsBean device = new Gson().fromJson("{id:'R7',deviceId:'SD1',statusOnline:1}", VoiceListBean.RowsBean.class);
        VoiceDeviceDetailsActivity details = Robolectric.buildActivity(VoiceDeviceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceDeviceDetailsActivity.class).putExtra("data", device)).setup().get();
        DeviceUnbindFragment unbind = (DeviceUnbindFragment) details.getSupportFragmentManager().getFragments().get(2);
        tap(unbind.getView().findViewById(ViewIds3.rb_custom));
        unbind.getDataBinding().unbindReason.setText("猪舍拆除");
        tap(unbind.getView().findViewById(ViewIds3.rb_offline));
        tap(unbind.getView().findViewById(ViewIds3.rb_custom));
        tap(unbind.getDataBinding().submitButton);
        settle(details::isFinishing);
        assertEquals("猪舍拆除", server.store.list("trackSoundUnbind").get(0).getString("reason"));
    }

    @Test
    public void scannedSoundDeviceIsBoundToThePenWithItsInstallPhotos() throws Exception {
        VoiceEquipmentListActivity list = soundDeviceList();
        server.store.add("trackSoundDevice", new JSONObject("{id:'R10',deviceId:'SD3',status:'REGISTERED',statusOnline:'1'}"));
        server.store.add("trackArea", new JSONObject("{regionNum:'S1',regionName:'保育舍',level:'4',parentId:'F1'}"));
        server.store.add("trackArea", new JSONObject("{regionNum:'U1',regionName:'1单元',level:'5',parentId:'S1'}"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(list.findViewById(ViewIds3.ll_tobind));
        GdVoicEquipActivity bind = next(list);

        scan(bind, ViewIds3.iv_code_scan, "SD3:0001");
        TextView online = bind.findViewById(ViewIds3.tv_statu_online);
        settle(() -> "在线".equals(online.getText().toString()));

        tap(bind.findViewById(ViewIds3.tv_bswz));
        for (String name : new String[]{"保育舍", "1单元"}) {
            settle(() -> bind.getPresenter().placePopup != null && bind.getPresenter().placePopup.recyclerView.getChildCount() == 1
                    && name.equals(bind.getPresenter().placePopup.leftAdapter.getData().get(0).getName()));
            tap(bind.getPresenter().placePopup.recyclerView.getChildAt(0));
        }
        tap(bind.findViewById(ViewIds3.locationA));
        tap(bind.findViewById(ViewIds3.bt_commit));
        assertEquals("请至少添加三张安装照片", JsScreens.toast());
        Field uploaded = GdVoicEquipActivity.class.getDeclaredField("imageUrls");
        uploaded.setAccessible(true);
        for (int i = 1; i <= 3; i++) {
            Shadows.shadowOf(bind).callOnActivityResult(5002, Activity.RESULT_OK, photo(i));
            int count = i;
            settle(() -> ((List<?>) get(uploaded, bind)).size() == count);
        }
        tap(bind.findViewById(ViewIds3.bt_commit));
        settle(bind::isFinishing);

        JSONObject bound = server.store.find("trackSoundDevice", d -> d.optString("id").equals("R10")).get(0);
        assertEquals("F1", bound.getString("fieldId"));
        assertEquals("U1", bound.getString("unitId"));
        assertEquals("S1", bound.getString("roomTypeId"));
        assertEquals("1", bound.getString("deviceLocation"));
        assertEquals(3, bound.getString("bindImgUrl").split(",").length);
    }

    /** The first of two install photos fails to upload after the second is in: that first photo leaves the grid. */
    @Test
    public void installPhotoWhoseUploadFailsIsTheOneRemoved() throws Exception {
        VoiceEquipmentListActivity list = soundDeviceList();
        tap(list.findViewById(ViewIds3.ll_tobind));
        GdVoicEquipActivity bind = next(list);
        SelectPhotoView grid = bind.findViewById(ViewIds3.selectPhoto);
        CountDownLatch arrived = new CountDownLatch(1), release = new CountDownLatch(1);
        holdNextUpload(arrived, release, true);
        Shadows.shadowOf(bind).callOnActivityResult(5002, Activity.RESULT_OK, photo(1));
        settle(() -> arrived.getCount() == 0);
        Shadows.shadowOf(bind).callOnActivityResult(5002, Activity.RESULT_OK, photo(2));
        Field uploaded = GdVoicEquipActivity.class.getDeclaredField("imageUrls");
        uploaded.setAccessible(true);
        settle(() -> ((List<?>) get(uploaded, bind)).size() == 1);
        release.countDown();
        settle(() -> grid.getImages().size() == 1);
        assertTrue(grid.getImages().get(0).endsWith("install2.jpg"));
    }

    @Test
    public void scannedBScanDeviceIsBoundToTheChosenField() throws Exception {
        server.store.add("trackModelUser", new JSONObject("{jobNo:'A001',post:1}"));
        server.store.add("trackBaseInfo", new JSONObject("{key:'R1',value:'R1',title:'华中区域',parentId:'-1'}"));
        server.store.add("trackBaseInfo", new JSONObject("{key:'A1',value:'A1',title:'一公司',parentId:'R1'}"));
        server.store.add("trackBaseInfo", new JSONObject("{key:'F1',value:'F1',title:'一场',parentId:'A1'}"));
        SmartBScanActivity menu = bScanMenu();
        View binding = menu.findViewById(ViewIds3.tv_device_binding);
        settle(() -> binding.getVisibility() == View.VISIBLE);
        tap(binding);
        SmartBScanBindActivity bind = next(menu);

        scan(bind, ViewIds3.iv_scan, "产品名称：B超仪\r厂家名称：某厂\r设备型号：M1\r设备ID：D100");
        tap(bind.findViewById(ViewIds3.tv_deployment_location_sel));
        RecyclerView places = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (String name : new String[]{"华中区域", "一公司", "一场"}) {
            settle(() -> places.getChildCount() == 1 && name.equals(((TextView) places.getChildAt(0)).getText().toString()));
            tap(places.getChildAt(0));
        }
        tap(bind.findViewById(ViewIds3.btn_submit));
        SwitchDialogFragment confirm = (SwitchDialogFragment) bind.getSupportFragmentManager().findFragmentByTag("switchDialogFragment");
        tap(confirm.getView().findViewById(ViewIds3.tv_right));
        settle(bind::isFinishing);

        JSONObject device = server.store.list("trackModelDevice").get(0);
        assertEquals("D100", device.getString("deviceId"));
        assertEquals("B超仪", device.getString("productName"));
        assertEquals(1, device.getInt("deviceType"));
        assertEquals("F1", device.getString("fieldId"));
    }

    @Test
    public void bScanBindingIsNotOfferedToAUserWithoutAPost() throws Exception {
        SmartBScanActivity menu = bScanMenu();
        View empty = menu.findViewById(ViewIds3.layout_empty);
        settle(() -> empty.getVisibility() == View.VISIBLE
                && "暂无绑定权限，请联系管理员".equals(((TextView) menu.findViewById(ViewIds3.tv_empty_prompt)).getText().toString()));
        assertEquals(View.GONE, menu.findViewById(ViewIds3.tv_device_binding).getVisibility());
    }

    /** The B-scan menu, from the patrol home's tile. */
    private static SmartBScanActivity bScanMenu() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = TrackJsModuleTest.call("solmetix.module.track", "{param:{auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        tap(home.findViewById(ViewIds3.view_b_scan));
        return next(home);
    }

    @Test
    public void rejectedInstallPhotosAreReplacedAndGoBackToReview() throws Exception {
        VoiceDeviceBindImgRejectDealActivity reject = rejectedPhotos();
        tap(reject.findViewById(ViewIds3.btn_submit_bindImg));
        assertEquals("请至少添加三张安装照片", JsScreens.toast());
        for (int i = 1; i <= 3; i++) {
            Shadows.shadowOf(reject).callOnActivityResult(5002, Activity.RESULT_OK, photo(i));
            int count = i;
            settle(() -> reject.getSelectedImages().size() == count);
        }
        tap(reject.findViewById(ViewIds3.btn_submit_bindImg));
        settle(reject::isFinishing);
        JSONObject device = server.store.find("trackSoundDevice", d -> d.optString("id").equals("R11")).get(0);
        assertEquals(3, device.getString("bindImgUrl").split(",").length);
        assertEquals("1", device.getString("bindImgStatus"));
    }

    /** A replacement photo deleted from the grid takes its own address with it; the others are sent in the grid's order. */
    @Test
    public void deletedReplacementPhotoIsNotSent() throws Exception {
        VoiceDeviceBindImgRejectDealActivity reject = rejectedPhotos();
        List<String> uploaded = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            Shadows.shadowOf(reject).callOnActivityResult(5002, Activity.RESULT_OK, photo(i));
            int count = i;
            settle(() -> reject.getSelectedImages().size() == count);
            reject.getSelectedImages().stream().filter(url -> !uploaded.contains(url)).forEach(uploaded::add);
        }
        RecyclerView grid = ((SelectPhotoView) reject.findViewById(ViewIds3.selectPhoto)).getRecPhoto();
        settle(() -> grid.getChildCount() == 5);
        tap(grid.getChildAt(0).findViewById(ViewIds3.delete));
        tap(reject.findViewById(ViewIds3.btn_submit_bindImg));
        settle(reject::isFinishing);
        JSONObject device = server.store.find("trackSoundDevice", d -> d.optString("id").equals("R11")).get(0);
        assertEquals(String.join(",", uploaded.subList(1, 4)), device.getString("bindImgUrl"));
    }

    /** A photo deleted while an earlier one is still uploading takes its own address with it, not the earlier one's. */
    @Test
    public void photoDeletedWhileAnEarlierOneUploadsKeepsTheEarlierOne() throws Exception {
        VoiceDeviceBindImgRejectDealActivity reject = rejectedPhotos();
        CountDownLatch arrived = new CountDownLatch(1), release = new CountDownLatch(1);
        holdNextUpload(arrived, release, false);
        Shadows.shadowOf(reject).callOnActivityResult(5002, Activity.RESULT_OK, photo(1));
        settle(() -> arrived.getCount() == 0);
        Shadows.shadowOf(reject).callOnActivityResult(5002, Activity.RESULT_OK, photo(2));
        settle(() -> reject.getSelectedImages().size() == 1);
        String second = reject.getSelectedImages().get(0);
        RecyclerView grid = ((SelectPhotoView) reject.findViewById(ViewIds3.selectPhoto)).getRecPhoto();
        settle(() -> grid.getChildCount() == 3);
        tap(grid.getChildAt(1).findViewById(ViewIds3.delete));
        release.countDown();
        settle(() -> reject.getSelectedImages().size() == 1 && !reject.getSelectedImages().contains(second));
    }

    @Test
    public void rejectedPhotoOpensInThePreviewAndIsSavedToTheGallery() throws Exception {
        VoiceDeviceBindImgRejectDealActivity reject = rejectedPhotos();
        RecyclerView shown = reject.findViewById(R.id.rv_reject_bindImg);
        settle(() -> shown.getChildCount() == 1);
        tap(shown.getChildAt(0));
        PreViewActivity preview = next(reject);
        tap(preview.findViewById(ViewIds3.layout_save_photo));
        String saved = RuntimeEnvironment.getApplication().getString(unnamed.StringResources.common_send_scan_broadcast_success);
        settle(() -> saved.equals(com.solmetix.camera.JsScreens.toast()));
        // a copy goes into the shared image collection, not just a scan of the loader's own cache file
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Shadows.shadowOf(preview.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /** The review of SD4's install photos, opened from its "rejected" label on the field's sound-device list. */
    private VoiceDeviceBindImgRejectDealActivity rejectedPhotos() throws Exception {
        JSONObject photo = server.store.addFile(new JSONObject().put("fileName", "old.jpg"), new byte[]{1, 2, 3});
        server.store.add("trackSoundDevice", new JSONObject("{id:'R11',regionId:'R1',areaId:'A1',fieldId:'F1',unitId:'U3',unitName:'3单元',"
                + "deviceId:'SD4',statusOnline:1,bindImgStatus:'3',advice:'照片模糊'}").put("bindImgUrl", server.url() + "/file/fetch/" + photo.getString("id")));
        VoiceEquipmentListActivity list = soundDeviceList();
        RecyclerView rows = list.findViewById(ViewIds3.rcv);
        settle(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
        for (int i = 0; i < 3; i++) {
            if ("SD4".equals(((VoiceListBean.RowsBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(i)).getDeviceId())) {
                tap(row(rows, i).findViewById(ViewIds3.tv_bindImgStatus));
            }
        }
        return next(list);
    }

    /** The gallery's answer to a photo grid's pick (its request code 5002): a small photo. */
    private static Intent photo(int i) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "install" + i + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(Uri.fromFile(photo));
    }

    /** Holds the next photo upload until release opens, then refuses it or keeps it; later uploads are kept as before. */
    @SuppressWarnings("unchecked")
    private void holdNextUpload(CountDownLatch arrived, CountDownLatch release, boolean refuse) throws Exception {
        Field handlers = FarmServer.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        FarmServer.Handler keep = ((Map<String, FarmServer.Handler>) handlers.get(server)).get("POST file/oss/object/upload");
        server.on("POST", "file/oss/object/upload", request -> {
            server.on("POST", "file/oss/object/upload", keep);
            arrived.countDown();
            assertTrue(release.await(60, TimeUnit.SECONDS));
            if (refuse) {
                throw new IllegalStateException("upload refused");
            }
            return keep.handle(request);
        });
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sound devices of the field, as the user reaches them: patrol home, maintenance, sound devices, the field. */
    private VoiceEquipmentListActivity soundDeviceList() throws Exception {
        soundDevices();
        return fieldFrom(ViewIds3.rl_rosemap);
    }

    /** Two sound devices in 一场 (SD2 offline, in an empty pen) and one in another region's field. */
    private void soundDevices() throws Exception {
        server.store.add("trackSoundDevice", new JSONObject("{id:'R7',regionId:'R1',areaId:'A1',fieldId:'F1',unitId:'U1',unitName:'1单元',"
                + "deviceId:'SD1',statusOnline:1,deviceLocation:'1'}"));
        server.store.add("trackSoundDevice", new JSONObject("{id:'R8',regionId:'R1',areaId:'A1',fieldId:'F1',unitId:'U2',unitName:'2单元',"
                + "deviceId:'SD2',statusOnline:0,emptyUnit:true}"));
        server.store.add("trackSoundDevice", new JSONObject("{id:'R9',regionId:'R2',fieldId:'F2',unitId:'U9',deviceId:'SD9',statusOnline:1}"));
    }

    /** The problem report of the device, opened from its row of the device list. */
    private CommitMistakeActivity report() throws Exception {
        DeviceListActivity list = deviceList();
        RecyclerView rows = list.findViewById(ViewIds3.rcv);
        settle(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));
        return next(list);
    }

    /** The device list of the field, as the user reaches it: patrol home, maintenance, device operations, the field. */
    private DeviceListActivity deviceList() throws Exception {
        return fieldFrom(ViewIds3.rl_env);
    }

    /** Patrol home, maintenance, then the tile given: its place picker. */
    private static <T extends Activity> T picker(int tile) throws Exception {
        Activity home = TrackJsModuleTest.call("solmetix.module.track", "{param:{auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        tap(home.findViewById(ViewIds3.view_sbwh));
        Activity hub = next(home);
        tap(hub.findViewById(tile));
        return next(hub);
    }

    /** The place picker of the tile given, with the field 一场 picked level by level and confirmed. */
    private static <T extends Activity> T fieldFrom(int tile) throws Exception {
        Activity picker = picker(tile);
        ListView areas = picker.findViewById(ViewIds3.listview);
        for (String name : new String[]{"华中区域", "一公司", "一场"}) {
            settle(() -> areas.getAdapter() != null && areas.getAdapter().getCount() > 0
                    && name.equals(((AreaLevel_new) areas.getAdapter().getItem(0)).getRegionName()));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            areas.performItemClick(null, 0, 0);
        }
        tap(picker.findViewById(ViewIds3.toArea));
        return next(picker);
    }

    /** The row of the list at the position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        settle(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the screen's scan button; the scanner it opens reads this code and hands it back. */
    static void scan(Activity screen, int button, String code) {
        tap(screen.findViewById(button));
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        HmsQRCodeActivity scanner = Robolectric.buildActivity(HmsQRCodeActivity.class, scan.intent).setup().get();
        RemoteView.present(code);
        RemoteView.present(null);
        Shadows.shadowOf(screen).receiveResult(scan.intent, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }
}
