/*
 * Stand-in for the host app's UI kit (com.alibaba.android.dingtalkui), which no registry serves:
 * the adapter of a form's small avatar row, one round text avatar (the name's first letter) a name.
 */
package com.alibaba.android.dingtalkui.form.select;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiDimen;

public class DtFormSmallAvatarGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> names = new ArrayList<>();

    public DtFormSmallAvatarGroupAdapter(List<String> names) {
        this.names.addAll(names);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int side = parent.getResources().getDimensionPixelOffset(UiDimen.ui_common_image_avatar_item_small_side_length);
        TextView avatar = new TextView(parent.getContext());
        avatar.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        avatar.setGravity(Gravity.CENTER);
        avatar.setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF3296FA);
        circle.setStroke(2, Color.WHITE);
        avatar.setBackground(circle);
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String name = names.get(position);
        ((TextView) holder.itemView).setText(name.isEmpty() ? "" : name.substring(0, 1));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
