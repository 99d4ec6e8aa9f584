package com.solmetix.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces grid cells through item offsets only. Nothing is painted between them.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;

    private int space;
    private int color;

    public RecycleGridDivider() {
        this(1);
    }

    public RecycleGridDivider(int space) {
        this(space, 0);
    }

    public RecycleGridDivider(int space, int color) {
        this.space = space;
        this.color = color;
        //初始化画笔
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        //new一个画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置颜色
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        //设置画笔宽度
        mPaint.setStrokeWidth(space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a GridLayoutManager; any other manager fails this cast.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int itemCount = gridLayoutManager.getSpanCount();//获取一行中单元格的个数
        // Integer half. The horizontal offsets below are replaced by an even split of the space,
        // so every gap between two columns is the full space.
        int space_half = space / 2;
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;

        // The column is the position modulo the span count, which assumes every item fills one
        // span. With space 10 and 3 spans, position 0 gets right 7, position 1 gets left 3 and right
        // 4, and position 2 gets left 6. From position 3 on, items also get top 10. Outer edges
        // and bottoms never get an offset.
        int childPos = parent.getChildAdapterPosition(view);//获取当前位置
        if (childPos < itemCount) {//第一行,上线不绘制
            if (childPos % itemCount == 0) {//首尾
                left = 0;
                right = space_half;
                top = 0;
                bottom = 0;
            } else if (childPos % itemCount == (itemCount - 1)) {
                left = space_half;
                right = 0;
                top = 0;
                bottom = 0;
            } else {
                left = space_half;
                right = space_half;
                top = 0;
                bottom = 0;
            }
        } else {//非第一行，上方留出间距
            if (childPos % itemCount == 0) {//首尾
                left = 0;
                right = space_half;
                top = space;
                bottom = 0;
            } else if (childPos % itemCount == (itemCount - 1)) {
                left = space_half;
                right = 0;
                top = space;
                bottom = 0;
            } else {
                left = space_half;
                right = space_half;
                top = space;
                bottom = 0;
            }
        }
        int column = childPos % itemCount;
        left = column * space / itemCount;
        right = space - (column + 1) * space / itemCount;
        outRect.set(left, top, right, bottom);
    }
}
