package com.solmetix.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: horizontal between columns, vertical between rows, and an edge
 * gap around the whole grid. Cells keep equal widths.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeSpacing;

    public GridDividerItemDecoration(int horizontalSpacing, int verticalSpacing, int edgeSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        int each = (2 * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount;
        outRect.left = edgeSpacing + column * (horizontalSpacing - each);
        outRect.right = each - outRect.left;
        outRect.top = position < spanCount ? edgeSpacing : verticalSpacing;
        outRect.bottom = position >= (state.getItemCount() - 1) / spanCount * spanCount ? edgeSpacing : 0;
    }
}
