/*
 * Lays children out left to right, wrapping to a new row when the next child would pass the width
 * inside the padding, with fixed gaps between items and between rows. Measuring and both layout
 * passes repeat the same wrapping rule, so their row counts agree. Rows are either left aligned or
 * centred. Centring first records each row's left offset in a shared sparse array, which the
 * placing pass then reads.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DimenResources;
import unnamed.StyleableResources;

public class FlowLayoutViewGroup extends ViewGroup{
    /**
     * Any value other than 1 gives left alignment.
     */
    private int mAlignType;//对齐方式 0 是左对齐，1 是居中
    private int mItemMargin = 20;
    private int mRowMargin = 20;
    public boolean itemCanChecked;
    public ColorStateList itemTextColor;
    /**
     * Maps a row number, counted from 1, to the x where that row's first child starts; centerAlign
     * fills it.
     */
    private SparseIntArray mLeftMeasureSpec;
    public Context mContext;

    public FlowLayoutViewGroup(Context context) {
        super(context);
        InitData(context,null);
    }

    public FlowLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitData(context,attrs);
    }

    public FlowLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitData(context,attrs);
    }
    private void InitData(Context context, AttributeSet attrs) {
        mContext = context;
        mLeftMeasureSpec = new SparseIntArray();
        // Without attrs the margins stay at 20 pixels; with attrs, an unset margin falls back to
        // this dimension.
        int default_margin = getResources().getDimensionPixelSize(DimenResources.dp_10);
        if (attrs!=null){
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.FlowLayoutViewGroup);
            mItemMargin = ta.getDimensionPixelSize(StyleableResources.FlowLayoutViewGroup_common_itemMargin, default_margin);
            mRowMargin = ta.getDimensionPixelSize(StyleableResources.FlowLayoutViewGroup_common_rowMargin, default_margin);
            mAlignType = ta.getInt(StyleableResources.FlowLayoutViewGroup_common_alignType, 0);
            itemTextColor = ta.getColorStateList(StyleableResources.FlowLayoutViewGroup_common_itemTextColor);
            itemCanChecked = ta.getBoolean(StyleableResources.FlowLayoutViewGroup_common_itemCanChecked, true);
            ta.recycle();
        }
    }
    
    /**
     * Example: with 300 pixels inside the padding, an item margin of 20 and three 100-wide
     * children, row 1 reaches 220 before the third child overflows to 340. Row 1 then gets offset
     * (300-220)/2 = 40 and row 2 gets (300-100)/2 = 100, each plus the left padding.
     */
    private void centerAlign( int l, int r) {
        int childNum = getChildCount();
        int lineWidth = 0;
        int horizontalSpace = getPaddingLeft() + getPaddingRight();
        int width = r-l;
        mLeftMeasureSpec.clear();
        int row =1;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int lastLineWidth = lineWidth;
            if (i == 0) {
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth + mItemMargin;
            }
            // The offset uses the width before this child was added, since this child moves to the
            // next row.
            if (lineWidth > width - horizontalSpace) {//换行
                int leftSpace = (width - horizontalSpace - lastLineWidth)/2;//将剩余的空白平均分到左右
                mLeftMeasureSpec.put(row, leftSpace+getPaddingLeft());
                row++;
                lineWidth = childWidth;//重置
            }
            // The last row never overflows, so its offset is stored here instead.
            if (i==childNum -1) {//最后一个
                int leftSpace = (width - horizontalSpace - lineWidth)/2;//将剩余的空白平均分到左右
                mLeftMeasureSpec.put(row, leftSpace+getPaddingLeft());
            }
        }
        int lineHeight;
        lineWidth=0;
        row =1;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            lineHeight = child.getMeasuredHeight();
            if (i == 0) {
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth + mItemMargin;
            }
            // This must match the first pass exactly so that row numbers line up with the stored
            // offsets.
            if (lineWidth > width - horizontalSpace) {
                lineWidth = childWidth;
                row++;
            }
            // After height is subtracted below, row r's top is
            // (r-1)*(height+rowMargin)+paddingTop, using each child's own height. For example,
            // height 50, margin 20 and row 2 give 70 plus padding.
            int top = row * lineHeight + (row - 1) * mRowMargin+ getPaddingTop();
            int bottom = top + lineHeight;
            // lineWidth is this child's right edge measured from the row start, so left is that
            // minus its width; in the example the second child spans 160 to 260.
            int left = lineWidth + mLeftMeasureSpec.get(row) -childWidth;
            int right = lineWidth + mLeftMeasureSpec.get(row);
            child.layout(left, top-lineHeight, right, bottom-lineHeight);
        }
    }

    private void leftAlign( int l, int r) {
        int childNum = getChildCount();
        int lineWidth = 0;
        int horizontalSpace = getPaddingLeft() + getPaddingRight();
        int width = r-l;
        int row =1;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (i == 0) {
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth + mItemMargin;
            }
            if (lineWidth > width - horizontalSpace) {
                lineWidth = childWidth;
                row++;
            }
            int top = (row - 1) * mRowMargin + row * childHeight + getPaddingTop();
            int bottom = top + childHeight;
            // Same placement as centring, but every row starts at the left padding.
            int left = lineWidth + getPaddingLeft() - childWidth;
            int right = lineWidth + getPaddingLeft();
            child.layout(left, top-childHeight, right, bottom-childHeight);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mAlignType==1) {//居中对齐
            centerAlign(l,r);
        }else{//左对齐
            leftAlign(l,r);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lineHeight = 0;
        int lineWidth = 0;
        int horizontalSpace = getPaddingLeft() + getPaddingRight();
        int verticalSpace = getPaddingTop() + getPaddingBottom();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childNum = getChildCount();
        int row = 1;
        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            // Zero specs mean UNSPECIFIED, so each child takes its natural size regardless of this
            // view's width.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            lineHeight = child.getMeasuredHeight();
            if (i == 0) {
                lineWidth = childWidth;
            } else {
                lineWidth += childWidth + mItemMargin;
            }
            if (lineWidth > width - horizontalSpace) {
                lineWidth = childWidth;
                row++;
            }
        }
        // Height treats every row as tall as the last child measured; for example, 2 rows of 50
        // with margin 20 and no padding give 120.
        int height = row * lineHeight + (row - 1) * mRowMargin + verticalSpace;
        // Width is the spec size whatever its mode.
        setMeasuredDimension(width, height);
    }
}
