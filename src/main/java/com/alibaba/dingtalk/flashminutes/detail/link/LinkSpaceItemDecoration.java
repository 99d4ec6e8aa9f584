package com.alibaba.dingtalk.flashminutes.detail.link;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a space between the link cards and around the list's edges.
 */
public class LinkSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public LinkSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
