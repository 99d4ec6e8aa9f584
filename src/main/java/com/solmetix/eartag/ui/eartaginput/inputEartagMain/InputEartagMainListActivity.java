/*
 * Screen that lists the batches for the user's field, paged through a pull-to-refresh layout and
 * driven by a presenter. Startup asks the presenter for the user's area. The success callback
 * fills the area label, stores the area and loads page one, and each later refresh, load-more or
 * return to the screen reloads batches with that stored area. The shared page field holds the last
 * requested page, and the batch callback uses it to decide whether results replace or extend the
 * list. Tapping a row opens EarTagBleManagerActivity with that batch, and the toolbar's right text
 * opens the unbind query once an area is known.
 */
package com.solmetix.eartag.ui.eartaginput.inputEartagMain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseToolBar;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.ui.eartaginput.blemanager.EarTagBleManagerActivity;
import com.solmetix.eartag.ui.eartaginput.blemanager.unbind.EartagUnbindActivity;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EarTagUserArea;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

@Deprecated
public class InputEartagMainListActivity extends BaseActivity implements InputEartagMainListContract.View {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView areaNameView;
    public InputEartagMainAdapter adapter;
    /**
     * Set only by getCWRegInfoSuccess and null until the area request succeeds. Until then,
     * loadBatchPage requests the area again instead of loading batches.
     */
    public EarTagUserArea userArea;

    public InputEartagMainPresenter presenter;

    @Override
    public void getCWRegInfoSuccess(EarTagUserArea data) {
        userArea = data;
        String result = "";
        // Builds a region/company/field label with a dash for each empty part, so an empty company
        // gives "A/--/C".
        result += TextUtils.isEmpty(data.getFregionName()) ? "--" : data.getFregionName();
        result = result + "/";
        result += TextUtils.isEmpty(data.getCompanyName()) ? "--" : data.getCompanyName();
        result = result + "/";
        result += TextUtils.isEmpty(data.getFfieldName()) ? "--" : data.getFfieldName();

        areaNameView.setText(result);

        //请求批次信息
        page = 1;
        // page is reset before the request so the callback treats the result as a first page and
        // replaces the list.
        presenter.loadBatchPage(1, userArea);
    }

    @Override
    public void getPigBatchEarCardInfoListSuccess(BatchListData data) {
        // Null means no field ID yet or a rejected or failed response; both indicators are stopped
        // so neither spinner keeps running, and a page that did not load is taken back.
        if (data!=null) {
            // page still holds the requested value here, so page 1 replaces the list and later
            // pages are appended.
            if (page == 1) {
                refreshLayout.finishRefresh();
                adapter.setNewData(data.getList());
            } else {
                refreshLayout.finishLoadMore();
                adapter.addData(data.getList());
            }
            // Comparing the loaded row count with the server total turns load-more off once every
            // row is present. For example, 20 loaded rows against a total of 20 sets no-more-data.
            if (adapter.getData().size() >= data.getTotal()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }else {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // The empty view is attached on the first callback only, so no placeholder shows before
        // any response arrives.
        if (adapter.getEmptyView() == null) {
            adapter.setEmptyView(LayoutIds.empty_base);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // refreshLayout is null only if initArguments has not run. Otherwise page one is reloaded
        // each time the activity comes back to the foreground.
        if (refreshLayout!=null){
            page = 1;
            presenter.loadBatchPage(1, userArea);
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        areaNameView = findViewById(ViewIds2.areaName);
        refreshLayout = findViewById(ViewIds2.refresh_layout);
        recyclerView = findViewById(ViewIds2.rec_list);

        toolBar.setmTitle("耳号信息写入");
        toolBar.getRightImg().setVisibility(View.GONE);
        toolBar.setRightText(this, "查询解绑");
        toolBar.setRightTextColor(getResources().getColor(ResourceIds4.color_8C8E8D));

        //查询解绑事件
        toolBar.setChildClickListener(new BaseToolBar.ToolBarChildClickListener() {
            @Override
            public void toolBarChildClick(View view) {
                // Without a known area the click only requests it, and the user must tap again
                // after it loads to open the unbind screen.
                if (userArea != null) {
                    Intent intent = new Intent(InputEartagMainListActivity.this, EartagUnbindActivity.class);
                    intent.putExtra("filedID", userArea.getFfieldID());
                    startActivity(intent);
                } else {
                    //获取用户场区信息.
                    presenter.loadUserArea();
                }

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // page is advanced before the request, and a failed load steps it back in
                // getPigBatchEarCardInfoListSuccess.
                page++;
                //请求批次信息.
                presenter.loadBatchPage(page, userArea);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadBatchPage(page, userArea);
            }
        });
    }

    /**
     * 1-based page of the last batch request. The refresh listeners and the area callback write
     * it, and the batch callback reads it.
     */
    public int page = 1;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new InputEartagMainAdapter();
        recyclerView.setAdapter(adapter);

        //跳转到批次信息的录入界面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InputEartagMainListActivity.this, EarTagBleManagerActivity.class);
                // The activity's adapter field is used because the listener parameter shadows it.
                // The batch goes as the "data" extra, so BatchBean must be Serializable or
                // Parcelable for this putExtra to compile.
                intent.putExtra("data", InputEartagMainListActivity.this.adapter.getItem(position));
                startActivity(intent);
            }
        });

        // Starts the chain: on success, the area callback loads page one.
        presenter.loadUserArea();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_input_eartag_main_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {

        presenter = new InputEartagMainPresenter();
    }


}
