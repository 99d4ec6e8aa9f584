/*
 * Shows a paged, filterable list of mating batches for one farm field, and opens a batch's detail
 * screen after a server check. initView2 creates the presenter, initArguments binds the views and
 * adapters, and initData sets up the date picker, may start the BLE connection and asks the
 * presenter for the user's HR record. getHrFieldSuccess then either fetches the user's managed
 * field directly or builds the area selector dialog. The filter state kept in fields is read by
 * loadMatingList on every refresh or load-more. getMatingMainList replaces or appends rows
 * depending on pageNum.
 */
package com.solmetix.eartag.ui.mating;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.BatchNumAdapter;
import com.solmetix.eartag.ui.adapter.MatingMainAdapter;
import com.solmetix.eartag.ui.mating.matingunitdetail.MatingUnitDetailActivity;
import com.solmetix.eartag.widget.dialog.EartagAreaSelectorDialog;
import com.solmetix.eartag.widget.purchase.PurchaseCustomToolBar;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.BatchListBean;
import com.solmetix.entity.BatchNoBean;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.EartagAreaEntity;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.HRUserInfor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.InternalCoroutinesApi;

import unnamed.ClickUtils;
import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.SpannableUtils;
import unnamed.UserSession;
import unnamed.ViewIds2;

@InternalCoroutinesApi
public class MatingMainActivity extends BaseActivity implements PurchaseCustomToolBar.HeaderCallback, View.OnClickListener, MatingMainContract.View, OnRefreshLoadMoreListener {
    /**
     * Both start empty and are filled either by getFactoryArea or by the area dialog's
     * onCompleted; factoryId is the field sent with every list and batch-number query.
     */
    public String factoryId = "";
    public String areaId = "";
    /**
     * An empty string means no date bound; the values come from the picker, or from the date
     * labels when the batch filter watcher runs.
     */
    public String startTime = "", endTime = "";
    /**
     * timeTarget chooses which date the picker writes: 0 is start, any other value is end. pageNum
     * is 1-based, and 1 tells getMatingMainList to replace rather than append.
     */
    public int timeTarget = 0, pageNum = 1;
    /**
     * Set only by tapping an entry in the batch-number panel, and cleared by resetSearch.
     */
    public String batchNo = "";


    public MatingMainPresenter presenter;
    public MatingMainAdapter matingAdapter;
    public BatchNumAdapter batchNumAdapter;

    public SmartRefreshLayout refreshLayout;
    public TextView startTimeView, factoryAreaView, endTimeView, showAllView, searchCountView, batchNoView;


    public EditText batchFilterInput, searchEdit;
    public LinearLayout materialsLayout;
    public RelativeLayout batchNoPanel;
    public HRUserInfor HRUserInfo;

    public TimePickerUtils timePicker;
    /**
     * Read from the "isBackgroundRole" intent extra in beforeSetContent; when true, the area
     * selector uses three levels and has no default region.
     */
    public boolean backgroundRole = false;
    /**
     * Built at most once, in getHrFieldSuccess; it stays null on the direct-fetch path, so tapping
     * the field row then does nothing.
     */
    public EartagAreaSelectorDialog areaSelectorDialog = null;


    /**
     * 重置搜索条件
     */
    private void resetSearch() {
        // Restores the placeholder labels; the batch filter watcher treats labels containing
        // "开始"/"结束" as unset dates.
        startTimeView.setText("开始时间");
        endTimeView.setText("结束时间");
        batchNoView.setText("");
        // Clearing this input fires its watcher, but empty text is under the 6-character
        // threshold, so no request is sent.
        batchFilterInput.setText("");

        this.batchNo = "";
        startTime = "";
        endTime = "";

        searchEdit.setText("");
        // Does not reload the list or clear factoryId; the cleared filters take effect on the next
        // search tap or refresh.
        batchNumAdapter.setNewData(null);
    }

    private void setTimeText(String time) throws Exception {
        // Called from the picker callback; timeTarget was set by the start or end time tap in
        // onClick.
        if (timeTarget == 0) {
            startTimeView.setText(time);
            startTime = time;
        } else {
            endTimeView.setText(time);
            endTime = time;
        }
    }

    @Override
    public void getBatchNoList(BaseBean<BatchNoBean> bean) {
        // An empty result clears the suggestions. Otherwise the adapter gets the trimmed filter
        // text as its keyword, or the literal "无" when the filter is blank.
        if (bean.getData().getList().size() > 0) {
            if (!TextUtils.isEmpty(batchFilterInput.getText().toString().trim())) {
                batchNumAdapter.setKeyword(batchFilterInput.getText().toString().trim());
            } else {
                batchNumAdapter.setKeyword("无");
            }
            batchNumAdapter.setNewData(bean.getData().getList());
        } else {
            batchNumAdapter.setNewData(null);
        }
    }

    @Override
    public void getBatchOrgNewSuccess(BatchOrNewBean bean, com.solmetix.entity.BatchListBean.list batchlist) {
        // Opens the detail screen only when the server reports canSave as TRUE. A null bean, or a
        // false or null canSave, shows a toast saying the transfer-in batch has hit its usage
        // limit. The batch number is stored in UserSession before the launch.
        if (bean != null && Boolean.TRUE.equals(bean.getCanSave())) {
            UserSession.getInstance().setBatchNo(batchlist.getBatchNo());
            Intent intent = new Intent(MatingMainActivity.this, MatingUnitDetailActivity.class);
            intent.putExtra("mBatchNo", batchlist.getBatchNo());
            intent.putExtra("mBatchInfo", batchlist.getBatchInfoNew());
            intent.putExtra("mFildName", factoryAreaView.getText().toString());
            intent.putExtra("filedID", factoryId);
            intent.putExtra("mAreId", areaId);
            intent.putExtra("hrUserInfor", HRUserInfo);
            startActivity(intent);

        } else {
            showToast("转入批次[" + batchlist.getBatchInfoNew() + "]批次达到使用上限，不可再发生转入业务！请联系段长新建该类型批次。");
        }
    }

    @Override
    public void getFactoryArea(FactoryAreaBean bean) {
        factoryId = bean.getField() + "";
        // The field and area ids become strings here. The label is province/area/field only when a
        // province name exists.
        areaId = bean.getArea() + "";
        if (!TextUtils.isEmpty(bean.getProvinceName())) {
            String areaStr = bean.getProvinceName() + "/" + bean.getAreaName() + "/" + bean.getFieldName();
            factoryAreaView.setText(areaStr);
        } else {
            factoryAreaView.setText("");
        }
        // Loads the list straight away with the current pageNum.
        loadMatingList();
    }

    /**
     * 获取负责的场区信息
     */
    @Override
    public void getHrFieldSuccess(HRUserInfor bean) {
        // The record is kept even when null, and then the method stops. backgroundRole gives level
        // 3 with no default code. Post "省级育种负责人" or "档案员" gives level 2, with the user's region
        // code as the default. Any other post fetches the managed field by user id and skips the
        // dialog.
        this.HRUserInfo = bean;
        if (bean == null) {
            return;
        }
        int eartagAreaLevel = 2;

        List<String> defaultCode = null;
        if (backgroundRole) {
            eartagAreaLevel = 3;
        } else {
            if ("省级育种负责人".equals(bean.getPostName()) || "档案员".equals(bean.getPostName())) {
                eartagAreaLevel = 2;
                defaultCode = new ArrayList<>();
                defaultCode.add(bean.getRegionCode());
            } else {
                String managerId = UserSession.getInstance().getUserId();
                presenter.getFactoryArea(managerId);
                return;
            }
        }

        // The dialog is built only once. onCompleted needs at least two entries, and takes the
        // last two as area and field. Example: [province, area, field] builds the label from all
        // three names. With two entries, the HR record's region name is used as the first part.
        if (null == areaSelectorDialog) {
            areaSelectorDialog = new EartagAreaSelectorDialog(this, "请选择场区",
                    eartagAreaLevel, eartagAreaLevel, defaultCode, false, true,
                    true, new EartagAreaSelectorDialog.Callback() {
                @Override
                public void onCompleted(@NonNull List<EartagAreaEntity> data) {
                    if (data.size() < 2) return;
                    EartagAreaEntity area = data.get(data.size() - 2);
                    EartagAreaEntity field = data.get(data.size() - 1);
                    areaId = area.getLastCode();
                    factoryId = field.getLastCode();

                    if (data.size() == 3) {
                        factoryAreaView.setText(String.format("%s/%s/%s", data.get(0).getLastName(), area.getLastName(), field.getLastName()));
                    } else if (!TextUtils.isEmpty(bean.getRegionName())) {
                        factoryAreaView.setText(String.format("%s/%s/%s", bean.getRegionName(), area.getLastName(), field.getLastName()));
                    } else {
                        factoryAreaView.setText("");
                    }
                    // autoRefresh triggers onRefresh, which resets pageNum to 1 and reloads with
                    // the new field.
                    refreshLayout.autoRefresh();
                }

                @Override
                public void onClear() {

                }

                @Override
                public void onClick(@NonNull List<EartagAreaEntity> list) {

                }
            });
        }

    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (null != intent) {
            // Runs before the content is set, so backgroundRole is known when getHrFieldSuccess
            // later picks the selector level.
            backgroundRole = intent.getBooleanExtra("isBackgroundRole", false);
        }
    }

    @Override
    public void getMatingMainList(BatchListBean bean) {
        // Builds "共筛选了N条数据" with N coloured red. The span is found with indexOf, and the prefix
        // has no digits, so it lands on N. Example: a total of 25 gives a span of 4 to 6.
        String str = "共筛选了" + bean.getTotal() + "条数据";
        SpannableString spannableString = SpannableUtils.getColoredText(this, str, Color.parseColor("#ff0000"), str.indexOf(String.valueOf(bean.getTotal())), str.indexOf(String.valueOf(bean.getTotal())) + String.valueOf(bean.getTotal()).length());
        searchCountView.setText(spannableString);
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
            matingAdapter.setNewData(bean.getList());
        } else {
            refreshLayout.finishLoadMore();
            matingAdapter.addData(bean.getList());
        }
        // No more data once the loaded row count equals the total. Example: total 25, page size
        // 10. After pages 1, 2 and 3 there are 10, 20 and 25 rows, so loading stops after page 3.
        refreshLayout.setNoMoreData(matingAdapter.getData().size() == bean.getTotal());
        // An empty total or an empty page installs the empty view.
        if (bean.getTotal() == 0 || bean.getList().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        timePicker = new TimePickerUtils(this);
        // The callback writes into whichever date timeTarget selects.
        timePicker.setPickerCallback((timer) -> setTimeText(timer));

        // On API 23 and above, BLE starts only when checkGpsEnabled returns true. onActivityResult
        // with request code 4097 repeats the same check and connect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this)) {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        } else {
            EartagBleManager.getInstance().startBleConnect(this);
        }

        // Starts the startup chain that ends in getHrFieldSuccess.
        presenter.getHrField();
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        // Hides the inherited toolbar; the local toolBar below shadows it and is the layout's
        // PurchaseCustomToolBar.
        toolBar.setVisibility(View.GONE);
        PurchaseCustomToolBar toolBar = findViewById(ViewIds2.toolbar);

        materialsLayout = findViewById(ViewIds2.ll_materials);
        // Starts hidden. It is toggled by header action 1 and hidden by downward scrolling in
        // hideOnScroll.
        materialsLayout.setVisibility(View.GONE);

        toolBar.setTitle("孕母批次");
        toolBar.setAddVisible(false);
        toolBar.setAddImg(DrawableResources3.eartag_icon_add_mating);
        toolBar.setHeaderCallback(this);
        startTimeView = findViewById(ViewIds2.stv_star_time);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(ViewIds2.stv_end_time);
        endTimeView.setOnClickListener(this);

        findViewById(ViewIds2.btn_reset).setOnClickListener(this);
        findViewById(ViewIds2.btn_screen).setOnClickListener(this);
        RecyclerView purchaseProductsDetailRv = findViewById(ViewIds2.mating_recycleview);

        refreshLayout = findViewById(ViewIds2.mating_smartfresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(ViewIds2.ll_factoryarea).setOnClickListener(this);
        factoryAreaView = findViewById(ViewIds2.tv_factoryarea);
        batchNoView = findViewById(ViewIds2.input_keystore);
        batchNoView.setOnClickListener(this);
        batchNoPanel = findViewById(ViewIds2.rl_input_data);
        searchCountView = findViewById(ViewIds2.search_count);
        showAllView = findViewById(ViewIds2.tv_show_all);
        showAllView.setOnClickListener(this);

        searchEdit = findViewById(ViewIds2.edit_search);
        findViewById(ViewIds2.iv_search_2).setOnClickListener(this);

        RecyclerView batchNumRecycler = findViewById(ViewIds2.batch_num_recycleview);
        batchFilterInput = findViewById(ViewIds2.et_input);
        batchNumRecycler.setAdapter(batchNumAdapter = new BatchNumAdapter(LayoutIds.eartag_batch_num_item, null));
        batchNumAdapter.setOnItemClickListener((adapter, view, position) -> MatingMainActivity.this.onBatchNoSelected(adapter, view, position));
        batchFilterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Queries only when the text is longer than 5 characters. It reads the dates from
                // the labels, treating placeholder text as unset, and overwrites startTime and
                // endTime as it does so.
                if (s.toString().length() > 5) {
                    if (startTimeView.getText().toString().contains("开始")) {
                        startTime = "";
                    } else {
                        startTime = startTimeView.getText().toString();
                    }
                    if (endTimeView.getText().toString().contains("结束")) {
                        endTime = "";
                    } else {
                        endTime = endTimeView.getText().toString();
                    }
                    presenter.getBatchNoList(factoryId, s.toString(), startTime, endTime);
                }
            }
        });
        // Tapping a row goes to onMatingBatchClick, which asks the server whether the batch can
        // still be used.
        purchaseProductsDetailRv.setAdapter(matingAdapter = new MatingMainAdapter(LayoutIds.eartag_mating_main_item_layout));
        matingAdapter.setOnItemClickListener((adapter, view, position) -> MatingMainActivity.this.onMatingBatchClick(adapter, view, position));
        hideOnScroll(purchaseProductsDetailRv, materialsLayout);
    }

    /**
     * 批次选择
     */
    private void onBatchNoSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only records the chosen batch and hides the panel; the list reloads on the next search
        // tap.
        this.batchNoView.setText(batchNumAdapter.getData().get(position).getBatchNo());
        this.batchNoPanel.setVisibility(View.GONE);
        this.batchNo = batchNumAdapter.getData().get(position).getBatchNo();
    }

    /**
     * 交配批次点击
     */
    private void onMatingBatchClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is cast to BatchListBean.list. The same object is handed back with the server
        // result in getBatchOrgNewSuccess.
        com.solmetix.entity.BatchListBean.list batchlist = (com.solmetix.entity.BatchListBean.list) adapter.getData().get(position);
        presenter.getBatchOrgNew(batchlist);

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_mating_main;
    }

    @Override
    public MatingMainPresenter getPresenter() {
        return presenter;
    }

    public final void loadMatingList() {
        String title = searchEdit.getText().toString();
        // The page size is fixed at 10, and the search box text is sent as the title filter.
        presenter.getMatingMainList(factoryId, pageNum, 10, batchNo, startTime, endTime, title);
    }

    public final void showEmptyView() {
        // A new empty view is inflated on each call and replaces the adapter's previous one.
        View view = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        TextView emptyText = view.findViewById(ViewIds2.tv_empty);
        emptyText.setText("暂无数据");
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        matingAdapter.setEmptyView(view);
    }

    @Override
    public void onHeaderClick(int action) {
        // Header actions: 0 finishes the screen, 1 toggles the materials panel, 2 opens
        // AddMatingBatchActivity.
        if (action == 0) {
            finish();
        } else if (action == 1) {
            int visible = materialsLayout.getVisibility();
            materialsLayout.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (action == 2) {
            startActivity(new Intent(MatingMainActivity.this, AddMatingBatchActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns early when ClickUtils.isFastDoubleClick reports true for this view id.
        if (ClickUtils.isFastDoubleClick(id)) return;

        if (id == ViewIds2.btn_reset) {
            resetSearch();
        } else if (id == ViewIds2.btn_screen || id == ViewIds2.iv_search_2) {
            // pageNum is reset here, and onRefresh resets it again when autoRefresh fires.
            pageNum = 1;
            refreshLayout.autoRefresh();
        } else if (id == ViewIds2.input_keystore) {
            this.batchNoPanel.setVisibility(View.VISIBLE);
            // Opening the panel requests every batch number for the field, with no filter text and
            // no dates.
            presenter.getBatchNoList(factoryId, "", "", "");

        } else if (id == ViewIds2.stv_star_time) {
            timePicker.showPurchasePicker();
            timeTarget = 0;
        } else if (id == ViewIds2.stv_end_time) {
            timeTarget = 1;
            timePicker.showPurchasePicker();
        } else if (id == ViewIds2.tv_show_all) {
            // Toggles the field label between one line and three lines, and swaps the toggle text
            // to match.
            if (factoryAreaView.getMaxLines() == 1) {
                factoryAreaView.setMaxLines(3);
                showAllView.setText("隐藏全部");
            } else {
                factoryAreaView.setMaxLines(1);
                showAllView.setText("显示全部");
            }
        } else if (id == ViewIds2.ll_factoryarea) {
            // Shows the dialog only if it has been built and is not already showing.
            if (null != areaSelectorDialog && !areaSelectorDialog.isShowing()) {
                areaSelectorDialog.show();
            }
        }
    }

    public final void hideOnScroll(RecyclerView rv, View view) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the content moved toward its end; the view is hidden here
                // and is never shown again by this listener.
                if (dy > 0) {
                    // 向下滚动的操作
                    // 要隐藏的view
                    if (view.getVisibility() == View.VISIBLE) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments before the request, so getMatingMainList sees a page above 1 and appends.
        pageNum++;
        loadMatingList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadMatingList();
    }

    @Override
    public void onDestroy() {
        // Releases the BLE manager that initData or onActivityResult may have started.
        EartagBleManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4097:
                if (EartagBleManager.getInstance().checkGpsEnabled(this)) {
                    EartagBleManager.getInstance().startBleConnect(this);
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void initView2() {
        // getPresenter returns this instance, so it is null until initView2 has run.
        presenter = new MatingMainPresenter();

    }


    @Override
    public void loadingUI(boolean isLoading) {
        super.loadingUI(isLoading);
    }
}
