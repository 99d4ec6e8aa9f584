package com.alibaba.dingtalk.feedback.v2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderItem;

/**
 * The sheet's rows: its choices, and once a choice that does not submit at once is picked, the
 * reasons to tick. A tap on a choice picks it; a tap on a reason ticks it.
 */
public class FeedbackContentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FeedbackSession session;
    public final List<Object> items = new ArrayList<>();

    public FeedbackContentRecyclerAdapter(FeedbackSession session) {
        this.session = session;
    }

    public void refresh() {
        items.clear();
        items.addAll(session.dataCenter.dataConfig.headers);
        if (session.dataCenter.result.selectedItem != null) {
            items.addAll(session.dataCenter.dataConfig.reasons);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof HeaderItem ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = viewType == 0 ? new TextView(parent.getContext()) : new CheckBox(parent.getContext());
        view.setGravity(viewType == 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        view.setPadding(24, 24, 24, 24);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        final IFeedbackDataCenter.Result result = session.dataCenter.result;
        if (item instanceof HeaderItem) {
            final HeaderItem header = (HeaderItem) item;
            TextView view = (TextView) holder.itemView;
            boolean picked = result.selectedItem != null && result.selectedItem == header.type;
            view.setText(header.label);
            view.setTextColor(picked ? Color.WHITE : 0xFF171A1D);
            view.setBackgroundColor(picked ? 0xFF3296FA : 0xFFF2F3F5);
            view.setOnClickListener(v -> session.dataCenter.select(session.dataCenter.dataConfig.headers.indexOf(header)));
        } else {
            final String reason = (String) item;
            CheckBox view = (CheckBox) holder.itemView;
            view.setText(reason);
            view.setOnCheckedChangeListener(null);
            view.setChecked(result.reasons.contains(reason));
            view.setOnCheckedChangeListener((button, checked) -> session.dataCenter.toggleReason(reason));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
