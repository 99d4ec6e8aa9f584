package com.alibaba.dingtalk.flashminutes.detail.link;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;

import java.util.List;

import unnamed.R;

/**
 * The link cards of the minutes: a tap opens a link, the "more" mark offers its options. The
 * minutes document that is not made yet shows as "create".
 */
public class FlashMinutesLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OptionListener {
        void onClickListener(MinutesLinkModel model);

        void onMoreOptionSelect(MinutesLinkModel model);
    }

    public final Context context;
    public final List<MinutesLinkModel> links;
    public final OptionListener listener;

    public FlashMinutesLinkAdapter(Context context, List<MinutesLinkModel> links, OptionListener listener) {
        this.context = context;
        this.links = links;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(context);
        card.setPadding(32, 32, 32, 32);
        card.setBackgroundColor(0xFFF2F3F5);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        card.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView more = new TextView(context);
        more.setText("⋯");
        card.addView(more);
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MinutesLinkModel link = links.get(position);
        LinearLayout card = (LinearLayout) holder.itemView;
        TextView title = (TextView) card.getChildAt(0);
        boolean notMade = "minutes".equals(link.type) && (link.url == null || link.url.isEmpty());
        title.setText(notMade ? context.getString(R.string.dt_flash_minutes_create_doc) : link.title);
        card.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickListener(link);
            }
        });
        card.getChildAt(1).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreOptionSelect(link);
            }
        });
    }

    @Override
    public int getItemCount() {
        return links.size();
    }
}
