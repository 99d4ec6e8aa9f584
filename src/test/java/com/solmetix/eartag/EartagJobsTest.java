package com.solmetix.eartag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.blankj.utilcode.util.Utils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.solmetix.b_scan.show.BScanActivity;
import com.solmetix.common.base.adapter.CommonFragmentPagerAdapter;
import com.solmetix.eartag.base.FragmenStateAdapter;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.boar.endmeasure.EndMeasureActivity;
import com.solmetix.eartag.ui.boar.inmeasure.InMeasureActivity;
import com.solmetix.eartag.ui.childbirth.ChildBirthMainListActivity;
import com.solmetix.eartag.ui.childbirth.ChildBirthinput.ChildBirthInputActivity;
import com.solmetix.eartag.ui.pinpoint.outof.PinpointOutOfPigActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointmain.matUpPigPop.PigTurnGroupPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.PinpointNewUnitDetailActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.UpPigNewPop.UpPigNewPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.operationpop.OperationPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnew.PinpointNewMainActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointunit.PinpointUnitColListActivity;
import com.solmetix.eartag.ui.pinpoint.search.PinpointSearchActivity;
import com.solmetix.eartag.ui.boar.list.BoarsMeasureListActivity;
import com.solmetix.eartag.ui.boar.pop.MeasureSearchPop;
import com.solmetix.eartag.ui.eartaginput.blemanager.EarTagBleManagerActivity;
import com.solmetix.eartag.ui.eartaginput.blemanager.input.EartagInputFragment;
import com.solmetix.eartag.ui.eartaginput.blemanager.unbind.EartagUnbindActivity;
import com.solmetix.eartag.ui.eartaginput.dialog.AreaTitlesPagerAdapter;
import com.solmetix.eartag.ui.eartaginput.eartagaddnew.EartagAddNewActivity;
import com.solmetix.eartag.ui.eartaginput.input.InputActivity;
import com.solmetix.eartag.ui.eartaginput.inputEartagMain.InputEartagMainListActivity;
import com.solmetix.eartag.ui.main.EarTagMainActivity;
import com.solmetix.eartag.ui.mating.InputMating.InputMatingActivity;
import com.solmetix.eartag.ui.mating.MatingMainActivity;
import com.solmetix.eartag.ui.weaning.detail.WenningDetailActivity;
import com.solmetix.eartag.ui.weaning.earcard.WeaningEarCardActivity;
import com.solmetix.eartag.ui.weaning.modifyweaning.ModifyWeaningActivity;
import com.solmetix.eartag.ui.weaning.wenninginput.WeaningInputActivity;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.WeaningEarCardSearchBean;
import com.solmetix.entity.WeaningItemBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import farmserver.FarmServer;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import com.solmetix.camera.JsScreens;
import hoststandin.Start;
import unnamed.ClickUtils;
import unnamed.UserSession;
import unnamed.ViewIds;
import unnamed.ViewIds2;
import unnamed.ix0;

/**
 * The ear-tag and sow-bill jobs as their users run them, against the farm server stand-in. Each
 * starts with the mini-app page's call solmetix.module.receipts for its page (see page()).
 */
@RunWith(RobolectricTestRunner.class)
public class EartagJobsTest {
    private static final String[] TABLES = {"hrUser", "fieldInfo", "pigBatch", "earCard", "pig", "sty", "unit",
            "mateBill", "childBirth", "weaning", "location", "earBind", "region", "company", "district", "field",
            "boarBase", "boarEval", "staff", "batchChange", "entry", "sowBreed", "users"};

    private static final String AUTH = "{\"jobNo\":\"100200300\",\"userId\":\"100200300\",\"name\":\"场长甲\"}";

    private FarmServer server;

    @Before
    public void farm() throws Exception {
        server = FarmServer.start();
        for (String table : TABLES) {
            for (JSONObject record : server.store.list(table)) {
                server.store.remove(table, record);
            }
        }
        server.store.add("hrUser", new JSONObject("{jobNo:'100200300',postName:'场长',regionCode:'R1',fieldId:'11'}"));
        server.store.add("fieldInfo", new JSONObject("{userNo:'100200300',field:11,fieldId:'11',area:2,provinceName:'河南',areaName:'南阳',cityName:'南阳',fieldName:'一场'}"));
        Utils.init(RuntimeEnvironment.getApplication());
        ClickUtils.lastClickTime = 0;
        // The ear-tag reader's permissions, as the user gave them once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
    }

    @Test
    public void homeShowsTheTilesOfTheUsersPost() throws Exception {
        // Nothing in the tree starts the home; the session is the one a receipts call left.
        UserSession.getInstance().setAuth(AUTH);
        EarTagMainActivity home = Robolectric.buildActivity(EarTagMainActivity.class).setup().get();
        settle(() -> home.matingLayout.getVisibility() == View.VISIBLE);
        for (View tile : new View[]{home.pinpointLayout, home.gestationLayout, home.childbirthLayout, home.weaningLayout}) {
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        assertEquals(View.GONE, home.inputLayout.getVisibility());
        assertEquals(View.GONE, home.boarLayout.getVisibility());
        // A tile asks whether the user has a background role and passes the answer on.
        home.weaningLayout.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent weaning = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(com.solmetix.eartag.ui.weaning.WeaningPageActivity.class.getName(), weaning.getComponent().getClassName());
        assertTrue(weaning.getBooleanExtra("isBackgroundRole", false));
        // The back key tells the page that subscribed to solmetix.native.close that the receipts module closed.
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        List<JSONObject> sent = new ArrayList<>();
        page.callJsApi("solmetix.native.close", new JSONObject(), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                sent.add(result);
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        try {
            home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                    android.view.KeyEvent.KEYCODE_BACK));
            assertEquals("solmetix.module.receipts", sent.get(sent.size() - 1).getString("module"));
            assertTrue(home.isFinishing());
        } finally {
            unnamed.NativeBridge.getInstance().handlers.remove("solmetix.native.close");
        }
    }

    @Test
    public void pagerAdaptersShowTheirFirstPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        FragmenStateAdapter bills = new FragmenStateAdapter(fm) {};
        bills.fragments = List.of(new Fragment());
        bills.titles = List.of("配种");
        AreaTitlesPagerAdapter areas = new AreaTitlesPagerAdapter(fm) {};
        areas.fragments = List.of(new Fragment());
        CommonFragmentPagerAdapter common = new CommonFragmentPagerAdapter(fm) {};
        common.fragments = List.of(new Fragment());
        LinearLayout pages = new LinearLayout(host);
        host.setContentView(pages);
        for (PagerAdapter adapter : new PagerAdapter[]{bills, areas, common}) {
            ViewPager pager = new ViewPager(host);
            pager.setId(View.generateViewId());
            pages.addView(pager, 100, 100);
            pager.setAdapter(adapter);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(bills.fragments.get(0).isAdded() && areas.fragments.get(0).isAdded() && common.fragments.get(0).isAdded());
    }

    @Test
    public void aMatingBillIsEnteredAtItsPenWithTheSemenCodeScannedThenReopenedAndModified() throws Exception {
        batch("B2026003", "13909", "配种批次三", 0).put("unitArray", new org.json.JSONArray().put("1"))
                .put("waitMateBatch", "B2026004").put("waitMateBatchInfo", "待配批次四");
        server.store.add("staff", new JSONObject("{fitemid:'M1',fitemname:'配种员丙',fullName:'配种员丙',ptype:'3'}"));
        server.store.add("dict", new JSONObject("{type:'transway',fitemid:'MYMI0016',fitemname:'常规输精',ifetus:1}"));
        server.store.add("dict", new JSONObject("{type:'handway',fitemid:'H1',fitemname:'正常处理',ffatherid:'MYMI0016'}"));
        server.store.add("dict", new JSONObject("{type:'matefat',fitemid:'F3',fitemname:'适中'}"));
        server.store.add("dict", new JSONObject("{type:'abncond',fitemid:'0',fitemname:'返情'}"));
        server.store.add("sty", new JSONObject("{fstyNO:'P1',feedingField:'11',froomType:'配怀舍',funit:'1',fnumOfRows:'1',fstyNum:'1'}"));
        server.store.add("pig", new JSONObject("{earCardID:'NY230001',boarId:'S7',fbatchNo:'B2026003',fieldId:'11',fsegmentID:'13908'}"));
        server.store.add("location", new JSONObject("{earCard:'NY230001',feedingField:'11',froomType:'配怀舍',funit:'1',fstyNO:'P1'}"));
        server.store.add("semen", new JSONObject("{semen:'JY2026001',BoarID:'G1'}"));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity list = page("mateModule");
        settle(() -> rows(list, ViewIds2.mating_recycleview) == 1);
        assertEquals("共筛选了1条数据", ((TextView) list.findViewById(ViewIds2.search_count)).getText().toString());
        assertTrue(texts(list).contains("河南/南阳/一场"));
        row(list, ViewIds2.mating_recycleview, 0).performClick();
        ActivityController<? extends Activity> penScreen = opened(list, null);
        Activity pens = penScreen.get();
        settle(() -> "1".equals(((TextView) pens.findViewById(ViewIds2.total)).getText().toString()));
        settle(() -> rows(pens, ViewIds2.recycleview1) == 1);
        row(pens, ViewIds2.recycleview1, 0).performClick();
        ActivityController<? extends Activity> form = opened(pens, penScreen);
        InputMatingActivity input = (InputMatingActivity) form.get();
        input.findViewById(ViewIds2.iv_one).performClick();
        Activity scanner = next(input);
        RemoteView.present("JY2026001");
        settle(scanner::isFinishing);
        RemoteView.present(null);
        Shadows.shadowOf(input).receiveResult(scanner.getIntent(), Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        settle(() -> "G1".equals(input.firstBoarId));
        assertEquals("JY2026001", input.firstSemenEdit.getText().toString());
        for (android.widget.RadioGroup grade : new android.widget.RadioGroup[]{input.gradeScore.gradeGroup1,
                input.gradeScore.gradeGroup2, input.gradeScore.gradeGroup3}) {
            grade.getChildAt(0).performClick();
        }
        for (int item : new int[]{ViewIds2.aberrant, ViewIds2.matinger, ViewIds2.appraisal, ViewIds2.suspension,
                ViewIds2.handle_style, ViewIds2.breedingfat}) {
            choose(input, item, item == ViewIds2.aberrant ? 1 : 0);
        }
        // A mating date more than 48 hours back, and a weight out of the reserve segment's 70~170, are refused.
        String now = input.matingDateItem.getRightText();
        input.matingDateItem.setRight(days(-3) + " 08:00");
        input.weightEdit.setText("150");
        input.saveText.performClick();
        assertEquals("配种日期选择时间不可超过48小时，请重新选择", JsScreens.toast());
        input.matingDateItem.setRight(now);
        input.weightEdit.setText("60");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        input.saveText.performClick();
        assertEquals("请输入体重 70~170", JsScreens.toast());
        input.weightEdit.setText("150");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        input.saveText.performClick();
        settle(() -> "新增成功".equals(JsScreens.toast()));
        JSONObject bill = server.store.list("mateBill").get(0);
        assertEquals("NY230001", bill.getString("earcard"));
        assertEquals("G1", bill.getString("firstmateboar"));
        assertEquals("M1", bill.getString("matepeople"));
        assertEquals("H1", bill.getString("matemethod"));
        assertEquals("150", bill.getString("mateweight"));
        assertEquals("B2026003", bill.getString("finbatch"));
        assertEquals("B2026004", bill.getString("fmatingBatch"));
        assertEquals("JY2026001", bill.getString("firstmateSemen"));
        // Back at the pens, the bill reopens with its semen code checked and takes a new weight.
        back(form, penScreen);
        JsScreens.awaitAnswers(pens);
        row(pens, ViewIds2.recycleview1, 0).performClick();
        InputMatingActivity reopened = (InputMatingActivity) next(pens);
        settle(() -> "G1".equals(reopened.firstBoarId));
        assertEquals("JY2026001", reopened.firstSemenEdit.getText().toString());
        // It shows the people and kinds picked by name, and its date as the form showed it.
        assertEquals(List.of(now, "配种员丙", "配种员丙", "常规输精", "正常处理", "适中", "返情"), List.of(
                reopened.matingDateItem.getRightText(), reopened.matingerItem.getRightText(), reopened.appraisalItem.getRightText(),
                reopened.suspensionItem.getRightText(), reopened.handleStyleItem.getRightText(),
                reopened.breedingFatItem.getRightText(), reopened.aberrantItem.getRightText()));
        reopened.weightEdit.setText("160");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        reopened.saveText.performClick();
        settle(() -> "修改成功".equals(JsScreens.toast()));
        assertEquals("160", bill.getString("mateweight"));
        assertEquals(now + ":00", bill.getString("dateofmate"));
        assertEquals("0", bill.getString("fabncond"));
    }

    @Test
    public void aMatingBillIsVoidedAtItsPen() throws Exception {
        Activity pens = matingPens("100200300", "100200300");
        row(pens, ViewIds2.recycleview1, 0).performClick();
        InputMatingActivity bill = (InputMatingActivity) next(pens);
        settle(bill.invalidText::isShown);
        bill.invalidText.performClick();
        confirm();
        settle(bill::isFinishing);
        assertEquals("该单据已作废", JsScreens.toast());
        assertEquals(1, server.store.list("mateBill").size());
        assertEquals("MB2", server.store.list("mateBill").get(0).getString("mateno"));
    }

    @Test
    public void aBatchAtItsLimitDoesNotOpen() throws Exception {
        batch("B2026002", "13909", "配种批次二", 0).put("useLimit", 0);
        MatingMainActivity list = (MatingMainActivity) page("mateModule");
        settle(() -> rows(list, ViewIds2.mating_recycleview) == 1);
        row(list, ViewIds2.mating_recycleview, 0).performClick();
        settle(() -> JsScreens.toast() != null);
        assertTrue(JsScreens.toast(), JsScreens.toast().contains("[配种批次二]批次达到使用上限"));
        assertEquals(null, Shadows.shadowOf(list).peekNextStartedActivity());
        // The weaning list's batch is held to its limit the same way.
        batch("B2026302", "13910", "产房批次四", 0).put("useLimit", 0);
        Activity weaning = page("aablactionModule");
        settle(() -> rows(weaning, ViewIds2.recycleview) == 1);
        row(weaning, ViewIds2.recycleview, 0).performClick();
        settle(() -> JsScreens.toast().contains("[产房批次四]批次达到使用上限"));
        assertEquals(null, Shadows.shadowOf(weaning).peekNextStartedActivity());
    }

    @Test
    public void viewOnlyPostsEnterNoMatingOrFarrowingBill() throws Exception {
        userOfRegion("档案员");
        batch("B2026003", "13909", "配种批次三", 0).put("unitArray", new org.json.JSONArray().put("1"));
        batch("B2026102", "13910", "产房批次二", 0).put("unitArray", new org.json.JSONArray().put("1"));
        server.store.add("sty", new JSONObject("{fstyNO:'P1',feedingField:'11',froomType:'配怀舍',funit:'1',fnumOfRows:'1',fstyNum:'1'}"));
        server.store.add("pig", new JSONObject("{earCardID:'NY230001',boarId:'S7',fbatchNo:'B2026003',fieldId:'11',fsegmentID:'13908'}"));
        server.store.add("location", new JSONObject("{earCard:'NY230001',feedingField:'11',froomType:'配怀舍',funit:'1',fstyNO:'P1'}"));
        // An archivist picks the field of the region, sees the mating pens, and opens no bill.
        Activity mating = page("mateModule");
        pickField(mating, ViewIds2.ll_factoryarea);
        settle(() -> rows(mating, ViewIds2.mating_recycleview) == 1);
        row(mating, ViewIds2.mating_recycleview, 0).performClick();
        Activity matingPens = next(mating);
        settle(() -> rows(matingPens, ViewIds2.recycleview1) == 1);
        row(matingPens, ViewIds2.recycleview1, 0).performClick();
        assertEquals("您只有查看权限!", JsScreens.toast());
        assertEquals(null, Shadows.shadowOf(matingPens).peekNextStartedActivity());
        // The archivist's boar start test shows the boar but offers no save.
        server.store.add("boarBase", new JSONObject("{boarId:'G9',earCard:'NY270001',sex:'公',breedName:'长白',fieldId:'11',fieldName:'一场',regionCode:'11'}"));
        BoarsMeasureListActivity boars = (BoarsMeasureListActivity) page("boarEvaluateModule");
        pickField(boars, ViewIds2.areaName);
        boars.findViewById(ViewIds2.tv_add).performClick();
        boars.measureSearchPop.inputEditText.setText("NY270001");
        settle(() -> boars.measureSearchPop.resultAdapter.getSelectedItem() != null);
        boars.measureSearchPop.startButton.performClick();
        InMeasureActivity form = (InMeasureActivity) next(boars);
        assertEquals(View.GONE, form.saveButton.getVisibility());
        assertFalse(form.weightEdit.isEnabled());
        // A measurer sees the farrowing pens and opens no bill either.
        server.store.list("hrUser").get(0).put("postName", "测定员");
        ChildBirthMainListActivity farrowing = (ChildBirthMainListActivity) page("childBirthModule");
        settle(() -> rows(farrowing, ViewIds2.gestation_recycleview) == 1 && farrowing.hrUserInfor != null);
        row(farrowing, ViewIds2.gestation_recycleview, 0).performClick();
        Activity farrowingPens = next(farrowing);
        settle(() -> rows(farrowingPens, ViewIds2.recycleview1) == 1);
        row(farrowingPens, ViewIds2.recycleview1, 0).performClick();
        assertEquals("您的权限只能查看,暂不能录单", JsScreens.toast());
        assertEquals(null, Shadows.shadowOf(farrowingPens).peekNextStartedActivity());
    }

    @Test
    public void aRegionUserTappingThePickedCompanyIsAskedForACompanyAgain() throws Exception {
        userOfRegion("档案员");
        Activity mating = page("mateModule");
        Dialog before = ShadowDialog.getLatestDialog();
        settle(() -> mating.findViewById(ViewIds2.ll_factoryarea).performClick() && ShadowDialog.getLatestDialog() != before);
        Dialog areas = ShadowDialog.getLatestDialog();
        TextView prompt = areas.findViewById(ViewIds2.tv_prompt);
        settle(() -> rows(areas.findViewById(ViewIds2.recycler_view)) == 1);
        ((ViewGroup) areas.findViewById(ViewIds2.recycler_view)).getChildAt(0).performClick();
        settle(() -> rows(areas.findViewById(ViewIds2.recycler_view_sel)) == 1 && "请选择场区".equals(prompt.getText().toString()));
        ((ViewGroup) areas.findViewById(ViewIds2.recycler_view_sel)).getChildAt(0).performClick();
        assertEquals("请选择子公司", prompt.getText().toString());
    }

    @Test
    public void farrowingListShowsTheNursingBatchesUnits() throws Exception {
        batch("B2026101", "13910", "产房批次一", 0).put("unitArray", new org.json.JSONArray().put("1单元").put("2单元"));
        Activity list = page("childBirthModule");
        settle(() -> rows(list, ViewIds2.gestation_recycleview) == 2);
        assertTrue(texts(list).toString(), texts(list).contains("产房批次一"));
    }

    /** A search after a load-more starts again at its first page, and a load-more then brings the rest it found. */
    @Test
    public void aSearchedFarrowingListLoadsMoreOfWhatItFound() throws Exception {
        org.json.JSONArray units = new org.json.JSONArray();
        for (int unit = 1; unit <= 12; unit++) {
            units.put(unit + "单元");
        }
        batch("B2026101", "13910", "产房批次一", 0).put("unitArray", units);
        batch("B2026102", "13910", "产房批次二", 0).put("unitArray", units);
        ChildBirthMainListActivity list = (ChildBirthMainListActivity) page("childBirthModule");
        settle(() -> list.mainListAdapter.getData().size() == 10);
        list.onLoadMore(list.refreshLayout);
        settle(() -> list.mainListAdapter.getData().size() == 20);
        list.keyInput.setText("产房批次二");
        list.findViewById(ViewIds2.btn_searc).performClick();
        settle(() -> list.mainListAdapter.getData().get(0).getBatchInfo().equals("产房批次二"));
        list.onLoadMore(list.refreshLayout);
        settle(() -> list.mainListAdapter.getData().size() >= 12);
        assertEquals(12, list.mainListAdapter.getData().size());
        for (com.solmetix.entity.ChildBirthMainListBean.ListDTO row : list.mainListAdapter.getData()) {
            assertEquals("产房批次二", row.getBatchInfo());
        }
    }

    @Test
    public void earTagsOfABatchAreWrittenFromTheReaderAndShowInItsRecords() throws Exception {
        userOfRegion("档案员");
        batch("B2026201", "13908", "后备批次一", 0);
        server.store.add("earCard", new JSONObject("{earCardId:'NY260001',batchNo:'B2026201'}"));
        server.store.add("earCard", new JSONObject("{earCardId:'NY260002',batchNo:'B2026201'}"));
        batch("B2026202", "13908", "后备批次二", 0);
        readerInRange("RFID_UART");
        EartagAddNewActivity list = (EartagAddNewActivity) page("earAddSaveModule");
        pickField(list, ViewIds2.rl_chose_field);
        settle(() -> list.adapter.getData().size() == 2);
        // A batch without pigs takes no tags.
        tapRow(list, ViewIds2.recyclerView, "后备批次二");
        assertEquals("当前批次下总头数为0，不能进行新增", JsScreens.toast());
        assertEquals(null, Shadows.shadowOf(list).peekNextStartedActivity());
        tapRow(list, ViewIds2.recyclerView, "后备批次一");
        EarTagBleManagerActivity writer = (EarTagBleManagerActivity) next(list);
        EartagInputFragment form = writer.inputFragment;
        settle(() -> "2".equals(form.unbindText.getText().toString()));
        // The reader is connected by now; the tag it reads fills the code.
        form.earCardInput.setText("NY260001");
        ix0.m().read("982000123456789");
        settle(() -> "982000123456789".equals(form.earTagCodeInput.getText().toString()));
        form.saveButton.performClick();
        settle(() -> "1".equals(form.bindText.getText().toString()));
        JSONObject bound = server.store.list("earBind").get(0);
        assertEquals("NY260001", bound.getString("earCardId"));
        assertEquals("982000123456789", bound.getString("felectronicEarMarkings"));
        form.toolbar.getRightTextView().performClick();
        Activity records = next(writer);
        settle(() -> texts(records).contains("合计：共1条记录"));
        assertTrue(texts(records).toString(), texts(records).contains("NY260001"));
    }

    @Test
    public void aTagIsWrittenToABreedsEarCardAndATagWrittenOnceIsRecognised() throws Exception {
        // Nothing in the tree starts the legacy write; the session is the one a receipts call left.
        UserSession.getInstance().setAuth(AUTH);
        server.store.add("sowBreed", new JSONObject("{fitemID:'1',fname:'LY'}"));
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        input.typeText.performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds2.tv_finish) != null);
        ShadowDialog.getLatestDialog().findViewById(ViewIds2.tv_finish).performClick();
        assertEquals("LY", input.typeText.getText().toString());
        input.earTagInput.setText("982000000000555");
        input.earCardInput.setText("1234");
        input.saveView.performClick();
        settle(() -> input.earCardInput.getText().length() == 0);
        assertEquals("LY1234", server.store.list("entry").get(0).getString("earCardId"));
        input.earTagInput.setText("982000000000555");
        input.earTagInput.requestFocus();
        input.findViewById(ViewIds2.ll_parent).performClick();
        settle(() -> "此耳标号已经被绑定过".equals(JsScreens.toast()));
        assertEquals("1234", input.earCardInput.getText().toString());
        input.toolBar.getRightTextView().performClick();
        Activity records = next(input);
        settle(() -> texts(records).contains("合计：共1条记录"));
        assertTrue(texts(records).toString(), texts(records).contains("LY1234"));
    }

    @Test
    public void theLegacyBatchListShowsTheUsersFieldAndOpensABatchsWriter() throws Exception {
        // Nothing in the tree starts the legacy batch list either.
        UserSession.getInstance().setAuth(AUTH);
        batch("B2026201", "13908", "后备批次一", 0);
        InputEartagMainListActivity list = Robolectric.buildActivity(InputEartagMainListActivity.class).setup().get();
        settle(() -> rows(list, ViewIds2.rec_list) == 1);
        assertEquals("--/--/一场", ((TextView) list.findViewById(ViewIds2.areaName)).getText().toString());
        row(list, ViewIds2.rec_list, 0).performClick();
        EarTagBleManagerActivity writer = (EarTagBleManagerActivity) next(list);
        settle(() -> "后备批次一".equals(writer.inputFragment.areaNameText.getText().toString()));
    }

    @Test
    public void aBoundTagReadAgainIsUnboundAfterConfirming() throws Exception {
        userOfRegion("档案员");
        batch("B2026201", "13908", "后备批次一", 0);
        server.store.add("earBind", new JSONObject("{earCardId:'NY260001',felectronicEarMarkings:'982000123456789',batchNo:'B2026201',enterUserNo:'100200300'}"));
        readerInRange("RFID_UART");
        EartagAddNewActivity list = (EartagAddNewActivity) page("earAddSaveModule");
        pickField(list, ViewIds2.rl_chose_field);
        list.findViewById(ViewIds2.unbound).performClick();
        EartagUnbindActivity unbind = (EartagUnbindActivity) next(list);
        unbind.erBiaoEdit.performClick();
        ix0.m().read("982000123456789");
        View tagInput = unbind.inputErBiaoPop.getContentView();
        settle(() -> "982000123456789".equals(((TextView) tagInput.findViewById(ViewIds.et_input_content)).getText().toString()));
        tagInput.findViewById(ViewIds.tv_finish).performClick();
        settle(() -> "NY260001".equals(unbind.earCardNumView.getText().toString()));
        unbind.unbindButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds2.confirm).performClick();
        settle(() -> "解绑成功".equals(JsScreens.toast()));
        assertTrue(server.store.list("earBind").isEmpty());
    }

    /** In 查询修改 a tap on 耳牌号 lists the field's bound ear cards; the one picked fills the field. */
    @Test
    public void theModifyScreensEarCardFieldListsTheBoundCards() throws Exception {
        userOfRegion("档案员");
        batch("B2026201", "13908", "后备批次一", 0);
        server.store.add("earBind", new JSONObject("{earCardId:'NY260001',felectronicEarMarkings:'982000123456781',batchNo:'B2026201'}"));
        server.store.add("earBind", new JSONObject("{earCardId:'NY260002',felectronicEarMarkings:'982000123456782',batchNo:'B2026201'}"));
        EartagAddNewActivity list = (EartagAddNewActivity) page("earAddSaveModule");
        pickField(list, ViewIds2.rl_chose_field);
        list.findViewById(ViewIds2.modify).performClick();
        EartagUnbindActivity modify = (EartagUnbindActivity) next(list);
        modify.earCardNumView.performClick();
        settle(() -> modify.selectEartagPop != null && modify.selectEartagPop.isShowing());
        RecyclerView cards = modify.selectEartagPop.getContentView().findViewById(ViewIds.recyclerview);
        settle(() -> rows(cards) == 2);
        cards.getChildAt(1).performClick();
        modify.selectEartagPop.finishButton.performClick();
        assertEquals("NY260002", modify.earCardNumView.getText().toString());
        JsScreens.awaitAnswers(list, modify);
    }

    @Test
    public void aWeaningBillIsEnteredFromTheReaderListedWithTheBatchsOtherBillsAndViewed() throws Exception {
        // by a technician, signed in
        server.store.list("hrUser").get(0).put("postName", "技术员");
        server.store.add("users", new JSONObject("{token:'t-100200300',jobNo:'100200300'}"));
        twoWeaningBills();
        server.store.add("pig", new JSONObject("{earCardID:'NY250002',boarId:'S2',fbatchNo:'B2026101',fieldId:'11',fsegmentID:'13910',currentFetus:3}"));
        server.store.add("childBirth", new JSONObject().put("earcard", "NY250002").put("mateno", "MB2")
                .put("childbirthno", "CB2").put("birthdate", days(-21) + " 00:00:00"));
        server.store.add("earBind", new JSONObject("{earCardId:'NY250002',felectronicEarMarkings:'982000000000252',batchNo:'B2026101'}"));
        readerInRange("RFID_UART");
        ActivityController<? extends Activity> list = opened(weaningBatches(), null);
        WeaningEarCardActivity bills = (WeaningEarCardActivity) list.get();
        settle(() -> rows(bills, ViewIds2.recycleview) == 2);
        // The bill form covers the list while the reader's tag fills it.
        bills.findViewById(ViewIds2.iv_add).performClick();
        ActivityController<? extends Activity> form = opened(bills, list);
        WeaningInputActivity input = (WeaningInputActivity) form.get();
        input.earNumItem.performClick();
        ix0.m().read("982000000000252");
        settle(() -> input.mSearchBean != null);
        assertEquals("21", input.lactationDaysView.getText().toString());
        input.sowWeightInput.setText("210");
        input.pigletCountInput.setText("11");
        input.avgWeightInput.setText("6.5");
        input.findViewById(ViewIds2.ll_save).performClick();
        settle(input::isFinishing);
        JSONObject bill = server.store.find("weaning", r -> "NY250002".equals(r.optString("earcard"))).get(0);
        assertEquals("71.5", bill.getString("aalabweight"));
        // Back at the list, the new bill shows with the batch's others, unfiltered; once audited it opens for viewing.
        back(form, list);
        settle(() -> bills.adapter.getData().size() == 3);
        JsScreens.awaitAnswers(bills);
        assertEquals("", bills.earCardInput.getText().toString());
        assertEquals(3, bills.adapter.getData().size());
        // Reopened, it offers its writer 作废.
        tapRow(bills, ViewIds2.recycleview, "NY250002");
        ModifyWeaningActivity reopened = (ModifyWeaningActivity) next(bills);
        settle(() -> reopened.weaningDetail != null);
        JsScreens.awaitAnswers(reopened);
        assertTrue(reopened.voidButton.isShown());
        bill.put("verifyStatus", "1");
        bills.findViewById(ViewIds2.btn_screen).performClick();
        settle(() -> bills.adapter.getData().size() == 3);
        tapRow(bills, ViewIds2.recycleview, "NY250002");
        Activity view = next(bills);
        assertEquals(WenningDetailActivity.class, view.getClass());
        settle(() -> texts(view).contains("210kg"));
        assertTrue(texts(view).toString(), texts(view).contains("11头"));
    }

    @Test
    public void aWeaningBillOpensWithItsPigletsWeightsAndIsVoided() throws Exception {
        twoWeaningBills();
        WeaningEarCardActivity bills = (WeaningEarCardActivity) next(weaningBatches());
        settle(() -> rows(bills, ViewIds2.recycleview) == 2);
        tapRow(bills, ViewIds2.recycleview, "NY250003");
        ModifyWeaningActivity bill = (ModifyWeaningActivity) next(bills);
        settle(() -> bill.weaningDetail != null);
        assertEquals("5.55", bill.weanedAvgWeightEdit.getText().toString());
        assertEquals("66.6", bill.weanedTotalWeightText.getText().toString());
        assertEquals("12", bill.weanedCountEdit.getText().toString());
        bill.voidButton.performClick();
        confirm();
        settle(bill::isFinishing);
        assertEquals("该单据已作废", JsScreens.toast());
        assertEquals(1, server.store.list("weaning").size());
        assertEquals("WB1", server.store.list("weaning").get(0).getString("aablactno"));
    }

    @Test
    public void voidIsOfferedOnlyOnTheUsersOwnBillOrToTheFarmsHeads() throws Exception {
        server.store.list("hrUser").get(0).put("postName", "技术员");
        // A technician's mating pens: another user's bill, the technician's own, and a sow with none.
        Activity pens = matingPens("100200399", "100200300", null);
        InputMatingActivity[] forms = new InputMatingActivity[3];
        for (int pen = 0; pen < forms.length; pen++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            row(pens, ViewIds2.recycleview1, pen).performClick();
            forms[pen] = (InputMatingActivity) next(pens);
        }
        settle(() -> forms[0].infoEcho != null && forms[1].infoEcho != null);
        JsScreens.awaitAnswers(forms);
        assertFalse(forms[0].invalidText.isShown());
        assertTrue(forms[1].invalidText.isShown());
        assertFalse(forms[2].invalidText.isShown());
        // The same technician's weaning bills: another user's, then the technician's own.
        twoWeaningBills();
        WeaningEarCardActivity bills = (WeaningEarCardActivity) next(weaningBatches());
        settle(() -> rows(bills, ViewIds2.recycleview) == 2);
        ModifyWeaningActivity[] opened = new ModifyWeaningActivity[2];
        for (int sow = 0; sow < opened.length; sow++) {
            tapRow(bills, ViewIds2.recycleview, sow == 0 ? "NY250001" : "NY250003");
            opened[sow] = (ModifyWeaningActivity) next(bills);
        }
        settle(() -> opened[0].weaningDetail != null && opened[1].weaningDetail != null);
        JsScreens.awaitAnswers(opened);
        assertFalse(opened[0].voidButton.isShown());
        assertTrue(opened[1].voidButton.isShown());
    }

    @Test
    public void locationListsTheFieldsUnitsAndOpensAUnitsPens() throws Exception {
        server.store.add("unit", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'3',fpigName:'母猪',fpigTypeName:'孕母'}"));
        server.store.add("unit", new JSONObject("{feedingField:'12',froomType:'配怀舍',funit:'9',fpigName:'母猪',fpigTypeName:'孕母'}"));
        for (String pen : new String[]{"1", "2"}) {
            server.store.add("sty", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'3',fnumOfRows:'1'}")
                    .put("fstyNO", "P" + pen).put("fstyNum", pen));
        }
        server.store.add("pig", new JSONObject("{earCardID:'NY240001',boarId:'S9',fieldId:'11',fsegmentID:'13909'}"));
        server.store.add("location", new JSONObject("{earCard:'NY240001',feedingField:'11',froomType:'配怀舍',funit:'3',fstyNO:'P1'}"));
        Activity list = page("locationModule");
        settle(() -> rows(list, ViewIds2.recyclerView_new_pinpoint) == 1);
        assertTrue(texts(list).toString(), texts(list).toString().contains("3"));
        row(list, ViewIds2.recyclerView_new_pinpoint, 0).performClick();
        Activity pens = next(list);
        assertEquals("2", ((TextView) pens.findViewById(ViewIds2.total)).getText().toString());
        assertEquals("1", ((TextView) pens.findViewById(ViewIds2.bind)).getText().toString());
        assertEquals("1", ((TextView) pens.findViewById(ViewIds2.unBind)).getText().toString());
    }

    @Test
    public void aPigLookedUpByItsEarCardOpensItsUnit() throws Exception {
        PinpointNewMainActivity list = unitOfTwoSows();
        list.toolBar.getRightTextView().performClick();
        View search = list.searchMainPop.getContentView();
        ((EditText) search.findViewById(ViewIds.et_input_content)).setText("NY240002");
        // Start hands on the pig's unit once the lookup has found it.
        settle(() -> {
            ClickUtils.lastClickTime = 0;
            search.findViewById(ViewIds.btn_start).performClick();
            return Shadows.shadowOf(list).peekNextStartedActivity() != null;
        });
        Intent unit = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PinpointNewUnitDetailActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals("NY240002", unit.getStringExtra("searchEarCard"));
        assertEquals("3", ((PinpointListDataBean.RecordsDTO) unit.getParcelableExtra("recordsDTO")).getFunit());
    }

    @Test
    public void aPregnantSowFoundAtANursingPenIsTransferredIntoTheNursingBatch() throws Exception {
        PigTurnGroupPop turn = transferOfASow();
        assertEquals("200", turn.weightEdit.getText().toString());
        turn.qualityFactorEdit.setText("0.8");
        start(turn);
        settle(() -> server.store.list("location").size() == 1 && !turn.isShowing());
        JSONObject change = server.store.list("batchChange").get(0);
        assertEquals("C", change.getString("fbcs"));
        assertEquals("0.8", change.getString("factor"));
        assertEquals("200", change.getString("weight"));
        assertEquals("B2026401", server.store.list("pig").get(0).getString("fbatchNo"));
        assertEquals("F51", server.store.list("location").get(0).getString("fstyNO"));
    }

    @Test
    public void aBoarsStartTestIsEnteredForTheEarTagFoundAndListed() throws Exception {
        userOfRegion("种猪线测定员");
        server.store.add("boarBase", new JSONObject("{boarId:'G9',earCard:'NY270001',sex:'公',breedName:'长白',fieldId:'11',fieldName:'一场',regionCode:'11'}"));
        BoarsMeasureListActivity list = (BoarsMeasureListActivity) page("boarEvaluateModule");
        pickField(list, ViewIds2.areaName);
        settle(() -> texts(list).toString().contains("一场"));
        list.findViewById(ViewIds2.tv_add).performClick();
        MeasureSearchPop search = list.measureSearchPop;
        search.inputEditText.setText("NY270001");
        settle(() -> search.resultAdapter.getSelectedItem() != null);
        search.startButton.performClick();
        InMeasureActivity form = (InMeasureActivity) next(list);
        assertEquals("NY270001", form.earCardText.getText().toString());
        form.dateText.setText(days(0));
        // A start weight over 70 is refused; one within 10~70 may be saved.
        form.weightEdit.setText("75");
        assertEquals("输入的数据有误，请重新输入", JsScreens.toast());
        assertFalse(form.saveButton.isEnabled());
        form.weightEdit.setText("45.5");
        assertTrue(form.saveButton.isEnabled());
        form.saveButton.performClick();
        settle(form::isFinishing);
        JSONObject test = server.store.list("boarEval").get(0);
        assertEquals("45.5", test.getString("inEvalWeight"));
        Shadows.shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        settle(() -> texts(list).contains("NY270001"));
    }

    @Test
    public void aBoarsEndTestTakesTheBackFatTheScanBringsBack() throws Exception {
        userOfRegion("种猪线测定员");
        server.store.add("boarBase", new JSONObject("{boarId:'G9',earCard:'NY270001',sex:'公',breedName:'长白',fieldId:'11',fieldName:'一场',regionCode:'11'}"));
        server.store.add("boarEval", new JSONObject("{boarId:'G9',earCard:'NY270001',fieldId:'11',inEvalDate:'2026-10-01',inEvalWeight:'30'}"));
        BoarsMeasureListActivity list = (BoarsMeasureListActivity) page("boarEvaluateModule");
        pickField(list, ViewIds2.areaName);
        list.findViewById(ViewIds2.tv_add).performClick();
        MeasureSearchPop search = list.measureSearchPop;
        search.inputEditText.setText("NY270001");
        settle(() -> search.resultAdapter.getSelectedItem() != null);
        search.endButton.performClick();
        EndMeasureActivity form = (EndMeasureActivity) next(list);
        form.fat1Button.performClick();
        Intent scan = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(BScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen (another part's) answers P1's back fat.
        Shadows.shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("type", "P1").putExtra("backFat", "12.5"));
        assertEquals("12.5", form.gbft1Edit.getText().toString());
        assertFalse(form.gbft1Edit.isEnabled());
        assertEquals("查看图片", form.fat1Button.getText().toString());
    }

    /** A boar picked for its end test turns the list behind to the end tests, which hold none yet. */
    @Test
    public void theBoarListTurnsToTheTabOfTheTestPicked() throws Exception {
        userOfRegion("种猪线测定员");
        server.store.add("boarBase", new JSONObject("{boarId:'G9',earCard:'NY270001',sex:'公',fieldId:'11',regionCode:'11'}"));
        server.store.add("boarEval", new JSONObject("{boarId:'G9',earCard:'NY270001',fieldId:'11'}").put("inEvalDate", days(-10)));
        BoarsMeasureListActivity list = (BoarsMeasureListActivity) page("boarEvaluateModule");
        pickField(list, ViewIds2.areaName);
        settle(() -> list.measureAdapter.getData().size() == 1);
        list.findViewById(ViewIds2.tv_add).performClick();
        list.measureSearchPop.inputEditText.setText("NY270001");
        settle(() -> list.measureSearchPop.resultAdapter.getSelectedItem() != null);
        list.measureSearchPop.endButton.performClick();
        next(list);
        settle(() -> list.measureAdapter.getData().isEmpty());
    }

    @Test
    public void aFarrowingBillIsEnteredAtTheSowsPen() throws Exception {
        batch("B2026102", "13910", "产房批次二", 0).put("unitArray", new org.json.JSONArray().put("1"));
        server.store.add("sty", new JSONObject("{fstyNO:'F1',feedingField:'11',froomType:'配怀舍',funit:'1',fnumOfRows:'1',fstyNum:'1'}"));
        server.store.add("pig", new JSONObject("{earCardID:'NY280001',boarId:'S8',fbatchNo:'B2026002',fieldId:'11',fsegmentID:'13910'}"));
        server.store.add("location", new JSONObject("{earCard:'NY280001',feedingField:'11',froomType:'配怀舍',funit:'1',fstyNO:'F1'}"));
        server.store.add("staff", new JSONObject("{fitemid:7,fitemname:'接产员乙',fullName:'接产员乙',ptype:'midwife',FullTimeDeliver:1}"));
        Activity list = page("childBirthModule");
        settle(() -> rows(list, ViewIds2.gestation_recycleview) == 1);
        row(list, ViewIds2.gestation_recycleview, 0).performClick();
        Activity pens = next(list);
        settle(() -> rows(pens, ViewIds2.recycleview1) == 1);
        row(pens, ViewIds2.recycleview1, 0).performClick();
        ChildBirthInputActivity form = (ChildBirthInputActivity) next(pens);
        form.findViewById(ViewIds.piv_midwife).performClick();
        settle(() -> form.pickerUtils.okButton != null && form.pickerUtils.okButton.isShown());
        form.pickerUtils.okButton.performClick();
        assertTrue(form.fullTime);
        EditText[] counts = {form.nestNoEdit, form.healthChildEdit, form.mummyChildEdit, form.weakChildEdit, form.weightEdit,
                form.deformityChildEdit, form.blackDieEdit, form.whiteDieEdit, form.regulateEdit, form.boarMarkCountEdit,
                form.sowMarkCountEdit, form.papillaEdit};
        String[] typed = {"5", "12", "0", "1", "1.4", "0", "1", "0", "0", "6", "5", "14"};
        for (int i = 0; i < counts.length; i++) {
            counts[i].setText(typed[i]);
        }
        form.findViewById(ViewIds.pigOfFlower_no).performClick();
        // Over 50 marked boars or gilts, or over 20 teats, are refused.
        String[][] refused = {{"51", "5", "14", "种猪公猪标记头数最大为50"}, {"6", "51", "14", "种猪母猪标记头数最大为50"},
                {"6", "5", "21", "请输入有效乳头数不能大于20"}, {"6", "5", "14", null}};
        for (String[] bill : refused) {
            form.boarMarkCountEdit.setText(bill[0]);
            form.sowMarkCountEdit.setText(bill[1]);
            form.papillaEdit.setText(bill[2]);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            form.findViewById(ViewIds.saveExit).performClick();
            if (bill[3] != null) {
                assertEquals(bill[3], JsScreens.toast());
            }
        }
        settle(form::isFinishing);
        JSONObject bill = server.store.list("childBirth").get(0);
        assertEquals("NY280001", bill.getString("earcard"));
        assertEquals("接产员乙", bill.getString("deliverName"));
        assertEquals("12", bill.getString("healthchild"));
        assertEquals("14", bill.getString("validTeat"));
    }

    @Test
    public void aUnitsColumnListFiltersItsPigsAndIsClearedAfterConfirming() throws Exception {
        PinpointUnitColListActivity unit = columnList();
        settle(() -> rows(unit, ViewIds2.recyclerView) == 2);
        unit.searchEdit.setText("NY240002");
        settle(() -> rows(unit, ViewIds2.recyclerView) == 1);
        assertTrue(texts(unit).toString(), texts(unit).contains("NY240002"));
        menu(unit, "单元清空");
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the cleared unit's answer closes the list (and must not reach the next test)
        settle(() -> server.store.list("location").isEmpty() && unit.isFinishing());
    }

    @Test
    public void aLostEarTagReadInTheUnitIsCheckedOff() throws Exception {
        readerInRange("RFID_UART");
        PinpointNewMainActivity list = unitOfTwoSows();
        row(list, ViewIds2.recyclerView_new_pinpoint, 0).performClick();
        PinpointNewUnitDetailActivity pens = (PinpointNewUnitDetailActivity) next(list);
        // the pen map's operations: search
        pens.toolBar.getRightTextView().performClick();
        ((OperationPop) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).btn_search.performClick();
        PinpointSearchActivity search = (PinpointSearchActivity) next(pens);
        settle(() -> rows(search, ViewIds2.recyclerView) == 2);
        search.findViewById(ViewIds2.ed_search).performClick();
        ix0.m().read("982000000000242");
        settle(() -> "1".equals(search.useCountView.getText().toString()));
        assertEquals("1", search.unuseCountView.getText().toString());
        assertEquals(1, rows(search, ViewIds2.recyclerView));
    }

    @Test
    public void pigsReadInAUnitAreDrivenOut() throws Exception {
        PinpointOutOfPigActivity out = aPigReadForDrivingOut();
        out.outPigButton.performClick();
        settle(() -> server.store.list("location").size() == 1);
        assertEquals("NY240001", server.store.list("location").get(0).getString("earCard"));
    }

    @Test
    public void aPigReadForDrivingOutIsTakenOffTheListByItsDeleteIcon() throws Exception {
        PinpointOutOfPigActivity out = aPigReadForDrivingOut();
        row(out, ViewIds2.recycler_view, 0).findViewById(ViewIds2.right).performClick();
        assertTrue(out.adapter.getData().isEmpty());
    }

    /** The unit's driving-out screen with the reader's tag of NY240001 read into its list. */
    private PinpointOutOfPigActivity aPigReadForDrivingOut() throws Exception {
        readerInRange("RFID_UART");
        PinpointUnitColListActivity unit = columnList();
        settle(() -> rows(unit, ViewIds2.recyclerView) == 2);
        menu(unit, "赶出猪只");
        PinpointOutOfPigActivity out = (PinpointOutOfPigActivity) next(unit);
        settle(() -> out.units != null);
        out.searchButton.performClick();
        ix0.m().read("982000000000242");
        settle(() -> out.adapter.getData().size() == 1);
        return out;
    }

    @Test
    public void aPigsDetailShowsTheRowsOfItsStage() throws Exception {
        server.store.add("staff", new JSONObject("{fitemid:'M1',fitemname:'配种员丙',fullName:'配种员丙',ptype:'3'}"));
        server.store.add("dict", new JSONObject("{type:'matefat',fitemid:'F3',fitemname:'适中'}"));
        server.store.add("mateBill", new JSONObject("{earcard:'NY240001',matepeople:'M1',fatness:'F3'}"));
        // NY240001's last litter as the farrowing form saved it; NY240002 farrowed and weaned, now empty (空怀).
        server.store.add("childBirth", new JSONObject("{earcard:'NY240001',childcount:'12',healthchild:'11',weakchild:'1',birthnestweight:'18'}"));
        server.store.add("childBirth", new JSONObject("{earcard:'NY240002',childcount:'10',healthchild:'9',weakchild:'1',whitedie:'0',deformitychild:'0'}"));
        server.store.add("weaning", new JSONObject("{earcard:'NY240002',ablactationcount:'9',aalabweight:'58.5',aablactionweight:'205'}")
                .put("aablactdate", days(-5) + " 08:00"));
        PinpointUnitColListActivity unit = columnList();
        server.store.list("pig").get(0).put("currentFetus", 2);
        server.store.list("pig").get(1).put("currentFetus", 3).put("fsegmentID", "21254");
        settle(() -> rows(unit, ViewIds2.recyclerView) == 2);
        row(unit, ViewIds2.recyclerView, 0).performClick();
        Activity detail = next(unit);
        settle(() -> texts(detail).contains("配种批次一"));
        assertEquals(View.VISIBLE, detail.findViewById(ViewIds2.tv_due_title).getVisibility());
        assertEquals(View.GONE, detail.findViewById(ViewIds2.tv_avgweight_title).getVisibility());
        // its mating bill's mater and body condition by name, its parity and its last litter
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("配种员丙", "适中", "2", "11", "18.0")));
        // On the unit's pen map each sow's detail pops up with the rows of her stage.
        for (String pen : new String[]{"1", "2"}) {
            server.store.add("sty", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'3',fnumOfRows:'1'}")
                    .put("fstyNO", "P" + pen).put("fstyNum", pen));
            server.store.list("location").get(Integer.parseInt(pen) - 1).put("fstyNO", "P" + pen);
        }
        Activity list = page("locationModule");
        settle(() -> rows(list, ViewIds2.recyclerView_new_pinpoint) == 1);
        row(list, ViewIds2.recyclerView_new_pinpoint, 0).performClick();
        Activity pens = next(list);
        settle(() -> rows(pens, ViewIds2.recycleview1) == 2);
        String[][] shown = {{"孕母段", "2", "1.50"}, {"空怀", "3", "10"}};
        for (int pen = 0; pen < shown.length; pen++) {
            Dialog before = ShadowDialog.getLatestDialog();
            row(pens, ViewIds2.recycleview1, pen).performClick();
            settle(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(ViewIds2.tv_taici) != null);
            View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            TextView litter = popup.findViewById(pen == 0 ? ViewIds2.tv_weight : ViewIds2.tv7_7);
            assertEquals(List.of(shown[pen]), List.of(((TextView) popup.findViewById(ViewIds2.tv_title)).getText().toString(),
                    ((TextView) popup.findViewById(ViewIds2.tv_taici)).getText().toString(), litter.getText().toString()));
        }
        JsScreens.awaitAnswers(list, pens);
        // the weaned sow's weaning: piglets' average weight and the days since
        assertTrue(Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("6.50", "5")));
    }

    // ---- the gates the jobs rest on ----

    @Test
    public void theFourJobNumbersSeeEveryTileOtherPostsTheirOwn() throws Exception {
        server.store.add("hrUser", new JSONObject("{jobNo:'210204033',postName:'会计'}"));
        server.store.add("hrUser", new JSONObject("{jobNo:'100200301',postName:'测定员'}"));
        EarTagMainActivity all = home("210204033");
        settle(() -> all.boarLayout.getVisibility() == View.VISIBLE);
        for (View tile : new View[]{all.matingLayout, all.gestationLayout, all.childbirthLayout, all.weaningLayout,
                all.inputLayout, all.pinpointLayout}) {
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        EarTagMainActivity measurer = home("100200301");
        settle(() -> measurer.boarLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, measurer.inputLayout.getVisibility());
        assertEquals(View.GONE, measurer.matingLayout.getVisibility());
        assertEquals(View.GONE, measurer.weaningLayout.getVisibility());
        server.store.add("hrUser", new JSONObject("{jobNo:'100200302'}"));
        EarTagMainActivity noPost = home("100200302");
        settle(() -> noPost.loadingCount <= 0);
        assertEquals(View.GONE, noPost.childbirthLayout.getVisibility());
    }

    @Test
    public void aWeaningBillKeepsItsWeightsAndCountsInRangeAndIsNotDatedOver48HoursBack() throws Exception {
        WeaningInputActivity input = weaningInput(new HRUserInfor());
        input.mSearchBean = new WeaningEarCardSearchBean("S1", "MB1", "13910", "3", "NY250001", days(-21) + " 00:00:00", "CB1");
        String[][] refused = {
                {"140", "10", "6", "母重体重必须大于或等于150"},
                {"410", "10", "6", "母重体重必须小于或等于400"},
                {"200", "16", "6", "断奶仔数量请输入0-15之间的整数"},
                {"200", "10", "10.5", "断奶均重必须小于或等于10"}};
        for (String[] bill : refused) {
            input.sowWeightInput.setText(bill[0]);
            input.pigletCountInput.setText(bill[1]);
            input.avgWeightInput.setText(bill[2]);
            save(input);
            assertEquals(bill[3], JsScreens.toast());
        }
        input.avgWeightInput.setText("6");
        input.weaningDateItem.setRight(days(-3) + " 08:00");
        save(input);
        assertEquals("断奶时间不能早于当前时间48小时", JsScreens.toast());
        assertTrue(server.store.list("weaning").isEmpty());
    }

    @Test
    public void aSowThatHasNotFarrowedWithin40DaysIsNotWeaned() throws Exception {
        server.store.add("pig", new JSONObject("{earCardID:'NY250002',boarId:'S2',fbatchNo:'B2026101',fieldId:'11',fsegmentID:'13910'}"));
        server.store.add("childBirth", new JSONObject().put("earcard", "NY250002").put("mateno", "MB2")
                .put("childbirthno", "CB2").put("birthdate", days(-45) + " 00:00:00"));
        WeaningInputActivity input = weaningInput(new HRUserInfor());
        input.earNumItem.performClick();
        input.earCardPop.inputEditText.setText("NY250002");
        input.earCardPop.finishView.performClick();
        settle(() -> "该猪只近40天内没有分娩，故无法录入断奶单据".equals(JsScreens.toast()));
        assertEquals(null, input.mSearchBean);
    }

    @Test
    public void viewOnlyPostsSeeWeaningBillsButEnterNone() throws Exception {
        HRUserInfor archivist = new HRUserInfor();
        archivist.setPostName("档案员");
        server.store.add("weaning", new JSONObject("{aablactno:'WB1',earcard:'NY250001',finbatch:'B2026301',foutbatch:'B2026101',verifyStatus:'0',aablactionweight:'200'}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeaningEarCardActivity.class)
                .putExtra("data", weaningBatch()).putExtra("filedID", "11").putExtra("hrUserInfor", archivist);
        WeaningEarCardActivity bills = Robolectric.buildActivity(WeaningEarCardActivity.class, intent).setup().get();
        assertEquals(View.GONE, bills.findViewById(ViewIds2.iv_add).getVisibility());
        settle(() -> rows(bills, ViewIds2.recycleview) == 1);
        row(bills, ViewIds2.recycleview, 0).performClick();
        assertEquals(WenningDetailActivity.class, next(bills).getClass());
        WeaningInputActivity input = weaningInput(archivist);
        assertEquals(View.GONE, input.saveLayout.getVisibility());
        assertFalse(input.sowWeightInput.isEnabled());
    }

    @Test
    public void aTransferTakesWeight60To300AndFactor0To1AndStopsAtAFullBatch() throws Exception {
        PigTurnGroupPop turn = transferOfASow();
        server.store.find("pigBatch", r -> "B2026401".equals(r.optString("batchNo"))).get(0).put("useLimit", 0);
        String[][] refused = {{"0.8", "59", "请输入均重 60~300 "}, {"0", "200", "请输入质量系数 0~1 "}};
        for (String[] transfer : refused) {
            turn.qualityFactorEdit.setText(transfer[0]);
            turn.weightEdit.setText(transfer[1]);
            start(turn);
            assertEquals(transfer[2], JsScreens.toast());
        }
        turn.qualityFactorEdit.setText("1");
        turn.weightEdit.setText("300");
        start(turn);
        settle(() -> JsScreens.toast().contains("[" + turn.numView.getText() + "]批次达到使用上限"));
        assertTrue(server.store.list("batchChange").isEmpty());
    }

    @Test
    public void aScanKeepsADevicesIdOrTheTextBeforeAColonAndRefusesAnyOtherCodeForADevice() {
        String[][] scans = {{"1", "[DeviceID:A307] EthMAC:00-11", "A307"}, {"2", "AB12:xyz", "AB12"}, {"1", "A307", null}};
        for (String[] scan : scans) {
            RemoteView.present(scan[1]);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.solmetix.eartag.ui.qrcode.HmsQRCodeActivity.class)
                    .putExtra("type", Integer.parseInt(scan[0]));
            Activity scanner = Robolectric.buildActivity(com.solmetix.eartag.ui.qrcode.HmsQRCodeActivity.class, intent).setup().get();
            assertTrue(scanner.isFinishing());
            if (scan[2] == null) {
                assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(scanner).getResultCode());
                assertEquals("不符合约定规范的二维码", JsScreens.toast());
            } else {
                assertEquals(scan[2], Shadows.shadowOf(scanner).getResultIntent().getStringExtra("scanResult"));
            }
        }
        RemoteView.present(null);
    }

    // ---- the farm's data and the screens ----

    private JSONObject batch(String batchNo, String segment, String info, int units) throws Exception {
        return server.store.add("pigBatch", new JSONObject().put("batchNo", batchNo).put("fieldId", "11")
                .put("batchInfo", info).put("fsegmentID", segment).put("roomType", "配怀舍")
                .put("unitArray", new org.json.JSONArray().put("1单元")).put("startTime", "2026-12-01 08:00:00"));
    }

    /**
     * The mating batch B2026003's pens in unit 1, a sow at each: the sow at pen n has the bill that
     * writers[n - 1] wrote (a job number), or none for null. Its pens, opened from the mating list.
     */
    private Activity matingPens(String... writers) throws Exception {
        batch("B2026003", "13909", "配种批次三", 0).put("unitArray", new org.json.JSONArray().put("1"));
        for (int pen = 1; pen <= writers.length; pen++) {
            server.store.add("sty", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'1',fnumOfRows:'1'}")
                    .put("fstyNO", "P" + pen).put("fstyNum", String.valueOf(pen)));
            server.store.add("pig", new JSONObject("{fbatchNo:'B2026003',fieldId:'11',fsegmentID:'13908'}")
                    .put("earCardID", "NY23000" + pen).put("boarId", "S7" + pen));
            server.store.add("location", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'1'}")
                    .put("earCard", "NY23000" + pen).put("fstyNO", "P" + pen));
            if (writers[pen - 1] != null) {
                // The sow's bill as the mating form saved it.
                server.store.add("mateBill", new JSONObject("{verifyStatus:'0',finbatch:'B2026003',firstmateSemen:'JY2026001',"
                        + "firstmateboar:'G1',matepeople:'M1',mateweight:'150'}").put("writepeople", writers[pen - 1])
                        .put("earcard", "NY23000" + pen).put("mateno", "MB" + pen).put("dateofmate", days(0) + " 08:00"));
            }
        }
        Activity list = page("mateModule");
        settle(() -> rows(list, ViewIds2.mating_recycleview) == 1);
        row(list, ViewIds2.mating_recycleview, 0).performClick();
        Activity pens = next(list);
        settle(() -> rows(pens, ViewIds2.recycleview1) == writers.length);
        return pens;
    }

    /**
     * Two sows of the nursing batch B2026301, each with the weaning bill that the weaning entry
     * saved (the piglets' count and total weight): NY250001's written by another user, NY250003's
     * by the user.
     */
    private void twoWeaningBills() throws Exception {
        batch("B2026301", "13910", "产房批次三", 0);
        for (String[] sow : new String[][]{{"1", "11", "71.5", "100200399"}, {"3", "12", "66.6", "100200300"}}) {
            server.store.add("pig", new JSONObject("{fbatchNo:'B2026101',fieldId:'11',fsegmentID:'13910',currentFetus:3}")
                    .put("earCardID", "NY25000" + sow[0]).put("boarId", "S" + sow[0]));
            server.store.add("weaning", new JSONObject("{finbatch:'B2026301',foutbatch:'B2026101',verifyStatus:'0',"
                    + "aablactionweight:'210',mammaldays:'21',currentfetus:'3',lactationcapacity:'中'}")
                    .put("earcard", "NY25000" + sow[0]).put("aablactno", "WB" + sow[0]).put("boarid", "S" + sow[0])
                    .put("ablactationcount", sow[1]).put("aalabweight", sow[2]).put("writepeople", sow[3])
                    .put("aablactdate", days(0) + " 08:00"));
        }
    }

    /** The weaning list with its one nursing batch tapped. */
    private static Activity weaningBatches() throws Exception {
        Activity list = page("aablactionModule");
        settle(() -> rows(list, ViewIds2.recycleview) == 1);
        row(list, ViewIds2.recycleview, 0).performClick();
        return list;
    }

    /** The screen that the mini-app page's call solmetix.module.receipts opens for a page, through the host. */
    private static Activity page(String page) throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity host = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        JSONObject param = new JSONObject().put("page", page).put("isBackgroundRole", false).put("auth", AUTH)
                .put("newToken", "t-100200300");
        host.callJsApi("solmetix.module.receipts", new JSONObject().put("param", param), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
                throw new AssertionError(code + " " + message);
            }
        });
        Activity screen = Start.awaitScreen(host, 60_000);
        assertNotNull("no screen opened for " + page, screen);
        return screen;
    }

    /** The electronic-records home of the user with this job number. */
    private static EarTagMainActivity home(String jobNo) {
        UserSession.getInstance().setAuth("{\"jobNo\":\"" + jobNo + "\",\"userId\":\"" + jobNo + "\"}");
        return Robolectric.buildActivity(EarTagMainActivity.class).setup().get();
    }

    private static WeaningItemBean weaningBatch() {
        return new WeaningItemBean("B2026301", "11", null, "产房批次三", 10, 0, "2026-12-01 08:00:00", null);
    }

    /** A new weaning bill of the nursing batch, as the batch's bills open it for this user. */
    private static WeaningInputActivity weaningInput(HRUserInfor user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeaningInputActivity.class)
                .putExtra("mBatchNo", "B2026301").putExtra("data", weaningBatch()).putExtra("hrUserInfor", user);
        return Robolectric.buildActivity(WeaningInputActivity.class, intent).setup().get();
    }

    /** A tap on save, a second after the last tap. */
    private static void save(WeaningInputActivity input) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        input.findViewById(ViewIds2.ll_save).performClick();
    }

    /** A user of this post in region R1, whose area selector offers the region's company and its field. */
    private void userOfRegion(String post) throws Exception {
        server.store.list("hrUser").get(0).put("postName", post);
        server.store.add("company", new JSONObject("{areaId:'C1',compName:'南阳公司',regionCode:'R1'}"));
        server.store.add("field", new JSONObject("{fieldId:'11',fieldName:'一场',areaId:'C1'}"));
    }

    /** The field picked in the area selector: the region's company, then its field. */
    private static void pickField(Activity list, int opener) {
        Dialog before = ShadowDialog.getLatestDialog();
        settle(() -> list.findViewById(opener).performClick() && ShadowDialog.getLatestDialog() != before);
        Dialog areas = ShadowDialog.getLatestDialog();
        settle(() -> rows(areas.findViewById(ViewIds2.recycler_view)) == 1);
        ((ViewGroup) areas.findViewById(ViewIds2.recycler_view)).getChildAt(0).performClick();
        settle(() -> Start.texts(areas.getWindow().getDecorView(), new ArrayList<>()).contains("一场"));
        ((ViewGroup) areas.findViewById(ViewIds2.recycler_view)).getChildAt(0).performClick();
    }

    /** A unit of two pregnant sows, in the column list that the location screen opens for a unit bound by pig. */
    private PinpointUnitColListActivity columnList() throws Exception {
        PinpointNewMainActivity list = unitOfTwoSows();
        // No tap reaches it: the list's tap sets bind type "2" (the pen map), a search result opens
        // the pen map, and the bind dialog's column-list row shows for no type a caller passes.
        PinpointListDataBean.RecordsDTO record = (PinpointListDataBean.RecordsDTO) list.adapter.getData().get(0);
        record.setFbindType("1");
        list.openRecord(record);
        return (PinpointUnitColListActivity) next(list);
    }

    /** The location list showing a unit located as a whole, with two pregnant sows. */
    private PinpointNewMainActivity unitOfTwoSows() throws Exception {
        batch("B2026001", "13909", "配种批次一", 0);
        server.store.add("unit", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'3',fpigName:'母猪',fpigTypeName:'孕母'}"));
        for (String pig : new String[]{"1", "2"}) {
            server.store.add("pig", new JSONObject("{boarId:'S4',fbatchNo:'B2026001',fieldId:'11',fsegmentID:'13909'}")
                    .put("earCardID", "NY24000" + pig).put("boarId", "S4" + pig));
            server.store.add("location", new JSONObject("{feedingField:'11',froomType:'配怀舍',funit:'3'}").put("earCard", "NY24000" + pig));
            server.store.add("earBind", new JSONObject("{batchNo:'B2026001'}").put("earCardId", "NY24000" + pig)
                    .put("felectronicEarMarkings", "98200000000024" + pig));
        }
        PinpointNewMainActivity list = (PinpointNewMainActivity) page("locationModule");
        settle(() -> rows(list, ViewIds2.recyclerView_new_pinpoint) == 1);
        return list;
    }

    /**
     * A sow of the mating batch, mated 100 days ago, found by her ear card at the empty pen of a
     * nursing unit's pen map: the up-pig popup hands her on to the transfer, whose nursing batch
     * (the one of her unit) and body condition "正常" are picked.
     */
    private PigTurnGroupPop transferOfASow() throws Exception {
        batch("B2026001", "13909", "配种批次一", 0);
        batch("B2026401", "13910", "产房批次四", 0).put("funit", "5").put("fsegmentname", "哺乳段");
        server.store.add("unit", new JSONObject("{feedingField:'11',froomType:'哺乳舍',funit:'5',fpigName:'母猪',fpigTypeName:'乳母'}"));
        server.store.add("sty", new JSONObject("{fstyNO:'F51',feedingField:'11',froomType:'哺乳舍',funit:'5',fnumOfRows:'1',fstyNum:'1'}"));
        server.store.add("pig", new JSONObject("{earCardID:'NY290001',boarId:'S29',fbatchNo:'B2026001',fieldId:'11',fsegmentID:'13909',currentFetus:'2'}"));
        server.store.add("mateBill", new JSONObject().put("earcard", "NY290001").put("dateofmate", days(-100) + " 08:00:00"));
        Activity list = page("locationModule");
        settle(() -> rows(list, ViewIds2.recyclerView_new_pinpoint) == 1);
        row(list, ViewIds2.recyclerView_new_pinpoint, 0).performClick();
        PinpointNewUnitDetailActivity pens = (PinpointNewUnitDetailActivity) next(list);
        settle(() -> rows(pens, ViewIds2.recycleview1) == 1);
        row(pens, ViewIds2.recycleview1, 0).performClick();
        UpPigNewPop upPig = pens.upPigPop;
        upPig.earCardInput.setText("NY290001");
        settle(() -> upPig.adapter.getSelectedPosition() == 0 && "NY290001".equals(upPig.earCardInput.getText().toString()));
        upPig.startButton.performClick();
        settle(() -> pens.pigTurnGroupPop != null && pens.pigTurnGroupPop.isShowing());
        PigTurnGroupPop turn = pens.pigTurnGroupPop;
        turn.getContentView().findViewById(ViewIds2.rl_beath).performClick();
        settle(() -> turn.numView.getText().toString().contains("哺乳段"));
        turn.getContentView().findViewById(ViewIds2.rl_fat_info).performClick();
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正常"));
        assertEquals("正常", turn.fatInfoView.getText().toString());
        return turn;
    }

    /** The entry at this position of the menu that this item of the mating form opens, taken. */
    private static void choose(Activity form, int item, int position) {
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.findViewById(item).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(ViewIds2.tv_finish) != null
                && rows(ShadowDialog.getLatestDialog().findViewById(ViewIds2.dialog_recycleview)) > position);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(ViewIds2.dialog_recycleview)).getChildAt(position).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds2.tv_finish).performClick();
    }

    /** The confirm dialog on screen, answered yes. */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A tap on the transfer's start, a second after the last tap. */
    private static void start(PigTurnGroupPop turn) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        turn.startButton.performClick();
    }

    /** The column list's operation menu, and the item of this name tapped. */
    private static void menu(PinpointUnitColListActivity unit, String item) {
        unit.toolBar.getRightTextView().performClick();
        settle(() -> rows(unit.operaMenuPop.recyclerView) == 4);
        for (int i = 0; i < 4; i++) {
            View row = unit.operaMenuPop.recyclerView.getChildAt(i);
            if (Start.texts(row, new ArrayList<>()).contains(item)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** An ear-tag reader of this name, switched on within range; GPS and Bluetooth are on. */
    private static void readerInRange(String name) {
        EartagBleManager.getInstance();
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ix0.m().h();
        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).setName(name);
        ix0.m().inRange("00:11:22:33:44:55");
    }

    /** The screen that this one starts next, opened with its intent. */
    static Activity next(Activity from) throws Exception {
        return opened(from, null).get();
    }

    /**
     * The screen that this one starts next, opened with its intent; over the screen of below (if
     * given) as a phone opens it: below pauses, the new screen comes up, below stops.
     */
    static ActivityController<? extends Activity> opened(Activity from, ActivityController<? extends Activity> below) throws Exception {
        settle(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        if (below != null) {
            below.stop();
        }
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The finished top screen goes as a phone closes it, and the screen below comes back. */
    static void back(ActivityController<? extends Activity> top, ActivityController<? extends Activity> below) {
        top.pause();
        below.restart().resume();
        top.stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    static String days(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(offset)));
    }

    static int rows(Activity screen, int list) {
        return rows(screen.findViewById(list));
    }

    static int rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        return recycler.getAdapter() == null ? -1 : recycler.getChildCount();
    }

    static View row(Activity screen, int list, int position) {
        return ((ViewGroup) screen.findViewById(list)).getChildAt(position);
    }

    /** Taps the row of this list that shows this text, scrolled into view. */
    static void tapRow(Activity screen, int list, String text) {
        RecyclerView recycler = screen.findViewById(list);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            if (Start.texts(row, new ArrayList<>()).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view within root that shows this text. */
    static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static List<String> texts(Activity screen) {
        return Start.texts(screen.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Runs the main thread, its clock going on, until the server's answers show. */
    static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the screen did not settle " + JsScreens.toast());
    }
}
