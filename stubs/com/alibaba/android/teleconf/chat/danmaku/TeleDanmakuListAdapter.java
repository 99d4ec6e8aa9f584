/*
 * Stand-in for the host app's conference chat (teleconf.chat.danmaku), which is not rebuilt: the
 * bullet-comment list's rows, one text each; a press goes to the model's listener. c(session) (the
 * host's shrunk name) binds it to the meeting.
 */
package com.alibaba.android.teleconf.chat.danmaku;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.mozisdk.conf.IConfSession;

public class TeleDanmakuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final TeleDanmakuListModel model;
    public IConfSession session;

    public TeleDanmakuListAdapter(TeleDanmakuListModel model) {
        this.model = model;
    }

    public void c(IConfSession session) {
        this.session = session;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0x99000000);
        return new RecyclerView.ViewHolder(text) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = model.getListData().get(position);
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setOnClickListener(v -> model.listener.onDanmakuClick(text));
    }

    @Override
    public int getItemCount() {
        return model.getListData().size();
    }
}
