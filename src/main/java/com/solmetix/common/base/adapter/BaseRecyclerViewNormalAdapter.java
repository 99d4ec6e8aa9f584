/*
 * Adds a public item list to the base adapter; the count is the list size, or zero while the list
 * is unset, so an adapter without data shows no rows.
 */
package com.solmetix.common.base.adapter;

import android.content.Context;

import java.util.List;

public abstract class BaseRecyclerViewNormalAdapter<T, VH extends BaseRecyclerViewViewHolder> extends BaseRecyclerViewAdapter<VH> {
    public List<T> items;

    protected BaseRecyclerViewNormalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
