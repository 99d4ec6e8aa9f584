/*
 * Feeds a vlayout-backed RecyclerView with area rows drawn from three separate lists, and shows
 * each bean's region name in one text view. Each list is filled through its own setter, which
 * replaces that list's contents and redraws. The row count is the sum of the three sizes. Every
 * bound row is tagged with a string naming its source list and is registered for click dispatch
 * with its position, so a subscriber can map a click back to the right list and index.
 */
package com.solmetix.eartag.ui.eartaginput.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.solmetix.common.base.adapter.BaseRecyclerViewAdapter;
import com.solmetix.common.base.adapter.BaseRecyclerViewViewHolder;
import com.solmetix.entity.AreaItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaLayoutHelper;
import com.blankj.utilcode.util.CollectionUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class AreaItemAdapter extends BaseRecyclerViewAdapter<AreaItemAdapter.ViewHolder>
{
    /**
     * The three lists are public, and the getters return these same instances, so outside changes
     * alter what the adapter shows without notifying it.
     */
    public List<AreaItemBean> factoryOneItems = new ArrayList<>();
    public List<AreaItemBean> factoryTwoItems = new ArrayList<>();
    public List<AreaItemBean> factoryThreeItems = new ArrayList<>();

    public AreaItemAdapter(Context context)
    {
        super(context);
    }

    @Override public LayoutHelper onCreateLayoutHelper()
    {
        return new AreaLayoutHelper();
    }

    @Override public int getItemCount()
    {
        // Sums all three sizes; the emptiness test only gives the same 0 the sum would give. For
        // example, 4 items in the first list and none in the others give 4 rows.
        return CollectionUtils.isNotEmpty(factoryOneItems) || CollectionUtils.isNotEmpty(factoryTwoItems) || CollectionUtils.isNotEmpty(factoryThreeItems) ?
                factoryOneItems.size() + factoryTwoItems.size() + factoryThreeItems.size() : 0;
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        if (CollectionUtils.isNotEmpty(factoryOneItems))
        {
            // The tag names the source list; the fragment's click handler compares it against the
            // same strings to pick which list the position indexes.
            holder.itemView.setTag("factory_one");
            // Registers the row view and its position with the base adapter's click mechanism;
            // subscribers receive them as a view and Integer pair.
            bindItemClick(holder.itemView, position);
            // The position indexes this list directly, so it must be below this list's size.
            holder.nameView.setText(factoryOneItems.get(position).getRegionName());
        }

        if (CollectionUtils.isNotEmpty(factoryTwoItems))
        {
            holder.itemView.setTag("factory_two");
            bindItemClick(holder.itemView, position);
            holder.nameView.setText(factoryTwoItems.get(position).getRegionName());
        }

        if (CollectionUtils.isNotEmpty(factoryThreeItems))
        {
            holder.itemView.setTag("factory_three");
            bindItemClick(holder.itemView, position);
            holder.nameView.setText(factoryThreeItems.get(position).getRegionName());
        }
    }

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(LayoutIds.eartag_item_area_list, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends BaseRecyclerViewViewHolder
    {
        public AppCompatTextView nameView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            nameView = itemView.findViewById(ViewIds2.tv_factory);
        }
    }

    public void setFactoryOneItems(List<AreaItemBean> items)
    {
        // Null or empty input is ignored and the previous items stay, so a list cannot be cleared
        // through this setter.
        if (CollectionUtils.isNotEmpty(items))
        {
            factoryOneItems.clear();
            factoryOneItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setFactoryTwoItems(List<AreaItemBean> items)
    {
        if (CollectionUtils.isNotEmpty(items))
        {
            factoryTwoItems.clear();
            factoryTwoItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setFactoryThreeItems(List<AreaItemBean> items)
    {
        if (CollectionUtils.isNotEmpty(items))
        {
            factoryThreeItems.clear();
            factoryThreeItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<AreaItemBean> getFactoryOneItems()
    {
        return factoryOneItems;
    }

    public List<AreaItemBean> getFactoryThreeItems()
    {
        return factoryThreeItems;
    }

    public List<AreaItemBean> getFactoryTwoItems()
    {
        return factoryTwoItems;
    }
}
