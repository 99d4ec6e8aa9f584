/*
 * View holder base that caches the item view's context and an inflater built from it, so
 * subclasses can inflate nested views without going through the adapter.
 */
package com.solmetix.common.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final LayoutInflater inflater;


    public BaseRecyclerViewViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        inflater = LayoutInflater.from(itemView.getContext());
    }
}
