package com.solmetix.common.base.adapter;

import java.util.List;

public abstract class BaseRecyclerViewNormalAdapter<T, VH extends BaseRecyclerViewViewHolder> extends BaseRecyclerViewAdapter<VH> {
    public List<T> items;

    protected BaseRecyclerViewNormalAdapter() {
        super(null);
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return items == null ? 0 : items.size();
    }
}
