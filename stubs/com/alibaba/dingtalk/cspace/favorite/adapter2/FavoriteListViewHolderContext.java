/*
 * Stand-in for the host's cloud-space favourites list (not rebuilt): the views of a row (title,
 * content, icon) and the spoken description's pieces.
 */
package com.alibaba.dingtalk.cspace.favorite.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class FavoriteListViewHolderContext {
    private final Context context;
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView imageIcon;

    public FavoriteListViewHolderContext(Context context, TextView titleView, TextView contentView, ImageView imageIcon) {
        this.context = context;
        this.titleView = titleView;
        this.contentView = contentView;
        this.imageIcon = imageIcon;
    }

    public Context getContext() {
        return context;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public ImageView getImageIcon() {
        return imageIcon;
    }

    public String getTalkBackDescriptionPrefix() {
        return "";
    }

    public String getStringWithinTextView(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString();
    }
}
