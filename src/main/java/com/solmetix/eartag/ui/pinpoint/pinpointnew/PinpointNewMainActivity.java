/*
 * Shows a paged list of pinpoint records for one field and routes taps into unit detail or unit
 * column screens. Startup asks the presenter for HR info. Depending on the role flag and post
 * name, the user either picks an area in a selector dialog or has the field looked up, and either
 * path builds the shared pinpointListBody query and requests a page. Refresh, load-more, the
 * room-type picker and the search button all change that same query object and the page counter
 * before asking again, and getPinpointListData merges the results into the adapter. A BLE
 * connection starts at launch, and its status and ear-number messages feed the toolbar search
 * popup while it is open.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointnew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.BaseToolBar;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.R;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.PinpointNewMainAdapter;
import com.solmetix.eartag.ui.pinpoint.pinpointnew.searchMainPop.SearchMainPop;
import com.solmetix.eartag.ui.pinpoint.pinpointnewunit.PinpointNewUnitDetailActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointunit.PinpointUnitColListActivity;
import com.solmetix.eartag.widget.dialog.EartagAreaSelectorDialog;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.entity.EartagAreaEntity;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointListDataBody;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

import unnamed.ClickUtils;
import unnamed.EventBus3;
import unnamed.PickerHeader;

@InternalCoroutinesApi
public class PinpointNewMainActivity extends BaseActivity implements PinpointNewMainContract.View, View.OnClickListener, OnRefreshLoadMoreListener, BaseToolBar.ToolBarChildClickListener {
    /**
     * Shared list query. It stays null until a field is resolved, and every search, filter,
     * refresh and load-more handler checks it and refuses to run before then.
     */
    public PinpointListDataBody pinpointListBody;
    public PinpointNewPresenter presenter;

    /**
     * One-based page of the last request. It is reset to 1 for each new query, incremented by
     * load-more, and rolled back when a later page fails.
     */
    public int page = 1;
    /**
     * Page size, sent as a string, so each request asks for 20 records.
     */
    public final String pageLimit = "20";
    public final String defaultFunit = "";
    public final String defaultRoomType = "";

    public RelativeLayout selectAreaLayout;
    public TextView selectArea;

    public EditText et_search;

    public TextView tv_field_name;
    public TextView tvClassName;

    public SmartRefreshLayout smartRefreshLayout_new_pinpoint;

    public PinpointNewMainAdapter adapter;

    public OptionPickerUtils optionPicker;

    public FieldInfoBean currentFieldInfoBean;

    public HRUserInfor hrUserInfo;

    public SearchMainPop searchMainPop;
    /**
     * When true, the area selector runs at three levels and the post-name rules in
     * getHRFieldSuccess are skipped.
     */
    public boolean isBackgroundRole = false;

    /**
     * Built once in getHRFieldSuccess on its selector branches. On the field-lookup branch it
     * stays null, so tapping the area row does nothing.
     */
    public EartagAreaSelectorDialog dialog = null;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false when the launching intent has no such extra.
            isBackgroundRole = intent.getBooleanExtra("isBackgroundRole", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 4097 retries the BLE connection, but only after GPS is
        // reported enabled.
        if (requestCode == 4097) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this)) {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The reply arrives in getHRFieldSuccess, which starts the chain that eventually fills
        // pinpointListBody.
        presenter.getHrField();
        // Both subscriptions use this activity as owner. Their handlers ignore events unless the
        // search popup exists and is showing.
        EventBus3.get("eartag_ble_status", Integer.class)
                .observe(this, this::updateBleStatus);
        EventBus3.get("eartag_ble_message", String.class)
                .observe(this, this::updateBleMessage);
        // From Android M on, connecting waits on the GPS check; older releases connect straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this)) {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        } else {
            EartagBleManager.getInstance().startBleConnect(this);
        }
    }

    private void updateBleStatus(Integer status) {
        SearchMainPop pop = searchMainPop;
        // searchMainPop stays null until the toolbar's right text is tapped, so status events
        // before that are dropped.
        if (pop != null && pop.isShowing()) {
            pop.setStatusText(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    private void updateBleMessage(String message) {
        SearchMainPop pop = searchMainPop;
        if (pop != null && pop.isShowing()) {
            // Each BLE message is treated as an ear number and runs a search inside the open
            // popup.
            pop.searchByEarNumber(message);
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("精准定位");
        toolBar.getRightImg().setVisibility(View.GONE);
        // The right text opens the ear-number search handled in toolBarChildClick.
        toolBar.setRightText(this, "耳号查找");
        toolBar.setChildClickListener(this);
        tv_field_name = findViewById(R.id.tv_feild_name);
        tvClassName = findViewById(R.id.tv_class_name);
        findViewById(R.id.rl_class).setOnClickListener(this);
        selectAreaLayout = findViewById(R.id.selectAreaLay);
        selectAreaLayout.setOnClickListener(this);
        selectArea = findViewById(R.id.selectArea);
        findViewById(R.id.iv_search).setOnClickListener(this);
        et_search = findViewById(R.id.et_search);

        // SmartRefreshLayout
        smartRefreshLayout_new_pinpoint = findViewById(R.id.smartRefreshLayout_new_pinpoint);
        smartRefreshLayout_new_pinpoint.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView_new_pinpoint = findViewById(R.id.recyclerView_new_pinpoint);
        // The adapter starts with no data; rows arrive through getPinpointListData.
        adapter = new PinpointNewMainAdapter(R.layout.eartag_pinpoint_new_mainlist, null);
        recyclerView_new_pinpoint.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads through the field because the lambda parameter shadows it. Every list tap
            // forces bind type "2", so openRecord sends these rows to
            // PinpointNewUnitDetailActivity once the field check passes.
            PinpointListDataBean.RecordsDTO recordsDTO = this.adapter.getData().get(position);
            recordsDTO.setFbindType("2");
            openRecord(recordsDTO);
        });
    }

    public final void openRecord(PinpointListDataBean.RecordsDTO recordsDTO) {
        // Navigation is refused until a field with province, city and field names is known, since
        // every target screen receives currentFieldInfoBean.
        if (currentFieldInfoBean == null
                || TextUtils.isEmpty(currentFieldInfoBean.getProvinceName())
                || TextUtils.isEmpty(currentFieldInfoBean.getCityName())
                || TextUtils.isEmpty(currentFieldInfoBean.getFieldName())) {
            ToastUtils.showShort("没有场区权限请联系管理员");
            return;
        }
        // Bind type "1" opens the unit column list and "2" opens the unit detail. Any other value
        // falls into this branch, which either opens the detail directly or lets the user choose
        // in the bind dialog.
        if (!"1".equals(recordsDTO.getFbindType()) && !"2".equals(recordsDTO.getFbindType())) {
            // The room type is matched by exact text, so any other value goes to the dialog.
            if ("哺乳舍".equals(recordsDTO.getFroomType()) ) {
                //哺乳舍的不弹出弹窗
                //不用编号，但是要跳转到单元详情界面
                Intent intent = new Intent(PinpointNewMainActivity.this, PinpointNewUnitDetailActivity.class);
                intent.putExtra("recordsDTO", recordsDTO);
                intent.putExtra("currentFieldInfoBean", currentFieldInfoBean);
                startActivity(intent);
            } else {
                showBindDialog(recordsDTO);
            }
        } else {
            Intent intent = new Intent(PinpointNewMainActivity.this, "2".equals(recordsDTO.getFbindType()) ? PinpointNewUnitDetailActivity.class : PinpointUnitColListActivity.class);
            intent.putExtra("recordsDTO", recordsDTO);
            intent.putExtra("currentFieldInfoBean", currentFieldInfoBean);
            startActivity(intent);
        }
    }

    @Override
    public void getPinpointListData(@NonNull BaseBean<PinpointListDataBean> pinpointListDataBody) {
        // success
        if (pinpointListDataBody.isRel() && pinpointListDataBody.getData() != null && pinpointListDataBody.getData().getRecords() != null && pinpointListDataBody.getData().getRecords().size() > 0) {
            // Page 1 replaces the list (a refresh or a new query); later pages append.
            if (page == 1) {
                smartRefreshLayout_new_pinpoint.finishRefresh();
                adapter.setNewData(pinpointListDataBody.getData().getRecords());
            } else {
                smartRefreshLayout_new_pinpoint.finishLoadMore();
                adapter.addData(pinpointListDataBody.getData().getRecords());
            }
            // Load-more is disabled once the adapter holds exactly total rows. For example, with
            // total 45 and pages of 20, the third page brings the count to 45 and stops further
            // loading.
            smartRefreshLayout_new_pinpoint.setNoMoreData(adapter.getData().size() == pinpointListDataBody.getData().getTotal());
            if (pinpointListDataBody.getData().getTotal() == 0) {
                showEmptyView();
            }
            if (pinpointListDataBody.getData().getRecords().size() == 0) {
                showEmptyView();
            }
            return;
        }
        // fail
        if (page > 1) {
            page = page - 1;
            smartRefreshLayout_new_pinpoint.finishLoadMore();
            return;
        }
        // On page 1 a failure clears the list and shows the empty view.
        adapter.setNewData(null);
        smartRefreshLayout_new_pinpoint.finishRefresh();
        showEmptyView();
    }

    @Override
    public void getHRFieldSuccess(@NotNull List<HRUserInfor> hrUserInforList) {
        // Expects at least one entry; get(0) throws on an empty list.
        hrUserInfo = hrUserInforList.get(0);
        // 系统管理员 需要选择场区
        int areaLevel = 1;
        // Left null, so the selector opens with no preselected region.
        List<String> defaultRegionCodePath = null;
        if (isBackgroundRole) {
            // The background role picks across three levels.
            areaLevel = 3;
            selectAreaLayout.setVisibility(View.VISIBLE);
        } else {
            // Posts matched by exact name, or the one post within the one work section, get a
            // two-level selector anchored on the user's own region code.
            if ((hrUserInfo != null && ("测定员".equals(hrUserInfo.getPostName())
                    || "商品猪线测定员".equals(hrUserInfo.getPostName())
                    || "种猪线测定员".equals(hrUserInfo.getPostName())
                    || "育种技术员".equals(hrUserInfo.getPostName())
                    || "商品猪线育种技术员".equals(hrUserInfo.getPostName())
                    || "种猪线育种技术员".equals(hrUserInfo.getPostName())
                    || "子公司育种负责人".equals(hrUserInfo.getPostName())
                    || "档案员".equals(hrUserInfo.getPostName())))
                    || (hrUserInfo != null && "后备段".equals(hrUserInfo.getWorkSection()) && "养殖技工".equals(hrUserInfo.getPostName()))) {
                areaLevel = 2;
                defaultRegionCodePath = new ArrayList<>();
                defaultRegionCodePath.add(hrUserInfo.getRegionCode());
                selectAreaLayout.setVisibility(View.VISIBLE);
            } else {
                // Any other user gets no selector. The field comes from presenter.getFieldInfo and
                // is handled in getFieldInfo.
                selectAreaLayout.setVisibility(View.GONE);
                presenter.getFieldInfo();
                return;
            }
        }
        // Shows region/company/field from the HR record, with "--" for each empty part, for
        // example "North/--/Farm A".
        tv_field_name.setText((TextUtils.isEmpty(hrUserInfo.getRegionName()) ? "--" : hrUserInfo.getRegionName()) + "/" + (TextUtils.isEmpty(hrUserInfo.getCompShortName()) ? "--" : hrUserInfo.getCompShortName()) + "/" + (TextUtils.isEmpty(hrUserInfo.getFieldName()) ? "--" : hrUserInfo.getFieldName()));
        // The null check keeps a single dialog even if HR info arrives again.
        if (dialog == null) {
            dialog = new EartagAreaSelectorDialog(this, "请选择场区", areaLevel, areaLevel, defaultRegionCodePath, false, true, true, new EartagAreaSelectorDialog.Callback() {
                @Override
                public void onClick(@NonNull List<EartagAreaEntity> select) {
                }

                @Override
                public void onCompleted(@NonNull List<EartagAreaEntity> select) {
                    // An empty selection is ignored. The area label shows the name of the deepest
                    // chosen level.
                    if (!select.isEmpty()) {
                        EartagAreaEntity last = select.get(select.size() - 1);
                        selectArea.setText(last.getLastName());

                        currentFieldInfoBean = new FieldInfoBean();
                        // For a two-level pick, the region comes from HR info, and company, city,
                        // county and field all come from the second entry. Sizes other than 2 or 3
                        // leave the new bean's fields unset.
                        if (select.size() == 2) {
                            currentFieldInfoBean.setProvinceName(hrUserInfo.getRegionName());
                            currentFieldInfoBean.setRegionCode(hrUserInfo.getRegionCode());
                            currentFieldInfoBean.setRegionName(hrUserInfo.getRegionName());
                            currentFieldInfoBean.setCompanyCode(select.get(1).getLastCode());
                            currentFieldInfoBean.setCompanyName(select.get(1).getLastName());
                            currentFieldInfoBean.setCityName(select.get(1).getLastName());
                            currentFieldInfoBean.setCounty(select.get(1).getLastCode());
                            currentFieldInfoBean.setCountyName(select.get(1).getLastName());
                            currentFieldInfoBean.setFieldId(select.get(1).getLastCode());
                            currentFieldInfoBean.setFieldName(select.get(1).getLastName());
                        } else if (select.size() == 3) {
                            currentFieldInfoBean.setProvinceName(select.get(0).getLastName());
                            currentFieldInfoBean.setRegionCode(select.get(0).getLastCode());
                            currentFieldInfoBean.setRegionName(select.get(0).getLastName());
                            currentFieldInfoBean.setCompanyCode(select.get(1).getLastCode());
                            currentFieldInfoBean.setCompanyName(select.get(1).getLastName());
                            currentFieldInfoBean.setCityName(select.get(1).getLastName());
                            currentFieldInfoBean.setCounty(select.get(2).getLastCode());
                            currentFieldInfoBean.setCountyName(select.get(2).getLastName());
                            currentFieldInfoBean.setFieldId(select.get(2).getLastCode());
                            currentFieldInfoBean.setFieldName(select.get(2).getLastName());
                        }

                        // A fresh query replaces any earlier one, so the room-type filter and unit
                        // text go back to defaults. The picker label and search box keep their
                        // displayed text.
                        pinpointListBody = new PinpointListDataBody();
                        page = 1;
                        pinpointListBody.setPage(page);
                        pinpointListBody.setLimit(pageLimit);
                        pinpointListBody.setFfieldId(currentFieldInfoBean.getFieldId());
                        pinpointListBody.setFunit(defaultFunit);
                        pinpointListBody.setFroomType(defaultRoomType);
                        presenter.getPinpointListData(pinpointListBody);
                    }
                }

                @Override
                public void onClear() {

                }
            });
        }
    }

    private void onSearchResultSelected(int type, Object data) {
        // data is cast to RecordsDTO. An empty bind type defaults to "2", and the ear card is
        // passed along so the detail screen can search for it.
        searchMainPop.dismiss();
        PinpointListDataBean.RecordsDTO select = (PinpointListDataBean.RecordsDTO) data;
        if (TextUtils.isEmpty(select.getFbindType())) {
            select.setFbindType("2");
        }
        Intent intent = new Intent(PinpointNewMainActivity.this, PinpointNewUnitDetailActivity.class);
        intent.putExtra("recordsDTO", select);
        intent.putExtra("currentFieldInfoBean", currentFieldInfoBean);
        intent.putExtra("searchEarCard", select.getEarCard());
        startActivity(intent);
    }

    public final void showEmptyView() {
        // Inflates a new view on every call and hands it to the adapter, which shows it while the
        // list has no rows.
        View emptyView = LayoutInflater.from(currentActivity).inflate(com.solmetix.common.R.layout.empty_base, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无数据");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    public final void showBindDialog(PinpointListDataBean.RecordsDTO recordsDTO) {
        // The full-screen, cancelable dialog repeats the field label currently on screen. The
        // field row opens the unit detail and the unit row opens the column list; each dismisses
        // the dialog after starting the activity.
        CustomDialog.build(this, R.layout.bind_style_dialog, (cust, view) -> {
            TextView tv_feild_nae = view.findViewById(R.id.tv_feild_nae);
            tv_feild_nae.setText(tv_field_name.getText().toString());
            view.findViewById(R.id.iv_del).setOnClickListener(v -> closeDialog(cust, v));
            view.findViewById(R.id.rl_feild).setOnClickListener(v -> openUnitDetail(recordsDTO, cust, v));
            view.findViewById(R.id.rl_unit).setOnClickListener(v -> openUnitColList(recordsDTO, cust, v));
        }).setCancelable(true).setFullScreen(true).show();
    }

    public static void closeDialog(CustomDialog cust, View v) {
        cust.doDismiss();
    }

    /**
     * The record parameter shadows the query field of the same name.
     */
    private void openUnitDetail(PinpointListDataBean.RecordsDTO pinpointListBody, CustomDialog cust, View v) {
        Intent intent = new Intent(PinpointNewMainActivity.this, PinpointNewUnitDetailActivity.class);
        intent.putExtra("recordsDTO", pinpointListBody);
        intent.putExtra("currentFieldInfoBean", currentFieldInfoBean);
        startActivity(intent);
        cust.doDismiss();
    }

    private void openUnitColList(PinpointListDataBean.RecordsDTO pinpointListBody, CustomDialog cust, View v) {
        Intent intent = new Intent(PinpointNewMainActivity.this, PinpointUnitColListActivity.class);
        intent.putExtra("recordsDTO", pinpointListBody);
        intent.putExtra("currentFieldInfoBean", currentFieldInfoBean);
        startActivity(intent);
        cust.doDismiss();
    }

    @Override
    public PinpointNewPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eartag_activity_pinpoint_new_main;
    }

    @Override
    public void initView2() {
        // presenter
        presenter = new PinpointNewPresenter();
    }

    @Override
    public void onClick(View v) {
        // The double-tap guard is keyed by view id and drops rapid repeat clicks.
        if (ClickUtils.isFastDoubleClick(v.getId()))
            return;

        if (v.getId() == R.id.rl_class) {
            showOptionPicker();
        } else if (v.getId() == R.id.iv_search) {
            // 搜索
            if (pinpointListBody == null) {
                ToastUtils.showLong("请选择场区");
                return;
            }
            CharSequence className = tvClassName.getText();
            // The "全部" option means all room types and is sent as an empty string.
            if (TextUtils.equals(className, "全部")) {
                pinpointListBody.setFroomType("");
            } else {
                pinpointListBody.setFroomType(className.toString());
            }
            // The search box filters by unit; an empty box sends an empty string.
            if (!TextUtils.isEmpty(et_search.getText().toString())) {
                pinpointListBody.setFunit(et_search.getText().toString());
            } else {
                pinpointListBody.setFunit("");
            }
            // A new search restarts at page 1, so getPinpointListData replaces the list.
            page = 1;
            pinpointListBody.setPage(page);
            presenter.getPinpointListData(pinpointListBody);
        } else if (v.getId() == R.id.selectAreaLay) {
            // Opens the selector only when it exists and is not already showing.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public final void showOptionPicker() {
        if (pinpointListBody == null) {
            ToastUtils.showLong("请先选择场区");
            return;
        }
        // The picker and its callback are built once; later calls only reopen it.
        if (optionPicker == null) {
            optionPicker = new OptionPickerUtils(this, "请选择");
            optionPicker.setPickerCallback(new OptionPickerUtils.PickerCallback() {
                @Override
                public void onStringClick(String value, int position) {
                    tvClassName.setText(value);
                    // Uses the same mapping as the search button: "全部" clears the room-type
                    // filter.
                    if ("全部".equals(value)) {
                        pinpointListBody.setFroomType("");
                    } else {
                        pinpointListBody.setFroomType(value);
                    }
                    page = 1;
                    pinpointListBody.setPage(page);
                    // The current search text is applied too, so picking a type keeps the unit
                    // filter.
                    pinpointListBody.setFunit(TextUtils.isEmpty(et_search.getText()) ? defaultFunit : et_search.getText().toString());
                    presenter.getPinpointListData(pinpointListBody);
                }

                @Override
                public void onHeaderClick(PickerHeader header, int value) {

                }
            });
            ArrayList<String> options = new ArrayList<>();
            options.add("全部");
            options.add("后备舍");
            options.add("孕母舍");
            options.add("哺乳舍");
            options.add("待配舍");
            // Index 0 ("全部") is preselected.
            optionPicker.showOptionPicker(options, 0);
        }
        optionPicker.showPicker();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (pinpointListBody == null) {
            ToastUtils.showLong("请选择场区");
            // The indicator is finished so it does not keep spinning when there is nothing to
            // load.
            refreshLayout.finishLoadMore();
            return;
        }
        // The page is incremented before the request, and getPinpointListData rolls it back on
        // failure. The room type stays as last set, and the unit text is read from the box even if
        // search was never pressed.
        page = page + 1;
        pinpointListBody.setPage(page);
        pinpointListBody.setFunit(et_search.getText().toString());
        presenter.getPinpointListData(pinpointListBody);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (pinpointListBody == null) {
            ToastUtils.showLong("请选择场区");
            refreshLayout.finishRefresh();
            return;
        }
        // A refresh restarts at page 1 so the reply replaces the list.
        page = 1;
        pinpointListBody.setPage(page);
        pinpointListBody.setFunit(et_search.getText().toString());
        presenter.getPinpointListData(pinpointListBody);
    }

    @Override
    public void getFieldInfo(BaseBean<FieldInfoBean> fieldInfo) {
        // A failed reply leaves the query null, so the list controls keep asking for a field.
        if (fieldInfo.isRel() && fieldInfo.getData() != null) {
            currentFieldInfoBean = fieldInfo.getData();
            tv_field_name.setText((TextUtils.isEmpty(currentFieldInfoBean.getProvinceName()) ? "--" : currentFieldInfoBean.getProvinceName()) + "/" + (TextUtils.isEmpty(currentFieldInfoBean.getCityName()) ? "--" : currentFieldInfoBean.getCityName()) + "/" + (TextUtils.isEmpty(currentFieldInfoBean.getFieldName()) ? "--" : currentFieldInfoBean.getFieldName()));
            pinpointListBody = new PinpointListDataBody();
            // page is still 1 on the first lookup, because every handler that changes it needs an
            // existing query.
            pinpointListBody.setPage(page);
            pinpointListBody.setLimit(pageLimit);
            pinpointListBody.setFfieldId(currentFieldInfoBean.getFieldId());
            pinpointListBody.setFunit(defaultFunit);
            pinpointListBody.setFroomType(defaultRoomType);
            presenter.getPinpointListData(pinpointListBody);
        }
    }

    @Override
    public void toolBarChildClick(View view) {
        // The search popup needs a field id, so it is blocked until a field is known.
        if (currentFieldInfoBean == null) {
            // Sets the dialog library's shared style field, which affects that library's later
            // dialogs too.
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
            MessageDialog.show(this, "提示", "请选择场区", "确定", null);
            return;
        }
        // Each tap builds a new popup and replaces the reference that the BLE handlers forward to.
        searchMainPop = new SearchMainPop(this, currentFieldInfoBean.getFieldId());
        searchMainPop.setCallback((type, data)-> onSearchResultSelected(type, data));
        searchMainPop.showUpContainsViewNoScale(findViewById(R.id.ll_root_die));
        // Seeds the popup with the current status, since status events only update a popup that is
        // already showing.
        searchMainPop.setStatusText(EartagBleManager.getInstance().currentStatusText());
    }

    @Override
    public void onDestroy() {
        // Releases the shared BLE manager before the base class teardown.
        EartagBleManager.getInstance().release();
        super.onDestroy();
    }
}
