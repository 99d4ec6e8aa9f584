/*
 * Shows one unit's stalls as four lists that scroll together, one list per row number, and sends a
 * tapped stall to an edit, entry or view screen. beforeSetContent reads the intent extras,
 * initArguments wires the views, and initData selects the first unit, hooks up the unit picker,
 * scroll sync and event streams, and requests the first detail load. Each detail response sorts
 * stalls into four row buckets, highlights and scrolls to selectedEarCard, rebuilds the search
 * candidates, and then requests the birth count. That count is combined with the pigNumVO stored
 * from the same response. The ear-tag search popup gets its candidates from the loaded rows and,
 * while showing, also receives tag numbers from BLE events; picking a tag reloads the unit so it
 * is highlighted.
 */
package com.solmetix.eartag.ui.childbirth.unitDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.ChildBirthUnitDetailAdapter;
import com.solmetix.eartag.ui.childbirth.ChildBirthinput.ChildBirthInputActivity;
import com.solmetix.eartag.ui.childbirth.ChildBirthsee.ChildBirthSeeActivity;
import com.solmetix.eartag.ui.childbirth.modifychildbirth.ModifyChildBirthActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.searchpop.EartagSearchLocalPop;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.entity.BirthCount;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.SearchEartagListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.EarTagAddedTipPopWindow;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.PickerHeader;
import unnamed.ViewIds2;

/** 单元详情：四列 RecyclerView 联动滚动、耳标查询、蓝牙耳标广播更新搜索弹窗。 */
@SuppressLint("SetTextI18n")
public class ChildBirthUnitDetailActivity extends BaseActivity
        implements ChildBirthUnitDetailContract.View, View.OnClickListener {

    /**
     * Created in initView2 and returned by getPresenter; every server request on this screen goes
     * through it.
     */
    private ChildBirthUnitDetailPresenter presenter;

    private TextView unitNameText;
    private TextView totalText, bindText, unBindText;

    private RecyclerView recyclerView1, recyclerView2, recyclerView3, recyclerView4;
    private ChildBirthUnitDetailAdapter adapter1, adapter2, adapter3, adapter4;
    /**
     * One bucket per row number 1–4, cleared and refilled on every detail response; they back the
     * four adapters and the search candidate list.
     */
    private final List<PinpointNewUnitBean.StyUnitDetailsDTO> detailsRow1 = new ArrayList<>();
    private final List<PinpointNewUnitBean.StyUnitDetailsDTO> detailsRow2 = new ArrayList<>();
    private final List<PinpointNewUnitBean.StyUnitDetailsDTO> detailsRow3 = new ArrayList<>();
    private final List<PinpointNewUnitBean.StyUnitDetailsDTO> detailsRow4 = new ArrayList<>();
    /**
     * Stall totals from the latest detail response; getBirthCountSuccess reads it, so it has to be
     * set before the count request is issued.
     */
    private PinpointNewUnitBean.StyPigNumVODTO pigNumVO;

    private OptionPickerUtils pickerUtils;
    /**
     * Display names in the same order as listDto's unit array, each with the 单元 suffix, so an
     * index here matches an index there.
     */
    private final List<String> unitNames = new ArrayList<>();
    /**
     * Row handed over from the previous screen; its unit field holds the unit currently shown and
     * is changed by the picker.
     */
    private ChildBirthMainListBean.ListDTO listDto;
    private String fieldName;
    private FactoryAreaBean factoryArea;

    private EartagSearchLocalPop searchPopup;
    /**
     * Ear tags gathered from all four rows, row 1 first, and given to the search popup as
     * candidates.
     */
    private final List<SearchEartagListBean> searchEartagList = new ArrayList<>();
    /**
     * Read from the intent; when it is null, stall taps apply no post-name restriction.
     */
    private HRUserInfor userInfor;

    /**
     * The BoarId extra, 0 when absent; passed on as the area extra to the entry and edit screens.
     */
    private int boarId;

    /** 搜索弹窗中选中的耳标号，用于高亮并定位所在栏位。 */
    private String selectedEarCard;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_child_birth_unit_detail;
    }

    @Override
    public void initView2() {
        presenter = new ChildBirthUnitDetailPresenter();
    }

    @Override
    public ChildBirthUnitDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {
        toolBar.setmTitle("单元详情");
        // Shows fieldName, the mFileName extra read in beforeSetContent.
        TextView txt_feildName = findViewById(ViewIds2.tv_feild_name);
        txt_feildName.setText(fieldName);

        findViewById(ViewIds2.rl_unit).setOnClickListener(this);
        unitNameText = findViewById(ViewIds2.tv_unit_name);

        totalText = findViewById(ViewIds2.total);
        bindText = findViewById(ViewIds2.bind);
        unBindText = findViewById(ViewIds2.unBind);

        findViewById(ViewIds2.tv_search).setOnClickListener(this);

        recyclerView4 = findViewById(ViewIds2.recycleview4);
        recyclerView3 = findViewById(ViewIds2.recycleview3);
        recyclerView2 = findViewById(ViewIds2.recycleview2);
        recyclerView1 = findViewById(ViewIds2.recycleview1);
        // Adapters start with no data; getChildBirthUnitDetail fills them.
        adapter4 = new ChildBirthUnitDetailAdapter(null);
        adapter3 = new ChildBirthUnitDetailAdapter(null);
        adapter2 = new ChildBirthUnitDetailAdapter(null);
        adapter1 = new ChildBirthUnitDetailAdapter(null);
        recyclerView4.setAdapter(adapter4);
        recyclerView3.setAdapter(adapter3);
        recyclerView2.setAdapter(adapter2);
        recyclerView1.setAdapter(adapter1);

        // Each row's handler passes its own row number 1–4 to onUnitItemClick.
        adapter4.setOnItemClickListener(this::onAdapter4ItemClick);
        adapter3.setOnItemClickListener(this::onAdapter3ItemClick);
        adapter2.setOnItemClickListener(this::onAdapter2ItemClick);
        adapter1.setOnItemClickListener(this::onAdapter1ItemClick);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // All screen inputs come from extras: mData2 is the list row, factoryAreaBean supplies the
        // field id for requests, and hrUserInfor gives the post name used for permissions.
        Intent intent = getIntent();
        if (intent != null) {
            listDto =
                    intent.getParcelableExtra("mData2");
            fieldName=intent.getStringExtra("mFileName");
            factoryArea = intent.getParcelableExtra("factoryAreaBean");
            boarId=intent.getIntExtra("BoarId",0);
            userInfor = intent.getParcelableExtra("hrUserInfor");

        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        // The first unit becomes the initial selection; with a null or empty unit array, listDto's
        // unit stays as it arrived.
        if (listDto.getUnitArray() != null && listDto.getUnitArray().size() > 0) {
            unitNameText.setText(listDto.getUnitArray().get(0) + "单元");
            listDto.setUnit(listDto.getUnitArray().get(0));
        }

        if (listDto.getUnitArray() != null) {
            for (int i = 0; i < listDto.getUnitArray().size(); i++) {
                unitNames.add(listDto.getUnitArray().get(i)+"单元");
            }
        }

        pickerUtils = new OptionPickerUtils(this, "请选择");
        pickerUtils.setPickerCallback(new OptionPickerUtils.PickerCallback() {

            @Override
            public void onHeaderClick(PickerHeader header, int position) {

            }

            @Override
            public void onStringClick(String name, int position) {

                // position is the picker's tag (0 here), not the row picked; the name gives the unit.
                if (position == 0 && unitNames.contains(name)) {
                    unitNameText.setText(name);
                    // indexOf maps the display name back to the same index in the unit array, e.g.
                    // "3单元" at index 2 selects unitArray[2], and that unit is then loaded with the
                    // same fixed arguments used at startup.
                    listDto.setUnit(listDto.getUnitArray().get(unitNames.indexOf(name)));
                    presenter.getChildBirthUnitDetail(factoryArea.getField() + "", listDto.getRoomType(), listDto.getUnit(), "2", "1");
                }
            }
        });

        // Four listeners keep the lists in step: a drag or fling on one list is replayed on the
        // other three with the same dx and dy. The idle-state check stops an echo, because the
        // followers stay idle during scrollBy and their own onScrolled therefore forwards nothing.
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView2.scrollBy(dx, dy);
                    recyclerView3.scrollBy(dx, dy);
                    recyclerView4.scrollBy(dx, dy);
                }
            }
        });
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView1.scrollBy(dx, dy);
                    recyclerView3.scrollBy(dx, dy);
                    recyclerView4.scrollBy(dx, dy);
                }
            }
        });
        recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView2.scrollBy(dx, dy);
                    recyclerView1.scrollBy(dx, dy);
                    recyclerView4.scrollBy(dx, dy);
                }
            }
        });
        recyclerView4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView2.scrollBy(dx, dy);
                    recyclerView3.scrollBy(dx, dy);
                    recyclerView1.scrollBy(dx, dy);
                }
            }
        });
        // First load for the initial unit; the response arrives in getChildBirthUnitDetail.
        presenter.getChildBirthUnitDetail(factoryArea.getField() + "", listDto.getRoomType(), listDto.getUnit(), "2", "1");

        // These subscriptions use this activity as owner; the BLE status and message streams only
        // take effect while the search popup is showing.
        EventBus3.get("inputChildBillSucc", Boolean.class).observe(this, ChildBirthUnitDetailActivity::onInputBillSucceeded);
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, s -> showBleStatus(s));
        EventBus3.get("eartag_ble_message", String.class).observe(this, s -> showBleMessage(s));
    }

    private static void onInputBillSucceeded(Boolean state) {
        // 仅订阅，不做处理
    }

    @Override
    public void getBirthCountSuccess(BirthCount data) {
        // Three cases. With both count and totals, unbound is total minus bound, e.g. 20 stalls
        // and 12 bound show 20, 12 and 8. With totals only (the count request failed and passed
        // null), bound shows 0 and unbound uses the blank-stall count. With no totals, all three
        // show dashes.
        if (data!=null&&pigNumVO!=null){
            totalText.setText(""+pigNumVO.getStyNum());
            bindText.setText(""+data.getCnt());
            unBindText.setText(""+(pigNumVO.getStyNum()-data.getCnt()));
        }else if (pigNumVO!=null){
            totalText.setText(""+pigNumVO.getStyNum());
            bindText.setText("0");
            unBindText.setText(""+pigNumVO.getBlankStyNum());
        }else {
            totalText.setText("--");
            bindText.setText("--");
            unBindText.setText("--");
        }
    }



    private void showBleStatus(Integer state) {
        // Status updates are dropped unless the popup exists and is showing; EartagBleManager
        // turns the integer state into the displayed text.
        if (searchPopup == null || !searchPopup.isShowing()) {
            return;
        }
        searchPopup.updateStatus(EartagBleManager.getInstance().getStatusText(state));
    }

    private void showBleMessage(String earTagNumber) {
        // A tag number received over BLE becomes a query in the open popup, so a scanned tag is
        // searched directly.
        if (searchPopup == null || !searchPopup.isShowing()) {
            return;
        }
        searchPopup.queryEarCardInfo(earTagNumber);
    }

    private void onEarCardSelected(int position, Object annotatedValue) {
        // The popup's value is taken as the ear-tag string; a non-empty tag reloads the current
        // unit so the response handler can highlight it and scroll to its stall.
        searchPopup.dismiss();
        selectedEarCard = (String) annotatedValue;

        if (!TextUtils.isEmpty(selectedEarCard)) {
            presenter.getChildBirthUnitDetail(factoryArea.getField()+"", listDto.getRoomType(), listDto.getUnit(), "2", "1");
        }
    }


    @Override
    public void getChildBirthUnitDetail(BaseBean<PinpointNewUnitBean> data) {
        // Buckets are cleared first so a reload or unit switch never mixes in stalls from the
        // previous response.
        detailsRow1.clear();
        detailsRow2.clear();
        detailsRow3.clear();
        detailsRow4.clear();

        PinpointNewUnitBean mData = data.getData();
        pigNumVO=mData.getStyPigNumVO();
        List<PinpointNewUnitBean.StyUnitDetailsDTO> styUnitDetails = mData.getStyUnitDetails();
        // Stays -1 unless the selected ear tag is found below.
        int scrollPosition=-1;
        if (styUnitDetails.size() > 0) {
            for (int i = 0; i < styUnitDetails.size(); i++) {
                // Stalls are sorted by their row-number string; a value other than 1 to 4 leaves
                // the stall out of every list.
                if ("1".equals(styUnitDetails.get(i).getFnumOfRows())) {
                    detailsRow1.add(styUnitDetails.get(i));
                } else if ("2".equals(styUnitDetails.get(i).getFnumOfRows())) {
                    detailsRow2.add(styUnitDetails.get(i));
                } else if ("3".equals(styUnitDetails.get(i).getFnumOfRows())) {
                    detailsRow3.add(styUnitDetails.get(i));
                } else if ("4".equals(styUnitDetails.get(i).getFnumOfRows())) {
                    detailsRow4.add(styUnitDetails.get(i));
                }
            }

            // The keyword goes to all four adapters, and the stall number of the matching tag
            // becomes the scroll target; with several matches, the last one wins. The code treats
            // fstyNum as 1-based, so stall "7" scrolls each list to index 6.
            if (!TextUtils.isEmpty(selectedEarCard)) {
                adapter4.setKeyword(selectedEarCard);
                adapter3.setKeyword(selectedEarCard);
                adapter2.setKeyword(selectedEarCard);
                adapter1.setKeyword(selectedEarCard);
                for (int i = 0; i < styUnitDetails.size(); i++) {
                    if (selectedEarCard.equals(styUnitDetails.get(i).getEarCard())) {
                        scrollPosition = Integer.parseInt(styUnitDetails.get(i).getFstyNum());
                    }
                }
            }
            adapter4.setNewData(detailsRow4);
            adapter3.setNewData(detailsRow3);
            adapter2.setNewData(detailsRow2);
            adapter1.setNewData(detailsRow1);
            // All four lists scroll to the same index so the rows stay aligned.
            recyclerView1.scrollToPosition(scrollPosition-1);
            recyclerView2.scrollToPosition(scrollPosition-1);
            recyclerView3.scrollToPosition(scrollPosition-1);
            recyclerView4.scrollToPosition(scrollPosition - 1);
        }
        // Also runs for an empty response, which leaves no candidates. The count request comes
        // after pigNumVO is set above, so getBirthCountSuccess sees this response's totals.
        buildSearchList();
        presenter.getBirthCount2(listDto.getBatchNo());

    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Returns early when ClickUtils flags a rapid repeat on this view id.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.rl_unit) {
            // Tag 0 here is the position value that onStringClick checks before switching units.
            pickerUtils.showOptionPicker(unitNames, 0);
            pickerUtils.showPicker();
        } else if (id == ViewIds2.tv_search) {
            showSearchPopup();
        }
    }

    /**
     * Collects non-empty ear tags row by row, row 1 first, keeping duplicates. It is called after
     * each detail response, so the popup searches the unit currently shown.
     */
    private void buildSearchList() {
        searchEartagList.clear();
        for (int i = 0; i < detailsRow1.size(); i++) {
            if (!TextUtils.isEmpty(detailsRow1.get(i).getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(detailsRow1.get(i).getEarCard()));
            }
        }
        for (int i = 0; i < detailsRow2.size(); i++) {
            if (!TextUtils.isEmpty(detailsRow2.get(i).getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(detailsRow2.get(i).getEarCard()));
            }
        }
        for (int i = 0; i < detailsRow3.size(); i++) {
            if (!TextUtils.isEmpty(detailsRow3.get(i).getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(detailsRow3.get(i).getEarCard()));
            }
        }
        for (int i = 0; i < detailsRow4.size(); i++) {
            if (!TextUtils.isEmpty(detailsRow4.get(i).getEarCard())) {
                searchEartagList.add(new SearchEartagListBean(detailsRow4.get(i).getEarCard()));
            }
        }

    }


    /**
     * The four wrappers ignore the adapter argument, use their own field instead, and pass the
     * matching row number.
     */
    private void onAdapter4ItemClick(BaseQuickAdapter adapter, View view, int i) {
        onUnitItemClick(adapter4, i, 4);
    }

    private void onAdapter3ItemClick(BaseQuickAdapter adapter, View view, int i) {
        onUnitItemClick(adapter3, i, 3);
    }

    private void onAdapter2ItemClick(BaseQuickAdapter adapter, View view, int i) {
        onUnitItemClick(adapter2, i, 2);
    }

    private void onAdapter1ItemClick(BaseQuickAdapter adapter, View view, int i) {
        onUnitItemClick(adapter1, i, 1);
    }

    /**
     * Checks run in order: missing item, missing ear tag, special segment, then childBirthCheck
     * picks the screen. A value of 0 opens the edit screen, -1 the entry screen, and any other
     * value the read-only view by birth number.
     */
    private void onUnitItemClick(ChildBirthUnitDetailAdapter adapter, int position, int currentRow) {
        PinpointNewUnitBean.StyUnitDetailsDTO itemBean = adapter.getData().get(position);
        if (itemBean == null) {
            return;
        }

        if (TextUtils.isEmpty(itemBean.getEarCard())) {
            ToastUtils.showLong("未绑定猪只，请操作其他栏位!");
            return;
        }
        // A stall with segment id 13909 shows a tip popup labelled by row and 1-based position
        // instead of a screen, e.g. row 2 at index 4 reads 第2排-5.
        if ("13909".equals(itemBean.getFsegmentID())){
            String positionStr = "第" + currentRow + "排-" + (position+1) ;
            new EarTagAddedTipPopWindow(this, positionStr, itemBean.getEarCard()).show_Center(this);
            return;
        }
        if (itemBean.getChildBirthCheck() == 0) {
            // The 14 post names listed here get a view-only toast instead of the edit screen, and
            // a null userInfor is not restricted; the -1 branch below checks the same list.
            if (userInfor != null && ("测定员".equals(userInfor.getPostName())||"商品猪线测定员".equals(userInfor.getPostName())
                    ||"种猪线测定员".equals(userInfor.getPostName())
                    ||"标记员".equals(userInfor.getPostName())
                    ||"商品猪线标记员".equals(userInfor.getPostName())
                    ||"种猪线标记员".equals(userInfor.getPostName())
                    ||"育种技术员".equals(userInfor.getPostName())
                    ||"商品猪线育种技术员".equals(userInfor.getPostName())
                    ||"种猪线育种技术员".equals(userInfor.getPostName())
                    ||"子公司兽医负责人".equals(userInfor.getPostName())
                    ||"子公司生产负责人".equals(userInfor.getPostName())
                    ||"子公司育种负责人".equals(userInfor.getPostName())
                    ||"档案员".equals(userInfor.getPostName())
                    ||"省级育种负责人".equals(userInfor.getPostName())
            )){
                ToastUtils.showLong("您的权限只能查看,暂不能录单");
            }else {
                // The edit screen receives the stall, the list row, every stall of the tapped row,
                // and boarId as area.
                Intent intent = new Intent(this, ModifyChildBirthActivity.class);
                intent.putExtra("mData", itemBean);
                intent.putExtra("mData2", listDto);
                intent.putExtra("list", (ArrayList) adapter.getData());
                intent.putExtra("area", boarId);
                startActivity(intent);
            }
        } else if (-1 == itemBean.getChildBirthCheck()) {
            if (userInfor != null && ("测定员".equals(userInfor.getPostName())||"商品猪线测定员".equals(userInfor.getPostName())
                    ||"种猪线测定员".equals(userInfor.getPostName())
                    ||"标记员".equals(userInfor.getPostName())
                    ||"商品猪线标记员".equals(userInfor.getPostName())
                    ||"种猪线标记员".equals(userInfor.getPostName())
                    ||"育种技术员".equals(userInfor.getPostName())
                    ||"商品猪线育种技术员".equals(userInfor.getPostName())
                    ||"种猪线育种技术员".equals(userInfor.getPostName())
                    ||"子公司兽医负责人".equals(userInfor.getPostName())
                    ||"子公司生产负责人".equals(userInfor.getPostName())
                    ||"子公司育种负责人".equals(userInfor.getPostName())
                    ||"档案员".equals(userInfor.getPostName())
                    ||"省级育种负责人".equals(userInfor.getPostName())
            )){
                ToastUtils.showLong("您的权限只能查看,暂不能录单");
            }else {
                Intent intent = new Intent(this, ChildBirthInputActivity.class);
                intent.putExtra("mData", itemBean);
                intent.putExtra("mData2", listDto);
                intent.putExtra("list", (ArrayList) adapter.getData());
                intent.putExtra("area", boarId);
                startActivity(intent);
            }


        } else {
            // Only the birth number is passed, not the stall itself.
            Intent intent = new Intent(this, ChildBirthSeeActivity.class);
            intent.putExtra("mData", itemBean.getChildBirthNo());
            startActivity(intent);
        }
    }

    private void showSearchPopup() {
        // A new popup is built on each open, wired to onEarCardSelected, anchored to ll_root_die
        // and given the candidates from the last load. searchPopup always refers to the newest
        // popup, which is the one the BLE handlers check.
        searchPopup = new EartagSearchLocalPop(this);
        searchPopup.setCallback(this::onEarCardSelected);
        searchPopup.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root_die));
        searchPopup.setCandidates(searchEartagList);
    }


}
