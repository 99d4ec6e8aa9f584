/*
 * Lists mating batches in a RecyclerView with single selection. initArguments builds the adapter
 * with no data and attaches the click listener. initData then fills in eight fixed sample batches,
 * all unselected. The adapter must exist before initData runs, because initData hands it the list.
 */
package com.solmetix.eartag.ui.mating;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.ui.adapter.MatingBatchAdapter;
import com.solmetix.entity.MatingBatchBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * 配种批次列表
 */

public class AddMatingBatchActivity extends BaseActivity {

    public RecyclerView batchRecyclerView;
    public MatingBatchAdapter batchAdapter;
    public List<MatingBatchBean> batches = new ArrayList<>();

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_add_mating_batch;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        batches.add(new MatingBatchBean("12516563266889张三", false));
        batches.add(new MatingBatchBean("22516563266889张三", false));
        batches.add(new MatingBatchBean("32516563266889张三", false));
        batches.add(new MatingBatchBean("42516563266889张三", false));
        batches.add(new MatingBatchBean("52516563266889张三", false));
        batches.add(new MatingBatchBean("62516563266889张三", false));
        batches.add(new MatingBatchBean("72516563266889张三", false));
        batches.add(new MatingBatchBean("82516563266889张三", false));
        // BaseQuickAdapter's setNewData keeps this list as its data, so the click handler's item
        // from getData() and the loops over batches change the same objects.
        batchAdapter.setNewData(batches);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("添加孕母批次");
        batchRecyclerView = findViewById(ViewIds2.batch_recycleview);
        batchAdapter = new MatingBatchAdapter(LayoutIds.eartag_mating_batch_item_layout, null);
        batchRecyclerView.setAdapter(batchAdapter);
        batchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection toggles and at most one batch stays selected: both branches clear
                // every flag, and only the unselected branch then marks the tapped item. For
                // example, with batch 5 selected, tapping batch 2 clears 5 and selects 2, and
                // tapping 2 again leaves none selected.
                MatingBatchBean item = batchAdapter.getData().get(position);
                if (item.isChoseState()) {
                    // 如果该批次是被选中的状态，点击取消选中
                    item.setChoseState(false);
                    for (int i = 0; i < batches.size(); i++) {
                        batches.get(i).setChoseState(false);
                    }
                    // notifyDataSetChanged redraws every row, because clearing the flags can
                    // change any row, not only the tapped one.
                    batchAdapter.notifyDataSetChanged();
                } else {
                    // 如果该批次处于非选中的状态
                    // 1、将目前已存在的选中状态的批次归位
                    for (int i = 0; i < batches.size(); i++) {
                        batches.get(i).setChoseState(false);
                    }
                    // 2、将当前批次设置为选中状态
                    item.setChoseState(true);
                    batchAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
