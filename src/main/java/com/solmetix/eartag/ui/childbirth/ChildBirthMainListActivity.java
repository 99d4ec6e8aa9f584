/*
 * Shows a paged list of nursing-sow batches for the user's farm and lets the user filter it by
 * date range and batch number, with a keyword search on top. On start the activity asks the
 * presenter for the farm area and the HR record and starts the Bluetooth ear-tag connection. The
 * first list load happens only when the farm-area reply arrives in getFactoryArea. The filter
 * fields are shared state: the pickers, the batch dropdown and reset write them, and requestData
 * copies them into a fresh request body. Pull-to-refresh and load-more share pageIndex, and
 * getChildBirthMainList either replaces or appends rows depending on it.
 */
package com.solmetix.eartag.ui.childbirth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.BatchNumChildbirthAdapter;
import com.solmetix.eartag.ui.adapter.ChildBirthMainListAdapter;
import com.solmetix.eartag.ui.childbirth.unitDetail.ChildBirthUnitDetailActivity;
import com.solmetix.eartag.widget.purchase.PurchaseCustomToolBar;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.HRUserInfor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import unnamed.ClickUtils;
import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.SpannableUtils;
import unnamed.UserSession;
import unnamed.ViewIds2;

public class ChildBirthMainListActivity extends BaseActivity
        implements PurchaseCustomToolBar.HeaderCallback, ChildBirthMainListContract.View, View.OnClickListener, OnRefreshLoadMoreListener {
    public TextView startTimeView, endTimeView, factoryAreaView, searchCountView, batchNoView;
    public EditText keyInput, batchSearchInput;
    public BatchNumChildbirthAdapter<ChildBirthMainListBean.ListDTO> batchNumAdapter;
    public ChildBirthMainListAdapter<ChildBirthMainListBean.ListDTO> mainListAdapter;
    public ChildBirthMainListPresenter presenter;
    /**
     * Tells updateTimeText which field the picked time belongs to: 0 is the start time and 1 is
     * the end time. onClick sets it just before it opens the picker.
     */
    public int pickerIndex = 0;
    /**
     * The page number is 1-based. onLoadMore raises it before it sends the request, and a failed
     * response lowers it again.
     */
    public int pageIndex = 1;
    public final int pageSize = 10;
    /**
     * Current filter values; an empty string leaves that filter unset. fieldId stays empty until
     * getFactoryArea fills it.
     */
    public String batchNo = "", fieldId = "", startDate = "", endDate = "";
    /**
     * mainListBody drives the main list and its load-more pages. batchListBody only drives the
     * batch-number dropdown.
     */
    public GestationMainListBody mainListBody, batchListBody;
    public RelativeLayout inputDataLayout;
    public SmartRefreshLayout refreshLayout;
    public TimePickerUtils timePicker;
    public LinearLayout materialsLayout;
    public HRUserInfor hrUserInfor;
    /**
     * Holds the farm field name from the area reply and is passed on to the detail screen.
     */
    public String fileName;
    /**
     * Holds the county value from the area reply and is passed on to the detail screen as "area".
     */
    public int area;
    public FactoryAreaBean factoryAreaBean = new FactoryAreaBean();

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_child_birth_main_list;
    }

    @Override
    public void initView2() {
        presenter = new ChildBirthMainListPresenter();
    }

    @Override
    public ChildBirthMainListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        timePicker = new TimePickerUtils(this);
        timePicker.setPickerCallback(time -> updateTimeText(time));
        // The reply to this call triggers the first list load, so the list stays empty until it
        // arrives.
        presenter.getFactoryArea(UserSession.getInstance().getUserId());
        presenter.getHrField();
        // On API 23 and above, the connection starts only if checkGpsEnabled returns true. If it
        // does not, onActivityResult tries again once the request-code 4097 result comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this))
                EartagBleManager.getInstance().startBleConnect(this);
        } else {
            EartagBleManager.getInstance().startBleConnect(this);
        }
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        // The base toolbar is hidden so that the purchase-style toolbar below supplies the title
        // and the header callbacks.
        toolBar.setVisibility(View.GONE);
        PurchaseCustomToolBar toolbar = findViewById(ViewIds2.toolbar);
        materialsLayout = findViewById(ViewIds2.ll_materials);
        materialsLayout.setVisibility(View.GONE);
        toolbar.setTitle("乳母母猪批次");
        toolbar.setAddVisible(false);
        toolbar.setAddImg(DrawableResources3.eartag_icon_add_mating);
        toolbar.setHeaderCallback(this);
        toolbar.setSearchVisible(false);
        startTimeView = findViewById(ViewIds2.stv_star_time);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(ViewIds2.stv_end_time);
        endTimeView.setOnClickListener(this);
        factoryAreaView = findViewById(ViewIds2.tv_factoryarea);
        searchCountView = findViewById(ViewIds2.search_count);
        batchNoView = findViewById(ViewIds2.input_keystore);
        batchNoView.setOnClickListener(this);
        inputDataLayout = findViewById(ViewIds2.rl_input_data);
        inputDataLayout.setVisibility(View.GONE);

        Button reset = findViewById(ViewIds2.btn_reset);
        reset.setOnClickListener(this);
        Button screen = findViewById(ViewIds2.btn_screen);
        screen.setOnClickListener(this);
        keyInput = findViewById(ViewIds2.input_key);
        ImageView btn_searc = findViewById(ViewIds2.btn_searc);
        btn_searc.setOnClickListener(this);

        RecyclerView batchNumRv = findViewById(ViewIds2.batch_num_recycleview);
        batchSearchInput = findViewById(ViewIds2.et_input);
        batchNumAdapter = new BatchNumChildbirthAdapter<>(LayoutIds.eartag_batch_num_item, null);
        batchNumRv.setAdapter(batchNumAdapter);
        // Picking a batch only stores it and closes the dropdown. The list reloads with it on the
        // next refresh or screen tap.
        batchNumAdapter.setOnItemClickListener((adapter, view, position) -> {
            batchNoView.setText(batchNumAdapter.getData().get(position).getBatchNo());
            inputDataLayout.setVisibility(View.GONE);
            batchNo = batchNumAdapter.getData().get(position).getBatchNo();
        });
        batchSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // The views show the placeholder text that reset writes until a date is
                    // picked, so a placeholder is treated as no date.
                    if (startTimeView.getText().toString().contains("开始")) {
                        startDate = "";
                    } else {
                        startDate = startTimeView.getText().toString();
                    }
                    if (endTimeView.getText().toString().contains("结束")) {
                        endDate = "";
                    } else {
                        endDate = endTimeView.getText().toString();
                    }
                    // batchListBody is created when the batch field is clicked, so this path
                    // expects that click to have come first.
                    batchListBody.setBatchInfo(s.toString());
                    presenter.getBatchNoList(1, pageSize, batchListBody);
                }
            }
        });
        refreshLayout = findViewById(ViewIds2.gestation_smartfresh);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView mainListRv = findViewById(ViewIds2.gestation_recycleview);
        mainListAdapter = new ChildBirthMainListAdapter<>(LayoutIds.eartag_childbirth_main_item_layout, null);
        mainListRv.setAdapter(mainListAdapter);
        // The detail screen gets the tapped row plus the farm data and HR record captured from
        // earlier replies. Until those replies arrive, those extras are null or defaults.
        mainListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ChildBirthUnitDetailActivity.class);
            intent.putExtra("mData2", (Parcelable) mainListAdapter.getData().get(position));
            intent.putExtra("mFileName", fileName);
            intent.putExtra("factoryAreaBean", factoryAreaBean);
            intent.putExtra("area", area);
            intent.putExtra("hrUserInfor", hrUserInfor);
            startActivity(intent);
        });
        // Hides the materials panel when the list scrolls down.
        bindScrollHide(mainListRv, materialsLayout);
    }

    @Override
    public void onHeaderClick(int position) {
        // Position 0 closes the screen. Position 1 toggles the materials panel between shown and
        // gone.
        if (position == 0) {
            this.finish();
        } else if (position == 1) {
            int visibility = materialsLayout.getVisibility();
            materialsLayout.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void updateTimeText(String time) throws Exception {
        if (pickerIndex == 0) {
            startTimeView.setText(time);
            startDate = time;
        } else {
            endTimeView.setText(time);
            endDate = time;
        }
    }

    @Override
    public void getFactoryArea(FactoryAreaBean mBean) {
        // Copies into the shared bean rather than replacing it, so the same object is later passed
        // to the detail screen.
        factoryAreaBean.setArea(mBean.getArea());
        factoryAreaBean.setField(mBean.getField());
        fileName = mBean.getFieldName();
        area = mBean.getCounty();
        fieldId = mBean.getField() + "";
        // Builds the location path as province/area/city/county/field, for example "P/A/C/D/Field
        // 1".
        String text = mBean.getProvinceName() + "/" +
                mBean.getAreaName() + "/" +
                mBean.getCityName() + "/" +
                mBean.getCountyName() + "/" +
                fileName;
        factoryAreaView.setText(text);
        // This is the first list request. pageIndex is still 1 here, so the reply replaces the
        // list.
        requestData();
    }

    @Override
    public void getHRFieldSuccess(HRUserInfor aBoolean) {
        hrUserInfor = aBoolean;
    }

    @Override
    public void getChildBirthMainList(ChildBirthMainListBean mBean) {
        // A failed request stops both indicators and gives a load-more's page back.
        if (mBean == null) {
            // Example: with page 3 failing, pageIndex goes back to 2, so the next load-more asks
            // for page 3 again. Page 1 is left as it is.
            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String searchStr = "共筛选了" + mBean.getTotal() + "条数据";
        // Only the total's digits are coloured red. The prefix before the number has no digits, so
        // indexOf finds the number itself. For example, with a total of 23 the span covers
        // characters 4 to 6.
        SpannableString spannableString = SpannableUtils.getColoredText(this, searchStr, Color.parseColor("#ff0000"), searchStr.indexOf(String.valueOf(mBean.getTotal())), searchStr.indexOf(String.valueOf(mBean.getTotal())) + String.valueOf(mBean.getTotal()).length());
        searchCountView.setText(spannableString);

        // Page 1 replaces the adapter data and ends the refresh animation. Later pages append and
        // end the load-more animation.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            mainListAdapter.setNewData(mBean.getList());
        } else {
            refreshLayout.finishLoadMore();
            mainListAdapter.addData(mBean.getList());
        }
        // Load-more is turned off once the rows held equal the server total. For example, with a
        // total of 23 and pages of 10, this happens after the third page leaves 23 rows.
        refreshLayout.setNoMoreData(mainListAdapter.getData().size() == mBean.getTotal());
        if (mBean.getTotal() == 0 || mBean.getList().size() == 0) {
            showEmptyView();
        }
    }

    @Override
    public void getBatchNoList(ChildBirthMainListBean mBean) {
        // The highlight keyword is updated only when results exist. A blank search box sets a
        // fixed placeholder keyword instead.
        if (mBean.getList().size() > 0) {
            if (!TextUtils.isEmpty(batchSearchInput.getText().toString().trim())) {
                batchNumAdapter.setKeyword(batchSearchInput.getText().toString().trim());
            } else {
                batchNumAdapter.setKeyword("无");
            }
        }

        // The dropdown's data is replaced on every reply, including an empty one.
        batchNumAdapter.setNewData(mBean.getList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries the Bluetooth connection when the result for this request code returns, again
        // only if checkGpsEnabled returns true.
        if (requestCode == 4097) {
            if (EartagBleManager.getInstance().checkGpsEnabled(this))
                EartagBleManager.getInstance().startBleConnect(this);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Repeated taps on the same view within the ClickUtils interval are dropped.
        if (ClickUtils.isFastDoubleClick(viewId)) {
            return;
        }
        if (viewId == ViewIds2.stv_star_time) {
            pickerIndex = 0;
            timePicker.showPurchasePicker();
        } else if (viewId == ViewIds2.stv_end_time) {
            pickerIndex = 1;
            timePicker.showPurchasePicker();
        } else if (viewId == ViewIds2.input_keystore) {
            inputDataLayout.setVisibility(View.VISIBLE);
            // A fresh dropdown body is built on each open, seeded with the current field, batch
            // and dates. Typing afterwards changes only its batchInfo.
            batchListBody = new GestationMainListBody();
            batchListBody.setFieldId(fieldId);
            batchListBody.setBatchInfo(batchNo);
            batchListBody.setStartDate(startDate);
            batchListBody.setEndDate(endDate);
            presenter.getBatchNoList(1, pageSize, batchListBody);
        } else if (viewId == ViewIds2.btn_reset) {
            // Reset writes back the placeholder texts that afterTextChanged checks for. It clears
            // the filters and the dropdown but does not reload the list; that waits for the screen
            // button.
            startTimeView.setText("开始时间");
            endTimeView.setText("结束时间");
            batchNoView.setText("");
            batchSearchInput.setText("");
            batchNo = "";
            startDate = "";
            endDate = "";
            batchNumAdapter.setNewData(null);
        } else if (viewId == ViewIds2.btn_screen) {
            pageIndex = 1;
            // autoRefresh ends up in onRefresh, which rebuilds the body from the current filters.
            refreshLayout.autoRefresh();
        } else if (viewId == ViewIds2.btn_searc) {
            // The keyword goes onto the existing main body and the list restarts from page 1.
            pageIndex = 1;
            // This overwrites the batch filter on the existing body, so load-more keeps the
            // keyword. The next refresh rebuilds the body from batchNo and drops the keyword.
            mainListBody.setBatchInfo(keyInput.getText().toString());
            presenter.getChildBirthMainList(pageIndex, pageSize, mainListBody);
        }
    }

    /**
     * Rebuilds the body from the current filter fields, so each reload reflects the latest batch
     * and dates; load-more keeps the body of the list shown.
     */
    public final void requestData() {
        mainListBody = new GestationMainListBody();
        mainListBody.setFieldId(fieldId);
        mainListBody.setBatchInfo(batchNo);
        mainListBody.setStartDate(startDate);
        mainListBody.setEndDate(endDate);
        presenter.getChildBirthMainList(pageIndex, pageSize, mainListBody);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pages after the first reuse mainListBody unchanged, so they match the filters of the
        // list already shown.
        pageIndex++;
        presenter.getChildBirthMainList(pageIndex, pageSize, mainListBody);
    }

    @Override
    public void onDestroy() {
        // Stops the shared Bluetooth manager before the base class tears the activity down.
        EartagBleManager.getInstance().release();
        super.onDestroy();
    }

    // Hides the given view when the list is scrolled down
    public final void bindScrollHide(RecyclerView recyclerView, View btn) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) hide the view. Nothing here shows it again;
                // the header toggle does that.
                if (dy > 0) {
                    if (btn.getVisibility() == View.VISIBLE) {
                        btn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public final void showEmptyView() {
        // A new empty view is inflated on every call and given to the adapter, filling its parent.
        View emptyView = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        TextView tip = emptyView.findViewById(ViewIds2.tv_empty);
        tip.setText("暂无数据");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainListAdapter.setEmptyView(emptyView);
    }
}
