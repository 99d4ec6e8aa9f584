/*
 * Stand-in for the host app's search module templates (com.alibaba.android.search.template), which
 * are not rebuilt: the row of a template result list, on the screen that shows it.
 */
package com.alibaba.android.search.template.viewholder;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTemplateViewHolder extends RecyclerView.ViewHolder {
    public final Activity activity;

    public BaseTemplateViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
    }
}
