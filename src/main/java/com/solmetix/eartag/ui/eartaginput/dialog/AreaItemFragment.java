/*
 * Shows area items in a RecyclerView driven by a VirtualLayoutManager and reports taps to a
 * callback. A caller sets up to three data lists and the callback on the public fields. initData
 * builds the list and adapter, then afterInitData copies the non-empty lists into the adapter. A
 * click arrives as the row view and its position; the row's tag picks the source list, and the
 * callback gets that list's bean in the matching argument slot, with the other two null.
 */
package com.solmetix.eartag.ui.eartaginput.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.basefragment.BaseFragment;
import com.solmetix.entity.AreaItemBean;

import java.util.List;

import unnamed.LayoutIds;
import com.blankj.utilcode.util.CollectionUtils;
import unnamed.IdRes;

public class AreaItemFragment extends BaseFragment
{
    /**
     * These are read only in afterInitData; assigning them later does not reach the adapter.
     */
    public List<AreaItemBean> factoryOneData;
    public List<AreaItemBean> factoryTwoData;
    public List<AreaItemBean> factoryThreeData;

    public RecyclerView recyclerView;
    public AreaItemAdapter adapter;
    /**
     * When this is null, taps are ignored.
     */
    public CallBack callback;

    @Override public int getLayoutId()
    {
        return LayoutIds.common_include_recyclerview;
    }

    @Override public BasePresenter getPresenter()
    {
        // There is no presenter; the fragment only displays the data it is handed.
        return null;
    }

    @Override public void initPresenter()
    {

    }

    @Override public void afterInitData(@Nullable Bundle savedInstanceState)
    {
        // Uses the adapter created in initData, so initData must have run before this.
        if (CollectionUtils.isNotEmpty(factoryOneData))
        {
            adapter.setFactoryOneItems(factoryOneData);
        }

        if (CollectionUtils.isNotEmpty(factoryTwoData))
        {
            adapter.setFactoryTwoItems(factoryTwoData);
        }

        if (CollectionUtils.isNotEmpty(factoryThreeData))
        {
            adapter.setFactoryThreeItems(factoryThreeData);
        }
    }

    @Override public void initData(@Nullable Bundle savedInstanceState)
    {
        recyclerView = findViewById(IdRes.listview);
        adapter = new AreaItemAdapter(getContext());
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        // Clicks go to dispatchItemClick, which relies on the adapter field for its list lookups.
        adapter.subscribeItemClick(this::dispatchItemClick);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void dispatchItemClick(Pair pair) throws Exception
    {
        if (callback != null)
        {
            // The pair's first element is the row view, whose tag names the list, and its second
            // is the Integer position within that list.
            if (((View) pair.first).getTag() != null && TextUtils.equals((CharSequence) ((View) pair.first).getTag(), "factory_one"))
            {
                // For example, a tap on the third row of the first list passes
                // getFactoryOneItems().get(2) as bean1, with bean2 and bean3 null.
                callback.clickItemCallBack(adapter.getFactoryOneItems().get((Integer) pair.second), null, null);
            }

            if (((View) pair.first).getTag() != null && TextUtils.equals((CharSequence) ((View) pair.first).getTag(), "factory_two"))
            {
                callback.clickItemCallBack(null, adapter.getFactoryTwoItems().get((Integer) pair.second), null);
            }

            if (((View) pair.first).getTag() != null && TextUtils.equals((CharSequence) ((View) pair.first).getTag(), "factory_three"))
            {
                callback.clickItemCallBack(null, null, adapter.getFactoryThreeItems().get((Integer) pair.second));
            }
        }
    }

    public interface CallBack
    {
        void clickItemCallBack(AreaItemBean bean1, AreaItemBean bean2, AreaItemBean bean3);
    }
}
