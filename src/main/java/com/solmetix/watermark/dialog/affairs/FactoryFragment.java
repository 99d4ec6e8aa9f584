/*
 * Shows one level of area items in a RecyclerView and turns each tap into a clickItemCallBack
 * call, with the tapped item in the slot for its level. The owner sets one level's list and the
 * callback before the fragment starts. initViews builds the vlayout list and FactoryAdapter, and
 * then afterInit pushes the list that was set into the adapter. Row taps come back from the
 * adapter as a pair of view and position, which dispatchItemClick resolves by the view's tag.
 */
package com.solmetix.watermark.dialog.affairs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.solmetix.common.base.BaseFragment_InActivity;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.CollectionUtils;

public class FactoryFragment extends BaseFragment_InActivity {

    public RecyclerView recyclerView;
    public FactoryAdapter adapter;

    public List<AffairsMyArea> firstLevelAreas;
    public List<AffairsMyArea> thirdLevelAreas;
    public List<AffairsMyArea> secondLevelAreas;
    public CallBack callBack;

    /**
     * The pair's first value is the row view and its second the position. The tag chooses the
     * list: e.g. tag factory_two at position 3 passes secondLevel's item 3 as the second argument
     * and null for the others. With no callback, or no tag on the view, the tap is ignored.
     */
    private void dispatchItemClick(Pair p) throws Exception {
        if (this.callBack != null) {
            if (((View) p.first).getTag() != null && TextUtils.equals((CharSequence) (((View) p.first).getTag()), "factory_one")) {
                this.callBack.clickItemCallBack(this.adapter.getFirstLevel().get((Integer) p.second), null, null);
            }
            if (((View) p.first).getTag() != null && TextUtils.equals((CharSequence) (((View) p.first).getTag()), "factory_two")) {
                this.callBack.clickItemCallBack(null, this.adapter.getSecondLevel().get((Integer) p.second), null);
            }
            if (((View) p.first).getTag() != null && TextUtils.equals((CharSequence) (((View) p.first).getTag()), "factory_three")) {
                this.callBack.clickItemCallBack(null, null, this.adapter.getThirdLevel().get((Integer) p.second));
            }
        }
    }

    /**
     * This fragment uses no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_feed_frgment_factory;
    }

    @Override
    public void injectComponents() {

    }

    @Override
    public void afterInit(@Nullable Bundle savedInstanceState) {
        // Depends on the adapter built in initViews; only levels given non-empty lists are pushed.
        if (CollectionUtils.isNotEmpty(firstLevelAreas)) {
            adapter.setFirstLevel(firstLevelAreas);
        }
        if (CollectionUtils.isNotEmpty(secondLevelAreas)) {
            adapter.setSecondLevel(secondLevelAreas);
        }
        if (CollectionUtils.isNotEmpty(thirdLevelAreas)) {
            adapter.setThirdLevel(thirdLevelAreas);
        }
    }

    @Override
    public void initViews(@Nullable Bundle bundle) {
        recyclerView = (RecyclerView) findViewById(ResourceIds7.recycle_list);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        // The DelegateAdapter wraps the single FactoryAdapter so VirtualLayoutManager can lay it
        // out through its LinearLayoutHelper.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        adapter = new FactoryAdapter(getContext());
        delegateAdapter.addAdapter(adapter);
        // Row clicks registered by bindItemClick arrive here as a view-position pair.
        adapter.subscribeItemClick(pair -> dispatchItemClick(pair));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    public interface CallBack {

        void clickItemCallBack(AffairsMyArea one, AffairsMyArea two, AffairsMyArea three);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setFirstLevelAreas(List<AffairsMyArea> firstLevel) {
        this.firstLevelAreas = firstLevel;
    }

    public void setThirdLevelAreas(List<AffairsMyArea> list) {
        this.thirdLevelAreas = list;
    }

    public void setSecondLevelAreas(List<AffairsMyArea> list) {
        this.secondLevelAreas = list;
    }
}
