/*
 * Shows the ear-card entries of one weaning batch, passed in through the intent, in a
 * pull-to-refresh list and routes each entry to a detail, edit or new-entry screen. Each refresh
 * asks the presenter for the batch's entries filtered by the text in the ear-card input, and
 * updateEarCardData fills the list or an empty view and ends the refresh. Bluetooth status and
 * message events from EventBus3 update a status label and either search a card through the popup
 * or fill the input from the card's binding. Whether adding and editing are offered depends on the
 * HR user's post name, checked by isReadOnly.
 */
package com.solmetix.eartag.ui.weaning.earcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.WeaningEarCardAdapter;
import com.solmetix.eartag.ui.weaning.detail.WenningDetailActivity;
import com.solmetix.eartag.ui.weaning.modifyweaning.ModifyWeaningActivity;
import com.solmetix.eartag.ui.weaning.pop.WeaningEarCardSearchPop;
import com.solmetix.eartag.ui.weaning.wenninginput.WeaningInputActivity;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.eartag.widget.purchase.PurchaseCustomToolBar;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.WeaningEarCardBean;
import com.solmetix.entity.WeaningEarCardSearchBean;
import com.solmetix.entity.WeaningItemBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.DrawableResources3;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class WeaningEarCardActivity extends BaseActivity implements WeaningEarCardContract.View, OnRefreshListener, View.OnClickListener {

    public SmartRefreshLayout refreshLayout;
    public ClearEditText earCardInput;
    public TextView startTimeView;
    public TextView endTimeView;
    public  View  materialsLayout;

    public  RecyclerView  recyclerView ;
    /**
     * Batch passed in as "data"; when null, no list load starts from initData and onRefresh does
     * nothing.
     */
    public WeaningItemBean  weaningItem;
    /**
     * Field id from the "filedID" extra, handed to the search popup and used for Bluetooth card
     * searches.
     */
    public  String fieldId;
    public WeaningEarCardPresenter presenter;
    public  WeaningEarCardAdapter adapter;
      public  TimePickerUtils  timePicker;
    /**
     * Selects which time view the picker result goes to: 0 for start, 1 for end.
     */
    public  int  pickerIndex;
    public WeaningEarCardSearchPop  searchPop;
    public  TextView batchNoView;
    public  TextView batchInfoView;
    public  TextView  bluetoothStatusView;
    /**
     * HR record from the "hrUserInfor" extra; it decides isReadOnly and is forwarded to the edit
     * and input screens.
     */
    public  HRUserInfor  hrUser;
    /**
     * Tags the edit screen launch so onActivityResult reloads the list only when returning from
     * it.
     */
    public final int  editRequestCode=10020;



    public WeaningEarCardActivity() {
        // Starts on the start-time side until a time view is tapped.
        this.pickerIndex = 0;
    }

    @Override
    public boolean showToolBar() {
        // The layout supplies its own PurchaseCustomToolBar.
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_weaning_ear;
    }

    @Override
    public void initView2() {

        presenter = new WeaningEarCardPresenter();

    }
    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            weaningItem = intent.getParcelableExtra("data");
            fieldId = intent.getStringExtra("filedID");
            hrUser=intent.getParcelableExtra("hrUserInfor");
        }
    }
    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {

        PurchaseCustomToolBar    toolbar = findViewById(ViewIds2.toolbar);
        toolbar.setTitle("断奶单据展示");
        // The add button appears only for users without read-only access.
        if(!isReadOnly()){
            toolbar.setAddVisible(true);
            toolbar.setAddImg( DrawableResources3.eartag_add);
        }

        // Actions from the toolbar are routed by number in onToolbarAction.
        toolbar.setHeaderCallback(this::onToolbarAction);


        batchNoView = findViewById(ViewIds2.tv_batch_value);
        batchInfoView = findViewById(ViewIds2.tv_batchinfo_value);
        bluetoothStatusView=findViewById(ViewIds2.tv_bluetooth_statu);
        recyclerView = findViewById(ViewIds2.recycleview);
        refreshLayout = findViewById(ViewIds2.smartfresh_view);


        refreshLayout.setOnRefreshListener(this);
        // Load-more is off, so each refresh replaces the list.
        refreshLayout.setEnableLoadMore(false);
        startTimeView = findViewById(ViewIds2.stv_star_time);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(ViewIds2.stv_end_time);
        endTimeView.setOnClickListener(this);

        findViewById(ViewIds2.btn_reset).setOnClickListener(this);
        findViewById(ViewIds2.btn_screen).setOnClickListener(this);
        earCardInput = findViewById(ViewIds2.input_keystore);
       materialsLayout = findViewById(ViewIds2.ll_materials);
       // The ll_materials layout starts hidden; the toolbar toggles it and scrolling down hides it
       // again.
       materialsLayout.setVisibility(View.GONE);
       hideMaterialsOnScroll(recyclerView,   materialsLayout);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

       adapter = new WeaningEarCardAdapter();
        recyclerView.setAdapter( adapter);
         // Item clicks go through onItemClick, which chooses between the detail and edit screens.
         adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        if (  weaningItem != null) {
            batchNoView.setText(TextUtils.isEmpty( weaningItem.getBatchNo()) ? "--" :  weaningItem.getBatchNo());
            batchInfoView.setText(TextUtils.isEmpty( weaningItem.getBatchInfo()) ? "--" :  weaningItem.getBatchInfo());
            // The first load is triggered through autoRefresh so it runs the same onRefresh path
            // as a pull.
            refreshLayout.autoRefresh();
        }
        timePicker = new TimePickerUtils(this);
        // Picked times are written by setTimeText according to pickerIndex.
        timePicker.setPickerCallback(this::setTimeText);
        searchPop = new WeaningEarCardSearchPop(this,fieldId);
         searchPop.setCallback((type, data) -> onSearchResult(type, data));
        // A successful entry from the input screen, posted on "inPutWeanningSuccess", reloads the
        // list.
        EventBus3.with("inPutWeanningSuccess", String.class).observe(this,(input)->onWeaningInputSuccess(input));
        EventBus3.with("eartag_ble_status", Integer.class).observe(this, (status) -> onBleStatusChanged(status));
        EventBus3.with("eartag_ble_message", String.class).observe(this, (message) -> onBleMessage(message));
        // The label starts from the manager's current status, before any status event arrives.
        bluetoothStatusView.setText( EartagBleManager.getInstance().currentStatusText());

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, so returning from the edit screen reloads even after a cancel.
        if(requestCode ==  editRequestCode){
            refreshLayout.autoRefresh();
        }
    }

    private void    onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WeaningEarCardBean    item = ( WeaningEarCardBean)adapter.getData().get(position);
        // Rows without a weaning number do nothing. Read-only users and rows with verify status
        // "1" open the detail screen; otherwise status "0" or empty opens the edit screen for a
        // result, and any other status does nothing.
        if(item.getAablactNo()!=null){
            if(isReadOnly()||"1".equals(item.getVerifyStatus())) {
                //查看详情
                    Intent  intent = new Intent(this, WenningDetailActivity.class );
                    intent.putExtra("AablactNo",item.getAablactNo());
                    startActivity(intent);
            }else{
                if("0".equals(item.getVerifyStatus())||TextUtils.isEmpty(item.getVerifyStatus())) {
                    //编辑修改
                    Intent  intent = new Intent(this, ModifyWeaningActivity.class );
                    intent.putExtra("AablactNo",item.getAablactNo());
                    intent.putExtra( "weaningEarCardBean",item);
                    intent.putExtra( "weaningItemBean",weaningItem);
                    intent.putExtra("hrUserInfor",hrUser);
                    this.startActivityForResult(intent,editRequestCode);
               }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The batch number and the current ear-card input text are the query; with no batch
        // nothing is requested.
        if(weaningItem!=null){
            presenter.getEarCardData( weaningItem.getBatchNo(),earCardInput.getText().toString());
        }
    }

    @Override
    public void updateEarCardData(List<WeaningEarCardBean> data) {
        // A null or empty list clears the adapter and shows the empty view; either way the refresh
        // indicator is finished.
        if (data != null && data.size() != 0) {
            adapter.setNewData(data);

        } else {
            showEmptyView();

        }

        refreshLayout.finishRefresh();

    }

    @Override
    public void getEarCardBindInfo(EarTagCardInfor earTagCardInfor) {
        if(earTagCardInfor!=null) {
            // Only a non-empty card id replaces the input text; a null result or empty id leaves
            // it unchanged.
            if(!TextUtils.isEmpty( earTagCardInfor.getEarCardId())){
                earCardInput.setText(earTagCardInfor.getEarCardId());
            }
        }
    }


    @Override
    public WeaningEarCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated fast taps on the same view are dropped.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }

        if (id ==  ViewIds2.stv_star_time) {
            pickerIndex = 0;
            timePicker.showPurchasePicker();
        } else if (id == ViewIds2.stv_end_time) {
            pickerIndex = 1;
            timePicker.showPurchasePicker();
        }else if (id ==   ViewIds2.btn_reset) {
            // Reset restores the placeholder texts, clears the card input and both presenter
            // filters, then reloads.
            endTimeView.setText("结束时间");
            startTimeView.setText("开始时间");
            earCardInput.setText("");
            presenter.filterStatus = "";
            presenter.filterType = "";
            refreshLayout.autoRefresh();
        } else if (id ==  ViewIds2.btn_screen) {
            // Filtering just reloads; the times are already held in the presenter and the card
            // text is read from the input in onRefresh.
            refreshLayout.autoRefresh();
        }
    }



    private void onToolbarAction(int action) {
        // 0 goes back, 1 toggles the ll_materials layout, 2 opens the input screen with this batch
        // and HR record; other values are ignored.
        if (action == 0) {
            onBackPressed();
        }else if (action == 1) {
            if (materialsLayout.getVisibility() == View.VISIBLE) {
                materialsLayout.setVisibility(View.GONE);
            } else {
                materialsLayout.setVisibility(View.VISIBLE);
            }
        } else if (action == 2) {
            Intent intent = new Intent(this, WeaningInputActivity.class);
            intent.putExtra("mBatchNo",  weaningItem.getBatchNo());
            intent.putExtra("data",weaningItem);
            intent.putExtra("hrUserInfor",hrUser);
            startActivity(intent);
        }
    }

    /**
     * The start time is kept in presenter.filterStatus and the end time in presenter.filterType.
     */
    private void setTimeText(String time) throws Exception {

        if (pickerIndex == 0) {
            startTimeView.setText(time);
            presenter.filterStatus =time;
        } else {
            endTimeView.setText(time);
            presenter.filterType =time;
        }
    }

    private void onSearchResult(int type, Object data) {
        // Only type 1 with data is handled. The record must have a current state, mating number
        // and birth number; each missing one stops with its own message.
        if (type == 1 && data != null) {
            WeaningEarCardSearchBean searchBean = (WeaningEarCardSearchBean) data;
            if(  TextUtils.isEmpty(searchBean.getCurrentState())){
                showToast("种猪所在批次信息不存在！");
                return;
            }
            if(  TextUtils.isEmpty(searchBean.getMateNo())){
                showToast("种猪配种单据号不存在！");
                return;
            }
            if(  TextUtils.isEmpty(searchBean.getChildBirthNo())){
                showToast("种猪分娩单据号不存在！");
                return;
            }
            // Whole days since the birth date are counted by integer division by 86,400,000 ms, so
            // 40.9 days counts as 40 and passes while 41 days is refused; an empty birth date
            // skips the check.
            if(!TextUtils.isEmpty(searchBean.getBirthDate()) &&
                    (System.currentTimeMillis() - DateUtils.toMillis(searchBean.getBirthDate())) /(  24 * 3600 * 1000)>40 ){
                showToast("该猪只近40天内没有分娩，故无法录入断奶单据");
                return;
            }
            // The read-only check comes after the data checks, so a read-only user still sees
            // those messages first.
            if (isReadOnly()) {
                ToastUtils.showLong("您只有查看权限!");
                return;
            }

            Intent   intent = new Intent(this, WeaningInputActivity.class);
            intent.putExtra("mBatchNo",  weaningItem.getBatchNo());
            intent.putExtra("mSearchBean",searchBean);
            startActivity(intent);
            // The popup closes only after the input screen is started.
            searchPop.dismiss();
        }
    }
    private void onWeaningInputSuccess(String data) {
        refreshLayout.autoRefresh();
    }
    private void onBleStatusChanged(Integer status) {
        // The label and, when shown, the popup's state both get the manager's text for the new
        // status.
        if (  bluetoothStatusView != null) {
            bluetoothStatusView.setText(EartagBleManager.getInstance().getStatusText(status));
        }
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.setBleState(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    private void onBleMessage(String message) {
        // Handled only when ActivityUtils.getTopActivity() returns this activity. With the popup open, the card is
        // searched within fieldId. Otherwise its binding is looked up to fill the input.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this) {
            if (searchPop != null && searchPop.isShowing()) {
                searchPop.searchEarCardNum(message,fieldId);
            } else {
                presenter.getEarCardBindInfo(message);
            }
        }
    }
    public final void hideMaterialsOnScroll( RecyclerView recyclerView,  View  materialsLayout) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) hide the layout; scrolling up leaves it as
                // it is.
                if (dy > 0 && materialsLayout.getVisibility() == View.VISIBLE) {
                    materialsLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    public final void showEmptyView() {
        // Clears the rows first so the adapter has no data and the empty view is shown.
        adapter.setNewData( new ArrayList<>());
        View  layout = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        TextView  emptyText = layout.findViewById(ViewIds2.tv_empty);
        emptyText.setText("暂无数据");
        // The empty view fills the list both ways.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
         adapter.setEmptyView(layout);
    }

    //这些岗位只有查看权限
    public final boolean   isReadOnly(){
        // Without an HR record the user is not read-only; otherwise the post name must equal one
        // of five listed names exactly.
        if(hrUser!=null){
           return  "子公司兽医负责人".equals(hrUser.getPostName())||
           "子公司生产负责人".equals( hrUser.getPostName())||
           "子公司育种负责人".equals(hrUser.getPostName())||
           "档案员".equals(hrUser.getPostName())||
           "省级育种负责人".equals(hrUser.getPostName());


        }
        return false;
    }
}
