package com.solmetix.track.ui.myattention_search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.adapter.MyAttenSearchAdapter;
import com.solmetix.track.entity.FileSearchBean;

import java.util.HashMap;

import unnamed.ApiObserver;
import unnamed.DeviceNavigationPresenter;
import unnamed.LayoutIds;
import unnamed.TrackRepository2;
import unnamed.ViewIds3;

/**
 * Field search of the area pickers: the fields whose name holds the searched text; a tapped
 * field opens the page that the picker's flags name, as a tapped follow does.
 */
public class MyAttentionSearchActivity extends BaseActivity implements BaseView {
    private DeviceNavigationPresenter<BaseView> presenter;
    private MyAttenSearchAdapter adapter;
    private EditText searchText;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_my_attention_search;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("搜索");
        searchText = findViewById(ViewIds3.et_search_content);
        searchText.setText(getIntent().getStringExtra("mSeachStr"));
        adapter = new MyAttenSearchAdapter();
        ((RecyclerView) findViewById(ViewIds3.rcv_search_result)).setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> presenter.dispatchAttention(adapter.getData().get(position), null,
                getIntent().getStringExtra("flag"), this, getIntent().getStringExtra("GD_flag")));
        findViewById(ViewIds3.tv_search).setOnClickListener(view -> search());
    }

    @Override
    public void initView2() {
        presenter = new DeviceNavigationPresenter<>(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        search();
    }

    private void search() {
        HashMap<String, Object> query = new HashMap<>();
        query.put("fieldName", searchText.getText().toString().trim());
        ((TrackRepository2) presenter.getModel()).searchGdFiles(query).subscribe(new ApiObserver<BaseBean<FileSearchBean>>(presenter) {
            @Override
            public void onSuccess(BaseBean<FileSearchBean> bean) {
                super.onSuccess(bean);
                adapter.setNewData(bean.getData() == null ? null : bean.getData().getRows());
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
