/*
 * Lists one level of a three-level area hierarchy as title rows for a vlayout RecyclerView. A
 * FactoryFragment fills one of the three lists through its setter. onBindViewHolder tags each row
 * with the name of its level, so the click handler can look the item up in the matching list. The
 * setters copy their input into the adapter's own lists and refresh the view, while the getters
 * return those same lists.
 */
package com.solmetix.watermark.dialog.affairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.solmetix.common.base.adapter.BaseRecyclerViewAdapter;
import com.solmetix.common.base.adapter.BaseRecyclerViewViewHolder;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.CollectionUtils;

public class FactoryAdapter extends BaseRecyclerViewAdapter<FactoryAdapter.ViewHolder> {
    public List<AffairsMyArea> firstLevel = new ArrayList<>();
    public List<AffairsMyArea> secondLevel = new ArrayList<>();
    public List<AffairsMyArea> thirdLevel = new ArrayList<>();

    public FactoryAdapter(Context context) {
        super(context);
    }

    /**
     * The row count is the sum of all three lists; for example, 5 first-level areas and nothing
     * else gives 5 rows, and all-empty lists give 0.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (CollectionUtils.isNotEmpty(firstLevel) || CollectionUtils.isNotEmpty(secondLevel) || CollectionUtils.isNotEmpty(thirdLevel)) {
            size = firstLevel.size() + secondLevel.size() + thirdLevel.size();
        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (CollectionUtils.isNotEmpty(firstLevel)) {
            // These tag strings are matched in FactoryFragment.dispatchItemClick, so changing one
            // means changing both.
            holder.itemView.setTag("factory_one");
            bindItemClick(holder.itemView, position);
            holder.titleView.setText(firstLevel.get(position).getTitle());
        }
        if (CollectionUtils.isNotEmpty(secondLevel)) {
            holder.itemView.setTag("factory_two");
            bindItemClick(holder.itemView, position);
            holder.titleView.setText(secondLevel.get(position).getTitle());
        }
        if (CollectionUtils.isNotEmpty(thirdLevel)) {
            holder.itemView.setTag("factory_three");
            bindItemClick(holder.itemView, position);
            holder.titleView.setText(thirdLevel.get(position).getTitle());
        }
    }

    /**
     * Null or empty input is ignored and the previous contents remain, so no level can be cleared
     * through these setters.
     */
    public void setFirstLevel(List<AffairsMyArea> areas) {
        if (CollectionUtils.isNotEmpty(areas)) {
            firstLevel.clear();
            firstLevel.addAll(areas);
            notifyDataSetChanged();
        }
    }

    public void setThirdLevel(List<AffairsMyArea> thirdLevelAreas) {
        if (CollectionUtils.isNotEmpty(thirdLevelAreas)) {
            thirdLevel.clear();
            thirdLevel.addAll(thirdLevelAreas);
            notifyDataSetChanged();
        }
    }

    public void setSecondLevel(List<AffairsMyArea> secondLevelAreas) {
        if (CollectionUtils.isNotEmpty(secondLevelAreas)) {
            secondLevel.clear();
            secondLevel.addAll(secondLevelAreas);
            notifyDataSetChanged();
        }
    }

    /**
     * A linear helper stacks the rows in one column inside the DelegateAdapter.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Returns the live list that rows are bound from, not a copy.
     */
    public List<AffairsMyArea> getFirstLevel() {
        return firstLevel;
    }

    public List<AffairsMyArea> getThirdLevel() {
        return thirdLevel;
    }

    public List<AffairsMyArea> getSecondLevel() {
        return secondLevel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.watermark_feed_item_factory, parent, false));
    }

    public class ViewHolder extends BaseRecyclerViewViewHolder {
        public AppCompatTextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds7.tv_factory);
        }
    }
}
