/*
 * Shows a paged, filterable list of boar measurement records for one chosen farm area, split into
 * two tabs whose selection decides both the query and which screen a row opens. After
 * initArguments wires the views, initData selects the first tab, asks the presenter for the user's
 * post and starts the BLE ear-tag connection; getHRFieldSuccess then builds the area dialog, and
 * picking an area sets regionCode and triggers a refresh. Refresh and load-more send regionCode,
 * pageNum, the tab and the filter texts to the presenter, whose results return through
 * getBoarsMeasureListSuccess. The add button opens a search popup fed by BLE messages, and a
 * picked tag is checked by the presenter before an entry screen opens.
 */
package com.solmetix.eartag.ui.boar.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.boar.detail.EndMeasureDetailActivity;
import com.solmetix.eartag.ui.boar.detail.InMeasureDetailActivity;
import com.solmetix.eartag.ui.boar.endmeasure.EndMeasureActivity;
import com.solmetix.eartag.ui.boar.inmeasure.InMeasureActivity;
import com.solmetix.eartag.ui.boar.pop.MeasureSearchPop;
import com.solmetix.eartag.widget.ClearEditText;
import com.solmetix.eartag.widget.dialog.EartagAreaSelectorDialog;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.BoarsMeasureList;
import com.solmetix.entity.EartagAreaEntity;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.MeasureSearchItemBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

import unnamed.ClickUtils;
import unnamed.DateUtils;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 *1.种猪测定
 */
@InternalCoroutinesApi
public class BoarsMeasureListActivity extends BaseActivity implements BoarsMesureListContract.View, View.OnClickListener {
    /**
     * Stays null until getHRFieldSuccess builds it for a permitted post; while null, clicking the
     * area name does nothing.
     */
    public EartagAreaSelectorDialog areaSelectorDialog = null;
    /**
     * The selected state of these two views is the only record of the active tab; list loading,
     * row clicks and tag checks all read inMeasureTab.isSelected().
     */
    public TextView inMeasureTab, endMeasureTab;
    public RecyclerView recyclerView;
    /**
     * The displayed text doubles as the filter value: text containing the placeholder that reset
     * writes means no date was chosen.
     */
    public TextView startTimeText, endTimeText;       //时间
    public ClearEditText earTagNumInput;
    public TextView checkTypeText;        //选择选择种测定类型
    public ImageView filtrateIcon;
    public LinearLayout filtrateLayout;
    public View addView;

    public TextView areaNameText;
    public Button resetButton;
    public Button screenButton;
    public SmartRefreshLayout refreshLayout;
    public BoarsMeasureAdapter measureAdapter;
    public BoarsMeasureListPresenter presenter;
    /**
     * One-based page sent to the presenter; onRefresh resets it to 1 and onLoadMore increments it,
     * and getBoarsMeasureListSuccess uses pageNum == 1 to choose between replacing and appending
     * rows.
     */
    public int pageNum = 1;
    /**
     * Empty until an area is completed in the area dialog; refresh and the add button both refuse
     * to proceed while it is empty.
     */
    public String regionCode = "";
    /**
     * Read from the launching intent in beforeSetContent; when true, getHRFieldSuccess grants
     * level 3 whatever the user's post is.
     */
    public boolean isBackgroundRole = false;

    /**
     * Created on the first add click and reused; the BLE handlers forward events to it only while
     * it is showing.
     */
    public MeasureSearchPop measureSearchPop;

    /**
     * First entry of the HR list; passed to every entry and detail screen and used to fill the
     * upper parts of the area label.
     */
    public HRUserInfor hrUserInfor;

    @Override
    public BoarsMeasureListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_boars_measure_list;
    }

    @Override
    public void initView2() {
        // getPresenter returns this field, so it is null until this method has run.
        presenter = new BoarsMeasureListPresenter();
    }

    /**
     * Called back by the presenter's pickers; the written text is only read as a filter at the
     * next refresh or load-more.
     */
    @Override
    public void selectStartTimeSuccess(String date) {
        startTimeText.setText(date);
    }

    @Override
    public void selectEndTimeSuccess(String date) {
        endTimeText.setText(date);
    }

    @Override
    public void selectCheckTypeSuccess(String typeText) {
        checkTypeText.setText(typeText);
    }

    /**
     * Keeps the two tabs mutually exclusive; with notify true, autoRefresh runs onRefresh, which
     * reloads page 1 for the new tab. For example, setTabSelected(false, true) selects the second
     * tab and reloads it.
     */
    public final void setTabSelected(boolean inSelected, boolean notify) {
        inMeasureTab.setSelected(inSelected);
        endMeasureTab.setSelected(!inSelected);

        if(notify){
            refreshLayout.autoRefresh();
        }
    }

    public final void initAdapter() {
        measureAdapter = new BoarsMeasureAdapter(0);
        recyclerView.setAdapter(measureAdapter);
        // Row clicks go to onMeasureItemClick, which uses the current tab to choose the screen.
        measureAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMeasureItemClick(adapter, view, position);
        });
        // Called after filtrateLayout is found in initArguments, since the listener keeps that
        // reference.
        bindScrollHideFilter(recyclerView, filtrateLayout);
    }

    /**
     * Hides the filter panel on any scroll with positive dy; it never shows it again, only the
     * filter icon does.
     */
    public final void bindScrollHideFilter(RecyclerView recyclerView, View filterView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向上滚动（dy>0）且过滤器当前可见
                if (dy > 0 && filterView.getVisibility() == View.VISIBLE) {
                    filterView.setVisibility(View.GONE);
                }
            }
        });
    }


    public final void showEmptyView() {
        // Stale rows are cleared first so the empty view is shown instead of results from an
        // earlier query.
        if (measureAdapter.getData().size() > 0)
            measureAdapter.setNewData(new ArrayList<>());
        // A fresh empty view is inflated on each call and replaces the adapter's previous one.
        View emptyView = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        TextView empty = emptyView.findViewById(ViewIds2.tv_empty);
        empty.setText("暂无数据");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        measureAdapter.setEmptyView(emptyView);
    }

    @Override
    public void getBoarsMeasureListSuccess(BoarsMeasureList data) {
        // Set before rows are bound: 0 for the first tab, 1 for the second.
        measureAdapter.setMeasureType(inMeasureTab.isSelected() ? 0 : 1);

        if (pageNum == 1) {
            //刷新
            if (data == null || data.getList() == null || data.getList().size() == 0) {
                showEmptyView();
            } else {
                measureAdapter.setNewData(data.getList());
            }

            // Both indicators are closed so neither spinner stays on after a first-page load.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            //加载更多
            if (data != null && data.getList() != null) {
                measureAdapter.addData(data.getList());
            }
            refreshLayout.finishLoadMore();
        }

        // No more data when the response is null or the row count has reached the total. For
        // example, with a total of 25 and 20 rows loaded, loading continues; once the next page
        // adds 5, 25 >= 25 stops it.
        refreshLayout.setNoMoreData(data == null || measureAdapter.getData().size() >= data.getTotal());
    }

    @Override
    public void onClick(View view) {
        // Repeated fast clicks on the same view id are ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        if (view.getId() == ViewIds2.iv_back) {
            onBackPressed();
        } else if (view.getId() == ViewIds2.invoices1 || view.getId() == ViewIds2.invoices2) {
            // The tab switch is refused while the refresh layout is opening, so a second load does
            // not start while one is still running; a toast is shown instead.
            if (!refreshLayout.getState().isOpening) {
                // view.equals(inMeasureTab) is true for the first tab, which selects it; the
                // second tab yields false.
                setTabSelected(view.equals(inMeasureTab), true);
            } else {
                ToastUtils.showLong("加载数据中。。。");
            }
        } else if (view.getId() == ViewIds2.stv_star_time) {
            presenter.showStartTimePicker(this);
        } else if (view.getId() == ViewIds2.stv_end_time) {
            presenter.showEndTimePicker(this);
        } else if (view.getId() == ViewIds2.iv_filtrate) {
            // Toggles the filter panel, which the scroll listener may have hidden.
            if (filtrateLayout.isShown()) {
                filtrateLayout.setVisibility(View.GONE);
            } else {
                filtrateLayout.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == ViewIds2.selectCheckType) {
            presenter.showCheckTypePicker(this);
        } else if (view.getId() == ViewIds2.btn_reset) {
            // Restores the placeholder texts so the date checks treat both dates as unset; nothing
            // reloads until the next refresh.
            startTimeText.setText("开始时间");
            endTimeText.setText("结束时间");
            earTagNumInput.setText("");
            checkTypeText.setText("");

        } else if (view.getId() == ViewIds2.btn_screen) {
            String startTime = startTimeText.getText().toString();
            String endTime = endTimeText.getText().toString();

            // The range is checked only when both dates are chosen; a negative span blocks the
            // search with a toast, otherwise autoRefresh reloads page 1 with the current filters.
            if (!startTime.contains("开始时间") && !endTime.contains("结束时间")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                long timeTest = DateUtils.getTimeSpan(endTime, startTime, sdf, 1);
                if (timeTest < 0) {
                    ToastUtils.showShort("结束时间应大于开始时间");
                    return;
                }
            }
            refreshLayout.autoRefresh();
        }else if (view.getId() == ViewIds2.tv_add) {

            // The area code is needed both as the popup's farm id and for the tag check.
            if (TextUtils.isEmpty(regionCode)) {
                showToast("未获取到场区Id");
                return;
            }

            if (measureSearchPop == null) {
                measureSearchPop = new MeasureSearchPop(this);
                // Outside touches do not close the popup; it is dismissed after a successful tag
                // check.
                measureSearchPop.setOutsideTouchable(false);
                measureSearchPop.setFarmId(regionCode);
                measureSearchPop.setCallback((type, item) -> onSearchItemClick(type, item));
            }

            // Set again on every open because regionCode can change after the popup was created.
            measureSearchPop.setFarmId(regionCode);
            measureSearchPop.showUpContainsViewNoScale(findViewById(ViewIds2.ll_root));
            // The search is cleared and the current BLE status is shown, so the popup is correct
            // before the next status event arrives.
            measureSearchPop.clearSearch();
            measureSearchPop.setStatus(EartagBleManager.getInstance().currentStatusText());
        }else if (view.getId() == ViewIds2.areaName) {
            // Opens the area dialog only if it has been built and is not already showing.
            if (areaSelectorDialog != null && !areaSelectorDialog.isShowing()) {
                areaSelectorDialog.show();
            }
        }
    }

    /**
     * Type 0 sends "1" and type 1 sends "2" with the tag's ear card; any other type is ignored.
     * The item is passed through so the result callback can put it into the intent.
     */
    private void onSearchItemClick(int type, Object item) {
        //type=0 入测定检查
        if (type == 0) {
            MeasureSearchItemBean data = (MeasureSearchItemBean) item;
            presenter.isUserEartag(type, item, data.getEarCard(), regionCode, "1");
        } else if (type == 1) {
            MeasureSearchItemBean data = (MeasureSearchItemBean) item;
            presenter.isUserEartag(type, item, data.getEarCard(), regionCode, "2");
        }

    }

    @Override
    public void isUserEartag(int type, Object item, BaseBean<BoarsEartagIsEistBean> result) {
        //验证耳牌号是否存在
        // false 存在 true 不存在
        boolean isExist = result.getData().isExist();
        // When isExist() returns true, the entry screen for the type opens; otherwise a toast is
        // shown and the popup stays open.
        if (isExist) {
            //不存在
            //跳转
            Intent intent = null;
            if (type == 0) {
                intent = new Intent(this, InMeasureActivity.class);
            } else if (type == 1) {
                intent = new Intent(this, EndMeasureActivity.class);
            }
            if (intent != null) {
                // Switches the tab, reloading it only when it changes, so the list matches the tab
                // even when the screen is left without saving. A successful return from request
                // 1002 refreshes it again.
                setTabSelected(type == 0, inMeasureTab.isSelected() != (type == 0));
                // The popup item is passed as "data", whereas a row click passes "BoarId".
                intent.putExtra("data", (MeasureSearchItemBean) item);
                intent.putExtra("hrUserInfor", hrUserInfor);
                startActivityForResult(intent, 1002);
                // The popup is dismissed only after the screen has been launched.
                measureSearchPop.dismiss();
            }

        } else {
            //已存在
            if (type == 0) {
                // Both types show the same message.
                ToastUtils.showShort("耳牌号已录入，请核对后重新录入！");
            } else if (type == 1) {
                ToastUtils.showShort("耳牌号已录入，请核对后重新录入！");
            }

        }
    }

    private void onMeasureItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside the loaded rows are ignored.
        if (position >= measureAdapter.getData().size()) {
            return;
        }

        Intent intent = null;
        if (inMeasureTab.isSelected()) {
            //入测定
            if (TextUtils.equals(measureAdapter.getData().get(position).getInEvalCheck(), "1")) {
                //已经录入入测定，跳转到查看界面
                intent = new Intent(this, InMeasureDetailActivity.class);
            } else {
                intent = new Intent(this, InMeasureActivity.class);
            }
        } else {
            //离测定
            if (TextUtils.equals(measureAdapter.getData().get(position).getEndEvalCheck(), "1")) {
                //已经录入离测定，跳转到查看界面
                intent = new Intent(this, EndMeasureDetailActivity.class);
            } else {
                intent = new Intent(this, EndMeasureActivity.class);
            }
        }
        // Every branch above assigns intent, so it is never null here.
        intent.putExtra("BoarId", measureAdapter.getData().get(position).getBoarID());
        intent.putExtra("hrUserInfor", hrUserInfor);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void getHRFieldSuccess(@NotNull List<HRUserInfor> list) {
        //获取人员岗位
        hrUserInfor = list.get(0);
        // Only the first HR entry is used; a null entry leaves the dialog unbuilt, so no area can
        // be chosen.
        if (hrUserInfor == null) {
            return;
        }

        ArrayList<String> enableCodes = null;
        int level;
        // Level 3, with no code restriction, goes to background-role users and two posts. Level 2,
        // limited to the user's own region code, goes to the listed posts and to one post only in
        // three work sections. Any other post gets a toast and no dialog, so regionCode stays
        // empty.
        if (isBackgroundRole ||
                "营养应用负责人".equals(hrUserInfor.getPostName()) || "营养应用岗".equals(hrUserInfor.getPostName())) {
            //进入背景角色，可查看所有
            //营养应用岗、营养应用负责人，可查看所有
            level = 3;
        } else if ("省级育种负责人".equals(hrUserInfor.getPostName()) ||
                "商品猪线测定员".equals(hrUserInfor.getPostName()) ||
                "种猪线测定员".equals(hrUserInfor.getPostName()) ||
                "商品猪线育种技术员".equals(hrUserInfor.getPostName()) ||
                "种猪线育种技术员".equals(hrUserInfor.getPostName()) ||
                "子公司育种负责人".equals(hrUserInfor.getPostName()) ||
                "档案员".equals(hrUserInfor.getPostName()) ||
                "子公司生产负责人".equals(hrUserInfor.getPostName()) ||
                "省级营养负责人".equals(hrUserInfor.getPostName()) ||
                "省级营养应用岗".equals(hrUserInfor.getPostName()) ||
                "子公司营养负责人".equals(hrUserInfor.getPostName()) ||
                "子公司营养应用岗".equals(hrUserInfor.getPostName()) ||
                "场长".equals(hrUserInfor.getPostName()) ||
                "段长".equals(hrUserInfor.getPostName()) ||
                "配种技工".equals(hrUserInfor.getPostName()) ||
                (("肥猪段".equals(hrUserInfor.getWorkSection()) ||
                        "后备段".equals(hrUserInfor.getWorkSection()) ||
                        "孕母段".equals(hrUserInfor.getWorkSection()))
                        && "养殖技工".equals(hrUserInfor.getPostName()))) {
            //仅查看所在场区
            //省级育种负责人，商品猪线测定员，种猪线测定员，商品猪线育种技术员，种猪线育种技术员，
            //子公司育种负责人，档案员，子公司生产负责人，省级营养负责人，省级营养应用岗，子公司营养负责人，子公司营养应用岗，
            //场长，段长，配种技工，在肥猪段、后备段、孕母段的养殖技工
            level = 2;
            // Holds only the user's own region code, which limits the selectable areas at level 2.
            enableCodes = new ArrayList<>();
            enableCodes.add(hrUserInfor.getRegionCode());
        } else {
            ToastUtils.showShort("该账号没有厂区，请联系管理员或场段长");
            return;
        }

        // The dialog is built once; later HR results do not rebuild it.
        if (areaSelectorDialog == null) {
            areaSelectorDialog = new EartagAreaSelectorDialog(
                    this,
                    "请选择场区",
                    level,
                    level,
                    enableCodes,
                    false,
                    true,
                    true,
                    new EartagAreaSelectorDialog.Callback() {
                        @Override
                        public void onCompleted(@NonNull List<EartagAreaEntity> list) {
                            // The last entry is the deepest selection; its code becomes regionCode
                            // and triggers a reload.
                            if (list.isEmpty()) {
                                return;
                            }

                            EartagAreaEntity region = list.get(list.size() - 1);
                            regionCode = region.getLastCode();
                            refreshLayout.autoRefresh();
                            // The label always has three parts, and missing upper levels are
                            // filled from hrUserInfor. For example, a one-entry list shows
                            // regionName/companyName/selected name. Other list sizes leave the
                            // label unchanged.
                            if (list.size() == 3) {
                                areaNameText.setText(String.format("%s/%s/%s",
                                        list.get(0).getLastName(),
                                        list.get(1).getLastName(),
                                        region.getLastName()
                                ));
                            } else if (list.size() == 2) {
                                areaNameText.setText(String.format("%s/%s/%s",
                                        hrUserInfor.getRegionName(),
                                        list.get(0).getLastName(),
                                        region.getLastName()
                                ));
                            } else if (list.size() == 1) {
                                areaNameText.setText(String.format("%s/%s/%s",
                                        hrUserInfor.getRegionName(),
                                        hrUserInfor.getCompanyName(),
                                        region.getLastName()
                                ));
                            }
                        }

                        // Intermediate clicks and clearing are ignored; only completion changes
                        // the area.
                        @Override
                        public void onClick(@NonNull List<EartagAreaEntity> list) {

                        }

                        @Override
                        public void onClear() {

                        }
                    }
            );
        }
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Reads the flag before getHRFieldSuccess can use it.
        Intent intent = getIntent();
        if (intent != null) {
            isBackgroundRole = intent.getBooleanExtra("isBackgroundRole", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the location settings, the connection starts only if the GPS check
        // passes.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this))
                EartagBleManager.getInstance().startBleConnect(this);
        } else if (1002 == requestCode && resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // The BLE manager singleton is released before the activity is destroyed.
        EartagBleManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        findViewById(ViewIds2.iv_back).setOnClickListener(this);
        areaNameText = findViewById(ViewIds2.areaName);
        areaNameText.setOnClickListener(this);
        inMeasureTab = findViewById(ViewIds2.invoices1);
        inMeasureTab.setOnClickListener(this);
        endMeasureTab = findViewById(ViewIds2.invoices2);
        endMeasureTab.setOnClickListener(this);

        recyclerView = findViewById(ViewIds2.rec_list);

        startTimeText = findViewById(ViewIds2.stv_star_time);
        startTimeText.setOnClickListener(this);
        endTimeText = findViewById(ViewIds2.stv_end_time);
        endTimeText.setOnClickListener(this);

        filtrateIcon = findViewById(ViewIds2.iv_filtrate);
        filtrateIcon.setOnClickListener(this);
        filtrateLayout = findViewById(ViewIds2.lay_filtrate);

        earTagNumInput = findViewById(ViewIds2.earTagNum);
        refreshLayout = findViewById(ViewIds2.refresh_layout);
        checkTypeText = findViewById(ViewIds2.selectCheckType);
        checkTypeText.setOnClickListener(this);

        resetButton = findViewById(ViewIds2.btn_reset);
        resetButton.setOnClickListener(this);

        screenButton = findViewById(ViewIds2.btn_screen);
        screenButton.setOnClickListener(this);

        addView = findViewById(ViewIds2.tv_add);
        addView.setOnClickListener(this);
        // When both dates are chosen, refresh and load-more send the texts as they are. Otherwise
        // a missing start defaults to DateUtils.getDateOffsetDays(-90) and a missing end to today
        // formatted as yyyy-MM-dd; for example, choosing only an end date searches from 90 days
        // back.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page number is raised before the request, so the response is appended rather
                // than replacing rows.
                pageNum++;
                if (!(startTimeText.getText().toString().contains("开始时间") || endTimeText.getText().toString().equals("结束时间"))) {
                    presenter.loadBoarEarCardList(regionCode, pageNum, inMeasureTab.isSelected(),
                            startTimeText.getText(), endTimeText.getText(), earTagNumInput.getText(), checkTypeText.getText());
                } else {
                    String startDoc = startTimeText.getText().toString().contains("开始时间") ?
                            DateUtils.getDateOffsetDays(-90) : startTimeText.getText().toString();
                    String endDoc = endTimeText.getText().toString().contains("结束时间") ?
                            DateUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) : endTimeText.getText().toString();
                    presenter.loadBoarEarCardList(regionCode, pageNum, inMeasureTab.isSelected(),
                            startDoc, endDoc, earTagNumInput.getText(), checkTypeText.getText());
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Without an area, the refresh indicator is closed and the user is asked to choose
                // one.
                if (TextUtils.isEmpty(regionCode)) {
                    refreshLayout.finishRefresh();
                    ToastUtils.showLong("请选择场区");
                    return;
                }

                // Resetting to 1 makes getBoarsMeasureListSuccess replace the rows.
                pageNum = 1;
                if (!(startTimeText.getText().toString().contains("开始时间") || endTimeText.getText().toString().equals("结束时间"))) {
                    presenter.loadBoarEarCardList(regionCode, pageNum, inMeasureTab.isSelected(),
                            startTimeText.getText(), endTimeText.getText(), earTagNumInput.getText(), checkTypeText.getText());
                } else {
                    String startDoc = startTimeText.getText().toString().contains("开始时间") ?
                            DateUtils.getDateOffsetDays(-90) : startTimeText.getText().toString();
                    String endDoc = endTimeText.getText().toString().contains("结束时间") ?
                            DateUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) : endTimeText.getText().toString();

                    presenter.loadBoarEarCardList(regionCode, pageNum, inMeasureTab.isSelected(),
                            startDoc, endDoc, earTagNumInput.getText(), checkTypeText.getText());
                }
            }
        });

        // Runs last, because it needs recyclerView and filtrateLayout, which are found above.
        initAdapter();
    }

    /**
     * Request code compared in onActivityResult when returning from location settings.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 4097;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first tab is selected before any load, so the first query and any row click use it
        // by default.
        inMeasureTab.setSelected(true);

        // Starts the chain that builds the area dialog in getHRFieldSuccess.
        presenter.getHrField();
        // BLE status and messages arrive by event and are handed to the search popup.
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, this::onBleStatusChanged);
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::onBleMessageChanged);

        // On API 23 and above the connection starts only when the GPS check passes; on lower
        // versions it starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this)) {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        } else {
            EartagBleManager.getInstance().startBleConnect(this);
        }

    }

    /**
     * 监听蓝牙连接状态变化
     */
    private void onBleStatusChanged(Integer bleStatus) {
        // Status changes are shown only while the popup is open; the text comes from the manager
        // for the received status.
        if (measureSearchPop != null && measureSearchPop.isShowing()) {
            measureSearchPop.setStatus(EartagBleManager.getInstance().getStatusText(bleStatus));
        }
    }


    /**
     * 监听蓝牙上传消息
     */
    private void onBleMessageChanged(String message) {
        if (measureSearchPop != null && measureSearchPop.isShowing()) {
            // Each BLE message is passed to the open popup as a search.
            measureSearchPop.searchEartag(message);
        }
    }
}
