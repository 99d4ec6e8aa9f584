/*
 * Shows one mating unit's pens as four rows of cards, lets the user switch units from a picker,
 * find an ear card by search or BLE scan, and open mating entry for a pen. Loading goes through
 * MatingUnitDetailPresenter, which calls back getUnitData and getUnitDetail on this activity.
 * getUnitData fills the picker's unit names and requests detail for the first unit. getUnitDetail
 * splits pens into the four row lists, refreshes counts, adapters and search candidates, and
 * scrolls to a selected ear card. Each unit label is room type plus unit number plus a suffix, and
 * every later detail request parses the room type and number back out of that label.
 */
package com.solmetix.eartag.ui.mating.matingunitdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.MatingUnitDetailAdapter;
import com.solmetix.eartag.ui.mating.InputMating.InputMatingActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.searchpop.EartagSearchLocalPop;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.MatingUnitDetailBean;
import com.solmetix.entity.MatingUnitDetailNewBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DimenIds;
import unnamed.ClickUtils;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.PickerHeader;
import unnamed.ViewIds2;

public class MatingUnitDetailActivity extends BaseActivity implements MatingUnitDetailContract.View, View.OnClickListener {
    /**
     * Current unit label. Its text is the source for the room type and unit number of every later
     * detail request, and an empty or short text on resume means no unit is loaded yet.
     */
    private TextView unitNameView;
    private NestedScrollView scrollView;
    private TextView totalView;
    private TextView bindView;
    private TextView unBindView;
    /**
     * Only shown in the header; batchNo feeds the unit-list request, and filedId goes with every
     * detail request and to InputMatingActivity.
     */
    private String fieldName;
    private String batchNo;
    private String filedId;
    private HRUserInfor hrUserInfor;
    private MatingUnitDetailPresenter presenter;
    private MatingUnitDetailAdapter rowOneAdapter;
    private MatingUnitDetailAdapter rowTwoAdapter;
    private MatingUnitDetailAdapter rowThreeAdapter;
    private MatingUnitDetailAdapter rowFourAdapter;
    private OptionPickerUtils pickerUtils;
    /**
     * Picker options, filled from getUnitData with labels in the same format as unitNameView; the
     * picker opens only once this is non-empty.
     */
    private final List<String> unitNames = new ArrayList<>();
    /**
     * Last successful detail response, passed whole to InputMatingActivity.
     */
    private MatingUnitDetailNewBean detailBean;
    /**
     * Created anew on each search click; BLE status and messages are forwarded only while it is
     * showing.
     */
    private EartagSearchLocalPop searchPop;
    /**
     * Ear card picked in the search popup. It is reset to empty when the unit changes, and while
     * non-empty getUnitDetail highlights it and scrolls to its pen.
     */
    private String selectedEarCard;
    /**
     * These lists are cleared and refilled on each detail response, and the same instances are
     * handed to the row adapters through setNewData.
     */
    private final List<MatingUnitDetailNewBean.StyUnitDetailsDTO> rowOneDetails = new ArrayList<>();
    private final List<MatingUnitDetailNewBean.StyUnitDetailsDTO> rowTwoDetails = new ArrayList<>();
    private final List<MatingUnitDetailNewBean.StyUnitDetailsDTO> rowThreeDetails = new ArrayList<>();
    private final List<MatingUnitDetailNewBean.StyUnitDetailsDTO> rowFourDetails = new ArrayList<>();
    /**
     * Search candidates, rebuilt from the row lists after every detail response.
     */
    private final List<SearchEartagListBean> searchEartagList = new ArrayList<>();
    /**
     * A single reused record; its unit is overwritten with the shown unit number before each
     * search.
     */
    private final PinpointListDataBean.RecordsDTO pinpointRecord = new PinpointListDataBean.RecordsDTO();

    private void smoothScrollTo(int y) {
        scrollView.smoothScrollTo(0,y);
    }
    @Override
    public MatingUnitDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_mating_unit_detail;
    }

    @Override
    public void initView2() {
        presenter = new MatingUnitDetailPresenter();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Picking a unit label reloads that unit's detail. The callback relies on the label format
        // built in getUnitData.
        pickerUtils = new OptionPickerUtils(this, "请选择");
        pickerUtils.setPickerCallback(new OptionPickerUtils.PickerCallback() {
            @Override
            public void onStringClick(String text, int position) {
                // Only a different unit triggers a reload and clears the highlight in all four
                // adapters; picking the same unit again just rewrites the label.
                if (!unitNameView.getText().toString().equals(text)) {
                    Pattern pattern = Pattern.compile("\\d+"); // \d+ 表示一个或多个数字
                    Matcher matcher = pattern.matcher(text);
                    matcher.find();
                    // The room type is the first three characters and the unit is the first digit
                    // run. For example, a label ABC12单元 yields ABC and 12.
                    presenter.getUnitDetail(filedId, text.substring(0, 3), matcher.group());
                    selectedEarCard = "";
                    rowFourAdapter.setSelectedEarCard(selectedEarCard);
                    rowThreeAdapter.setSelectedEarCard(selectedEarCard);
                    rowTwoAdapter.setSelectedEarCard(selectedEarCard);
                    rowOneAdapter.setSelectedEarCard(selectedEarCard);
                }
                unitNameView.setText(text);
            }

            @Override
            public void onHeaderClick(PickerHeader tv, int position) {

            }
        });
        // Both subscriptions are tied to this activity's lifecycle, and both handlers do nothing
        // unless the search popup is showing.
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, this::updateBleStatus);
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::updateBleMessage);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Runs before the views exist, so only intent extras are read here; if there is no intent,
        // all four values stay null.
        Intent numberIntent = getIntent();
        if (numberIntent != null) {
            fieldName = numberIntent.getStringExtra("mFildName");
            batchNo = numberIntent.getStringExtra("mBatchNo");
            filedId = numberIntent.getStringExtra("filedID");
            hrUserInfor = numberIntent.getParcelableExtra("hrUserInfor");
        }
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {
        toolBar.setmTitle("单元详情");
        TextView fieldNameText = findViewById(ViewIds2.tv_feild_name);
        fieldNameText.setText(fieldName);
        RelativeLayout rlUnit = findViewById(ViewIds2.rl_unit);
        rlUnit.setOnClickListener(this);
        unitNameView = findViewById(ViewIds2.tv_unit_name);
        totalView = findViewById(ViewIds2.total);
        bindView = findViewById(ViewIds2.bind);
        unBindView = findViewById(ViewIds2.unBind);
        TextView searchView = findViewById(ViewIds2.tv_search);
        searchView.setOnClickListener(this);
        scrollView = findViewById(ViewIds2.nestedScrollView);
        RecyclerView rowFourRecyclerView = findViewById(ViewIds2.recycleview4);
        RecyclerView rowThreeRecyclerView = findViewById(ViewIds2.recycleview3);
        RecyclerView rowTwoRecyclerView = findViewById(ViewIds2.recycleview2);
        RecyclerView rowOneRecyclerView = findViewById(ViewIds2.recycleview1);
        // Each row gets its own adapter over the same item layout, starting without data until
        // getUnitDetail supplies its list.
        rowFourAdapter = new MatingUnitDetailAdapter(LayoutIds.eartag_mate_unit_item_layout, null);
        rowThreeAdapter = new MatingUnitDetailAdapter(LayoutIds.eartag_mate_unit_item_layout, null);
        rowTwoAdapter = new MatingUnitDetailAdapter(LayoutIds.eartag_mate_unit_item_layout, null);
        rowOneAdapter = new MatingUnitDetailAdapter(LayoutIds.eartag_mate_unit_item_layout, null);
        rowFourRecyclerView.setAdapter(rowFourAdapter);
        rowThreeRecyclerView.setAdapter(rowThreeAdapter);
        rowTwoRecyclerView.setAdapter(rowTwoAdapter);
        rowOneRecyclerView.setAdapter(rowOneAdapter);
        // Each row's taps route to openInputMating with the tapped pen.
        rowFourAdapter.setOnItemClickListener(this::onRowFourItemClick);
        rowThreeAdapter.setOnItemClickListener(this::onRowThreeItemClick);
        rowTwoAdapter.setOnItemClickListener(this::onRowTwoItemClick);
        rowOneAdapter.setOnItemClickListener(this::onRowOneItemClick);
    }

    /**
     * Reads the tapped item from its own row adapter rather than the adapter argument, then hands
     * it to openInputMating.
     */
    private void onRowFourItemClick(BaseQuickAdapter adapter, View view, int position) {
        openInputMating(rowFourAdapter.getData().get(position));
    }

    private void onRowThreeItemClick(BaseQuickAdapter adapter, View view, int position) {
        openInputMating(rowThreeAdapter.getData().get(position));
    }

    private void onRowTwoItemClick(BaseQuickAdapter adapter, View view, int position) {
        openInputMating(rowTwoAdapter.getData().get(position));
    }

    private void onRowOneItemClick(BaseQuickAdapter adapter, View view, int position) {
        openInputMating(rowOneAdapter.getData().get(position));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated clicks on the same id in quick succession are dropped.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.rl_unit) {
            if (unitNames.size() > 0) {
                // Opens with the first unit preselected.
                pickerUtils.showOptionPicker(unitNames, 0);
                pickerUtils.showPicker();
            }
        } else if (id == ViewIds2.tv_search) {
            // The popup shows over ll_root_die and starts with the BLE manager's current status
            // text.
            searchPop = new EartagSearchLocalPop(this);
            searchPop.setCallback(this::onEarCardPicked);
            searchPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root_die));
            searchPop.updateStatus(EartagBleManager.getInstance().currentStatusText());
            // The first digit run of the label becomes the record's unit. If the label has no
            // digits, group throws, the exception is caught, and the record keeps the unit it had
            // before.
            try {
                Pattern pattern = Pattern.compile("\\d+"); // \d+ 表示一个或多个数字
                Matcher matcher = pattern.matcher(unitNameView.getText().toString());
                matcher.find();
                pinpointRecord.setFunit(matcher.group());
            } catch (Exception e) {
                e.printStackTrace();
            }
            searchPop.setPinpointRecord(pinpointRecord);

            // Candidates are the ear cards collected by the last detail response.
            searchPop.setCandidates(searchEartagList);
        }
    }

    /**
     * The callback object is cast to String, so it must be the picked ear card.
     */
    private void onEarCardPicked(int position, Object earCardObj) {
        searchPop.dismiss();
        String earCard = (String) earCardObj;
        selectedEarCard = earCard;
        // A non-empty pick re-requests the current unit's detail so getUnitDetail can highlight
        // and scroll to the pen. An empty pick still replaces selectedEarCard but triggers no
        // reload.
        if (!TextUtils.isEmpty(selectedEarCard)) {
            try {
                Pattern pattern = Pattern.compile("\\d+"); // \d+ 表示一个或多个数字
                Matcher matcher = pattern.matcher(unitNameView.getText().toString());
                matcher.find();
                presenter.getUnitDetail(filedId, unitNameView.getText().toString().substring(0, 3), matcher.group());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateBleStatus(Integer status) {
        if (searchPop != null && searchPop.isShowing()) {
            // The raw status code is turned into display text by the BLE manager.
            searchPop.updateStatus(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    private void updateBleMessage(String message) {
        if (searchPop != null && searchPop.isShowing()) {
            // Each BLE message is treated as a scanned ear card and queried in the popup.
            searchPop.queryEarCardInfo(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from InputMatingActivity, so the shown unit is refetched after an
        // entry. A label longer than three characters counts as a loaded unit. Otherwise the
        // batch's unit list is requested, and its callback loads the first unit.
        if (!TextUtils.isEmpty(unitNameView.getText().toString()) && unitNameView.getText().toString().length() > 3) {
            Pattern pattern = Pattern.compile("\\d+"); // \d+ 表示一个或多个数字
            Matcher matcher = pattern.matcher(unitNameView.getText().toString());
            matcher.find();
            presenter.getUnitDetail(filedId, unitNameView.getText().toString().substring(0, 3), matcher.group());
        } else {
            presenter.getUnitData(batchNo);
        }
    }

    @Override
    public void getUnitData(BaseBean<List<MatingUnitDetailBean>> data) {
        // Only a successful, non-empty list is used. The first unit is shown and its detail
        // requested with the raw room type and unit fields, without parsing the label.
        if (data.isRel() && data.getData() != null && data.getData().size() > 0) {
            unitNameView.setText(data.getData().get(0).getFroomType() + data.getData().get(0).getFunit() + "单元");
            presenter.getUnitDetail(filedId, data.getData().get(0).getFroomType(), data.getData().get(0).getFunit());
            for (int i = 0; i < data.getData().size(); i++) {
                unitNames.add(data.getData().get(i).getFroomType() + data.getData().get(i).getFunit() + "单元");
            }
        }
    }

    @Override
    public void getUnitDetail(BaseBean<MatingUnitDetailNewBean> data) {
        if (data.isRel() && data.getData() != null) {
            detailBean = data.getData();
            // The total view shows the bind count, the bind view the mated count, and the unBind
            // view the not-mated count.
            totalView.setText(String.valueOf(data.getData().getBindNum()));
            bindView.setText(String.valueOf(data.getData().getMateNum()));
            unBindView.setText(String.valueOf(data.getData().getNoMateNum()));
            rowOneDetails.clear();
            rowTwoDetails.clear();
            rowThreeDetails.clear();
            rowFourDetails.clear();
            List<MatingUnitDetailNewBean.StyUnitDetailsDTO> styUnitDetails = data.getData().getStyUnitDetails();
            // Pens are routed by their row value "1" to "4". A pen with any other value is not
            // shown, but the ear-card match below still scans it, because that scan reads the full
            // list.
            if (styUnitDetails.size() > 0) {
                for (int i = 0; i < styUnitDetails.size(); i++) {
                    if ("1".equals(styUnitDetails.get(i).getFnumOfRows())) {
                        rowOneDetails.add(styUnitDetails.get(i));
                    } else if ("2".equals(styUnitDetails.get(i).getFnumOfRows())) {
                        rowTwoDetails.add(styUnitDetails.get(i));
                    } else if ("3".equals(styUnitDetails.get(i).getFnumOfRows())) {
                        rowThreeDetails.add(styUnitDetails.get(i));
                    } else if ("4".equals(styUnitDetails.get(i).getFnumOfRows())) {
                        rowFourDetails.add(styUnitDetails.get(i));
                    }
                }

            }
            // Stays -1 unless the selected ear card matches a pen. If several pens match, the last
            // one wins, and its pen number must parse as an integer.
            int scrollNum = -1;
            if (!TextUtils.isEmpty(selectedEarCard)){
                rowFourAdapter.setSelectedEarCard(selectedEarCard);
                rowThreeAdapter.setSelectedEarCard(selectedEarCard);
                rowTwoAdapter.setSelectedEarCard(selectedEarCard);
                rowOneAdapter.setSelectedEarCard(selectedEarCard);

                for (int i = 0; i < styUnitDetails.size(); i++) {
                    if (selectedEarCard.equals(styUnitDetails.get(i).getEarCard())){
                        scrollNum = Integer.parseInt(styUnitDetails.get(i).getFstyNum());
                    }
                }
            }
            rowFourAdapter.setNewData(rowFourDetails);
            rowThreeAdapter.setNewData(rowThreeDetails);
            rowTwoAdapter.setNewData(rowTwoDetails);
            rowOneAdapter.setNewData(rowOneDetails);
            // Scrolls one dp_69 step per pen beyond the third, so pen 5 gives 2 steps and pens 1
            // to 3 give none. The scroll is delayed 300 ms, after the adapters have received their
            // new data.
            if (scrollNum>=1) {
                int paddingPx = getResources().getDimensionPixelSize(DimenIds.dp_69);
                final int finalY = paddingPx * (scrollNum > 3 ? scrollNum - 3 : 0);
                scrollView.postDelayed(()-> smoothScrollTo(finalY), 300);
            }
            // Runs after the row lists are refilled, so candidates match what is displayed.
            rebuildSearchList();
        }
    }

    /**
     * Collects ear cards in row order one to four, skipping pens without a card; only the four row
     * lists are read.
     */
    private void rebuildSearchList() {
        searchEartagList.clear();
        for (MatingUnitDetailNewBean.StyUnitDetailsDTO item : rowOneDetails) {
            if (!TextUtils.isEmpty(item.getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(item.getEarCard()));
            }
        }
        for (MatingUnitDetailNewBean.StyUnitDetailsDTO item : rowTwoDetails) {
            if (!TextUtils.isEmpty(item.getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(item.getEarCard()));
            }
        }
        for (MatingUnitDetailNewBean.StyUnitDetailsDTO item : rowThreeDetails) {
            if (!TextUtils.isEmpty(item.getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(item.getEarCard()));
            }
        }
        for (MatingUnitDetailNewBean.StyUnitDetailsDTO item : rowFourDetails) {
            if (!TextUtils.isEmpty(item.getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(item.getEarCard()));
            }
        }
    }

    private void openInputMating(MatingUnitDetailNewBean.StyUnitDetailsDTO styUnitDetailsDTO) {
        // A pen without a bound ear card cannot take an entry.
        if (TextUtils.isEmpty(styUnitDetailsDTO.getEarCard())) {
            ToastUtils.showShort("当前栏位没有绑定耳牌号");
            return;
        }
        // For any status other than "0" or "1", users holding either of the two listed post names
        // are stopped with a view-only message. Without user info, this check is skipped.
        if (!"0".equals(styUnitDetailsDTO.getVerifyStatus()) && !"1".equals(styUnitDetailsDTO.getVerifyStatus())) {
            if (hrUserInfor != null) {
                if ("省级育种负责人".equals(hrUserInfor.getPostName()) || "档案员".equals(hrUserInfor.getPostName())) {
                    ToastUtils.showLong("您只有查看权限!");
                    return;
                }
            }
        }
        // Entry opens only for the three fixed segment IDs or status "1". So a status "0" pen
        // outside those segments passes the permission check above but is still refused here.
        if (styUnitDetailsDTO.getFsegmentID().equals("21254")
                || styUnitDetailsDTO.getFsegmentID().equals("29535")
                || styUnitDetailsDTO.getFsegmentID().equals("13908")
                || "1".equals(styUnitDetailsDTO.getVerifyStatus())) {
            // The unit number sent on is the first digit run of the current label, parsed the same
            // way as for detail requests.
            Pattern pattern = Pattern.compile("\\d+"); // \d+ 表示一个或多个数字
            Matcher matcher = pattern.matcher(unitNameView.getText().toString());
            matcher.find();
            Intent intent = new Intent(this, InputMatingActivity.class);
            intent.putExtra("hrUserInfor", hrUserInfor);
            intent.putExtra("styUnitDetailsDTO", styUnitDetailsDTO);
            // The whole last detail response goes along with the tapped pen, with its status sent
            // separately.
            intent.putExtra("allMatingUnitDetailNewBean", detailBean);
            intent.putExtra("currentUnit", matcher.group());
            intent.putExtra("filedID", filedId);
            intent.putExtra("verifyStatus", styUnitDetailsDTO.getVerifyStatus());
            startActivity(intent);
        } else {
            ToastUtils.showLong("非待配、空怀、后备，不能录入配种单据!");
        }
    }
}
