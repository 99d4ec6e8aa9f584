/*
 * Lists batches (titled "空怀批次") page by page with filters for dates, batch text and farm area, and
 * opens WeaningEarCardActivity for a chosen batch. The activity is the view for
 * WeaningPagePresenter, whose query object, page number and factory area are read and written
 * directly from here, so every request shares one filter state. Setup runs in initArguments
 * (views, listeners, date picker) and initData (adapters, batch picker, BLE start through
 * EartagBleManager, user lookup). getHrFiledSuccess then either builds the area dialog or asks for
 * the user's area, and that answer triggers the first refresh. List pages and the batch picker's
 * suggestions both come back through getBatchData, told apart by its boolean flag. Tapping a list
 * row asks the presenter to check the batch, and getBatchOrgNewSuccess opens the next screen only
 * when saving is allowed.
 */
package com.solmetix.eartag.ui.weaning;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.BatchNumChildbirthAdapter;
import com.solmetix.eartag.ui.adapter.ChildBirthMainListAdapter;
import com.solmetix.eartag.ui.weaning.earcard.WeaningEarCardActivity;
import com.solmetix.eartag.widget.dialog.EartagAreaSelectorDialog;
import com.solmetix.eartag.widget.purchase.OptionPickerUtils;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.EartagAreaEntity;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.WeaningItemBean;
import com.solmetix.entity.WeaningPageBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.InternalCoroutinesApi;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.PickerHeader;
import unnamed.SpannableUtils;
import unnamed.UserSession;
import unnamed.ViewIds2;

@InternalCoroutinesApi
public class WeaningPageActivity extends BaseActivity implements OnRefreshLoadMoreListener, WeaningPageContract.View, View.OnClickListener {
    public WeaningPagePresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView startTimeView;
    public TextView endTimeView;
    public Button resetButton;
    public Button screenButton;
    public EditText batchNoInput;
    public RecyclerView batchNumRecycler;
    public TextView searchCountView;
    public BatchNumChildbirthAdapter<WeaningItemBean> batchNumAdapter;
    public TextView factoryAreaView;
    public EartagAreaSelectorDialog areaDialog;
    public HRUserInfor hrUserInfor;
    public ChildBirthMainListAdapter<WeaningItemBean> mainListAdapter;
    public EditText searchInput;
    public TimePickerUtils timePicker;
    public OptionPickerUtils batchPicker;
    /**
     * 0 makes the shared date picker write the start date, 1 the end date. It is set by the tap on
     * the matching field just before the picker opens.
     */
    public int timeFieldIndex = 0;
    /**
     * The farm field id as text, or "" when the loaded area has field 0. It is passed to
     * WeaningEarCardActivity under the key "filedID".
     */
    public String fieldId;
    public View materialsLayout;
    public View inputDataLayout;
    /**
     * 批次选择时存放批次的值
     */
    public final List<String> batchNames = new ArrayList<>();
    /**
     * 是否是后台入口 true 后台 false  app
     */
    public boolean isBackgroundRole = false;
    /**
     * True from the first search keystroke until the picker's answer arrives. While it is true,
     * later keystrokes don't overwrite listBatchInfo.
     */
    private boolean pickerQueryPending = false;
    /**
     * The list's batch filter, saved before the search box writes its text into the shared query
     * and put back when the picker's answer arrives.
     */
    private String listBatchInfo;

    @Override
    public WeaningPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        // With no intent or no extra, the page runs as the app entry (false).
        if (intent != null) {
            isBackgroundRole = intent.getBooleanExtra("isBackgroundRole", false);
        }
    }

    @Override
    public void initView2() {
        // getPresenter returns null until this has run.
        presenter = new WeaningPagePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理GPS开启的回调
        if (requestCode == 4097 && EartagBleManager.getInstance().checkGpsEnabled(this)) {
            // The BLE connection is started only if the GPS check passes when the result with this
            // request code comes back.
            EartagBleManager.getInstance().startBleConnect(this);
        }
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        //防快速点击
        if (ClickUtils.isFastDoubleClick(resId)) {
            return;
        }

        if (resId == ViewIds2.stv_star_time) {
            // Chooses which date the picker callback set up in initArguments will write.
            timeFieldIndex = 0;
            // 弹出时间选择器
            timePicker.showPurchasePicker();
        } else if (resId == ViewIds2.stv_end_time) {
            timeFieldIndex = 1;
            timePicker.showPurchasePicker();
        } else if (resId == ViewIds2.btn_reset) {
            // Resets the presenter's query, then the visible fields. The list itself isn't
            // reloaded until the next refresh.
            presenter.resetQuery();
            endTimeView.setText("结束时间");
            startTimeView.setText("开始时间");
            batchNoInput.setText("");
            searchInput.setText(""); // 重置输入框
            // 清空批次选择
            batchNumAdapter.getData().clear();
            // Clearing the adapter's own list and notifying it empties the batch suggestions shown
            // under the input.
            batchNumAdapter.notifyDataSetChanged();
        } else if (resId == ViewIds2.btn_screen) {
            // 触发刷新以应用筛选
            refreshLayout.autoRefresh();
        } else if (resId == ViewIds2.input_keystor || resId == ViewIds2.rl_main_material) {
            // 输入框与物料栏的点击不做处理
        } else if (resId == ViewIds2.btn_searc) {
            // 点击搜索，触发刷新
            refreshLayout.autoRefreshAnimationOnly();
            // Page 1 makes getBatchData replace the list and end the refresh animation started
            // above, rather than append. buildQuery also writes the input text into the shared
            // query.
            presenter.pageNum = 1;
            presenter.getBatchData(1, buildQuery(batchNoInput.getText().toString()), false);
        } else if (resId == ViewIds2.tv_factoryarea) {
            // 点击厂区，显示选择器
            if (null != areaDialog && !areaDialog.isShowing()) {
                // The null check covers users for whom getHrFiledSuccess built no dialog; a dialog
                // already showing isn't shown again.
                areaDialog.show();
            }
        }

    }

    @Override
    public void onDestroy() {
        // The shared BLE manager is released when this page is destroyed.
        EartagBleManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_weaning_batch;
    }

    /**
     * Hides titleGroup the first time the list scrolls with a positive dy; nothing here shows it
     * again.
     */
    public final void hideOnScroll(RecyclerView list, View titleGroup) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && titleGroup.getVisibility() == View.VISIBLE) {
                    titleGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is raised before the request. If the answer is null, getBatchData lowers it
        // again so the same page is asked for next time. The query is sent as it stands, including
        // any dates already picked.
        presenter.getBatchData(++presenter.pageNum, presenter.query, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh takes the batch filter from the input box, so it replaces whatever the
        // picker or the search wrote into the query.
        presenter.query.setBatchInfo(batchNoInput.getText().toString());
        presenter.pageNum = 1;
        presenter.getBatchData(1, presenter.query, false);
    }

    /**
     * 批量数据回调
     *
     * @param isBatchPicker
     * @param bean
     */
    @Override
    public void getBatchData(boolean isBatchPicker, WeaningPageBean bean) {
        // A null bean and a total of 0 both count as no data.
        boolean isData = bean != null && bean.getTotal() != 0;
        if (isBatchPicker) {
            if (pickerQueryPending) {
                // The picker request is answered; give the list its own batch filter back.
                presenter.query.setBatchInfo(listBatchInfo);
                pickerQueryPending = false;
            }
            // 批次选择器数据
            if (!isData) {
                showToast("未获取到批次数据");
            } else {
                batchNames.clear();
                for (int i = 0; i < bean.getList().size(); i++) {
                    batchNames.add(bean.getList().get(i).getBatchNo());
                }
                // The "全部批次" option is put first, ahead of the batch numbers from the response.
                batchNames.add(0, "全部批次");
                batchPicker.showOptionPicker(batchNames, 0);
                batchPicker.showPicker();
            }
        } else {
            // 处理列表数据刷新/加载更多
            if (presenter.pageNum == 1) {
                refreshLayout.finishRefresh();
                if (isData) {
                    mainListAdapter.setNewData(bean.getList());
                } else {
                    // showEmptyView also clears rows left from an earlier result.
                    showEmptyView();
                }
            } else {
                refreshLayout.finishLoadMore();
                // An empty later page keeps pageNum; only a null bean rolls it back.
                if (null != bean && null != bean.getList() && bean.getList().size() > 0) {
                    mainListAdapter.addData(bean.getList());
                } else if (null == bean) {
                    // The page that failed is asked for again by the next load-more.
                    presenter.pageNum--;
                }
            }

            if (null != bean) {
                String searchNum = "共筛选了" + bean.getTotal() + "条数据";
                // Only the count is coloured. For a total of 37 the text is "共筛选了37条数据", and the
                // number spans indices 4 to 6. The prefix has no digits, so indexOf finds the
                // count.
                SpannableString spannableString = SpannableUtils.getColoredText(this, searchNum, Color.parseColor("#ff0000"), searchNum.indexOf(String.valueOf(bean.getTotal())), searchNum.indexOf(String.valueOf(bean.getTotal())) + String.valueOf(bean.getTotal()).length());
                searchCountView.setText(spannableString);
                // Load-more stops once the shown rows equal the total, e.g. 10 + 10 + 5 rows
                // against a total of 25.
                refreshLayout.setNoMoreData(mainListAdapter.getData().size() == bean.getTotal());
            }
        }

    }

    /**
     * 批次校验结果回调
     *
     * @param bean
     * @param data
     */
    @Override
    public void getBatchOrgNewSuccess(BatchOrNewBean bean, WeaningItemBean data) {
        // Boolean.TRUE.equals treats a null canSave like false.
        if (bean != null && Boolean.TRUE.equals(bean.getCanSave())) {
            Intent intent = new Intent(WeaningPageActivity.this, WeaningEarCardActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("filedID", fieldId);
            intent.putExtra("hrUserInfor", hrUserInfor);
            startActivity(intent);
        } else {
            // Any refusal, including a null bean, ends in this toast.
            showToast("空怀批次[" + data.getBatchInfo() + "]批次达到使用上限，不可再发生转入业务！请联系段长新建该类型批次。"
            );
        }
    }

    /**
     * 获取场区信息成功
     *
     * @param bean
     */
    @Override
    public void getFactoryArea(FactoryAreaBean bean) {
        // autoRefresh goes through onRefresh, so the list loads page 1 with the current input
        // text.
        refreshLayout.autoRefresh();

        // Parts are joined in the order province/area/city/county/field.
        String areaText = bean.getProvinceName() + "/" + bean.getAreaName() + "/" + bean.getCityName() + "/" + bean.getCountyName() + "/" + bean.getFieldName();
        factoryAreaView.setText(areaText);

        // Field 0 is taken as no field and stored as an empty id.
        if (bean.getField() != 0) {
            fieldId = bean.getField() + "";
        } else {
            fieldId = "";
        }
    }

    /**
     * 获取当前用户信息成功
     *
     * @param bean
     */
    @Override
    public void getHrFiledSuccess(HRUserInfor bean) {
        // Stored even when null, so hrUserInfor always holds the latest answer.
        hrUserInfor = bean;
        if (bean == null) {
            return;
        }
        int level = 0;
        ArrayList<String> codes = null;
        // The background entry gets a level-3 dialog with no region codes.
        if (isBackgroundRole) {
            level = 3;
        } else {
            // These five posts get a level-2 dialog limited to their own region code. Every other
            // post skips the dialog and loads its own area instead.
            if ("子公司兽医负责人".equals(bean.getPostName())
                    || "子公司生产负责人".equals(bean.getPostName())
                    || "子公司育种负责人".equals(bean.getPostName())
                    || "省级育种负责人".equals(bean.getPostName())
                    || "档案员".equals(bean.getPostName())) {
                level = 2;
                codes = new ArrayList<>();
                codes.add(bean.getRegionCode());
            } else {
                String userId = UserSession.getInstance().getUserId();
                presenter.getFactoryArea(userId);
                // Returning here leaves areaDialog null.
                return;
            }

        }

        // Built only once, so a later user answer doesn't change its level or codes.
        if (areaDialog == null) {
            areaDialog = new EartagAreaSelectorDialog(
                    this,
                    "请选择场区",
                    level,
                    level,
                    codes,
                    false,
                    true,
                    true, new EartagAreaSelectorDialog.Callback() {
                @Override
                public void onClick(@NonNull List<EartagAreaEntity> list) {
                }

                @Override
                public void onCompleted(@NonNull List<EartagAreaEntity> list) {
                    // Selections with fewer than two levels are ignored.
                    if (list.size() < 2) return;
                    EartagAreaEntity parent = list.get(list.size() - 2);
                    EartagAreaEntity last = list.get(list.size() - 1);
                    // With three levels, the first level's name leads the text. With any other
                    // count, the user's region name takes its place, or the text is cleared when
                    // that name is empty.
                    if (3 == list.size()) {
                        factoryAreaView.setText(String.format("%s/%s/%s", list.get(0).getLastName(), parent.getLastName(), last.getLastName()));
                    } else {
                        if (!TextUtils.isEmpty(bean.getRegionName()))
                            factoryAreaView.setText(String.format("%s/%s/%s", bean.getRegionName(), parent.getLastName(), last.getLastName()));
                        else
                            factoryAreaView.setText("");
                    }

                    if (null == presenter.factoryArea) {
                        presenter.factoryArea = new FactoryAreaBean();
                    }
                    refreshLayout.autoRefreshAnimationOnly();
                    // The last level's code, trimmed, becomes the field id; a code that isn't an
                    // integer throws NumberFormatException here.
                    presenter.factoryArea.setField(Integer.parseInt(last.getLastCode().trim()));
                    // The list reloads through buildQuery with the current batch text and the new
                    // field.
                    presenter.getBatchData(1, buildQuery(presenter.query.getBatchInfo()), false);
                }

                @Override
                public void onClear() {

                }
            });
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化批次数据的适配器
        batchNumAdapter = new BatchNumChildbirthAdapter(LayoutIds.eartag_batch_num_item, null);
        batchNumRecycler.setAdapter(batchNumAdapter);
        // The tapped suggestion becomes both the input text and the query's batch filter.
        batchNumAdapter.setOnItemClickListener((adapter, view1, position1) -> {
            // 处理输入框文本替换
            batchNoInput.setText(batchNumAdapter.getData().get(position1).getBatchNo());
            // 隐藏输入数据区域
            inputDataLayout.setVisibility(View.GONE);
            presenter.query.setBatchInfo(batchNumAdapter.getData().get(position1).getBatchNo());
        });

        //初始化主列表数据的适配器
        mainListAdapter = new ChildBirthMainListAdapter(LayoutIds.eartag_mating_main_new_item_layout, null);
        recyclerView.setAdapter(mainListAdapter);

        mainListAdapter.setOnItemClickListener((adapter, view12, position1) -> {
            // 拿到选择的批次号 为下一个页面做准备
            WeaningItemBean bean = mainListAdapter.getData().get(position1);
            // The next screen opens only from getBatchOrgNewSuccess, after this check answers.
            presenter.getBatchOrgNew(bean);
        });

        hideOnScroll(recyclerView, materialsLayout);

        batchPicker = new OptionPickerUtils(this, "请选择");

        batchPicker.setPickerCallback(new OptionPickerUtils.PickerCallback() {
            @Override
            public void onHeaderClick(PickerHeader header, int isLeft) {

            }

            @Override
            public void onStringClick(String selectedValue, int idx) {
                // Only callbacks with idx 0 are handled.
                if (idx == 0) {
                    batchNoInput.setText(selectedValue);
                    // "全部批次" sends an empty batch filter, while any other name filters by that
                    // name. The input shows the choice either way.
                    if ("全部批次".equals(selectedValue)) {
                        presenter.query.setBatchInfo("");
                    } else {
                        presenter.query.setBatchInfo(selectedValue);
                    }
                    refreshLayout.autoRefreshAnimationOnly();
                    presenter.pageNum = 1;
                    presenter.getBatchData(presenter.pageNum, buildQuery(presenter.query.getBatchInfo()), false);
                }
            }
        });

        // From API 23 on, the connection starts only when the GPS check passes; below that it
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this)) {
                EartagBleManager.getInstance().startBleConnect(this);
            }
        } else {
            EartagBleManager.getInstance().startBleConnect(this);
        }

        // Starts the user lookup whose answer, getHrFiledSuccess, sets up the area filter.
        presenter.getHrField();
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("空怀批次");
        factoryAreaView = findViewById(ViewIds2.tv_factoryarea);
        factoryAreaView.setOnClickListener(this);
        materialsLayout = findViewById(ViewIds2.ll_materials);
        // Hidden from the start; hideOnScroll only ever hides it.
        materialsLayout.setVisibility(View.GONE);
        refreshLayout = findViewById(ViewIds2.smartfresh_view);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(ViewIds2.recycleview);

        startTimeView = findViewById(ViewIds2.stv_star_time);
        endTimeView = findViewById(ViewIds2.stv_end_time);
        resetButton = findViewById(ViewIds2.btn_reset);
        screenButton = findViewById(ViewIds2.btn_screen);
        batchNoInput = findViewById(ViewIds2.input_keystor);
        ImageView searchButton = findViewById(ViewIds2.btn_searc);
        inputDataLayout = findViewById(ViewIds2.rl_input_data);
        batchNumRecycler = findViewById(ViewIds2.batch_num_recycleview);
        searchCountView = findViewById(ViewIds2.search_count);

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        screenButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        LinearLayout materialClickLayout = findViewById(ViewIds2.rl_main_material);
        materialClickLayout.setOnClickListener(this);

        searchInput = findViewById(ViewIds2.et_input);

        searchInput.addTextChangedListener(new TextWatcher() {
            String lastStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A request is sent only when the text differs from the last text seen.
                if (!TextUtils.equals(lastStr, editable.toString())) {
                    lastStr = editable.toString();
                    if (!pickerQueryPending) {
                        listBatchInfo = presenter.query.getBatchInfo();
                        pickerQueryPending = true;
                    }
                    // true marks the answer as picker data, so getBatchData fills the picker
                    // instead of the list. buildQuery also writes the typed text into the shared
                    // query, which is why listBatchInfo is saved first.
                    presenter.getBatchData(1, buildQuery(lastStr), true);
                }
            }
        });

        this.timePicker = new TimePickerUtils(this);
        // Picked dates go straight into the query, but the list reloads only on a later refresh or
        // search.
        timePicker.setPickerCallback(date -> {
            // 处理选择的日期
            if (timeFieldIndex == 0) {
                startTimeView.setText(date);
                presenter.query.setStartDate(date);
            } else {
                endTimeView.setText(date);
                presenter.query.setEndDate(date);
            }
        });

    }

    public final GestationMainListBody buildQuery(String txt) {
        // Returns the presenter's own query object, changed in place, so the batch text and field
        // id set here stay for later requests such as load-more.
        GestationMainListBody query = presenter.query;
        query.setEndDate(presenter.query.getEndDate());
        query.setStartDate(presenter.query.getStartDate());
        query.setBatchInfo(txt);
        // Without a loaded area, the field id already in the query is kept; with field 12 it
        // becomes "12".
        if (null != presenter.factoryArea) {
            query.setFieldId(presenter.factoryArea.getField() + "");
        }

        return query;
    }

    /**
     * 显示空视图
     */
    public final void showEmptyView() {
        // Old rows are cleared only when there are any, so an empty result leaves no stale rows
        // behind the empty view.
        if (mainListAdapter.getData().size() > 0) {
            mainListAdapter.setNewData(new ArrayList<>());
        }
        // Inflated with no parent, so the layout params are set by hand to fill the list area.
        View notDataView = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        TextView emptyText = notDataView.findViewById(ViewIds2.tv_empty);
        emptyText.setText("暂无数据");
        notDataView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainListAdapter.setEmptyView(notDataView);
    }
}
