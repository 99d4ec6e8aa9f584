/*
 * Shows each search result as one line that joins its province, city and district region names
 * with slashes.
 */
package com.solmetix.eartag.widget.Pop_SelectPlace;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.SearchAreaItem;
import unnamed.ViewIds2;

public class SearchAreaAdapter extends BaseQuickAdapter<SearchAreaItem, BaseViewHolder> {

    public SearchAreaAdapter() {
        super(LayoutIds.firm_item_text_left_blue);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchAreaItem item) {
        TextView name = helper.getView(ViewIds2.name);
        StringBuilder stringBuilder = new StringBuilder();
        // The province is read without a null check, so every item needs one; city and district
        // are optional.
        stringBuilder.append(item.getProvince().getRegionName());
        if (item.getCity() != null) {
            stringBuilder.append("/").append(item.getCity().getRegionName());
        }
        // Each level is checked on its own, so province A with no city and district C gives A/C.
        if (item.getDistrict() != null) {
            stringBuilder.append("/").append(item.getDistrict().getRegionName());
        }
        name.setText(stringBuilder.toString());
    }


}
