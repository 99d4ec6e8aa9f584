/*
 * Draws up to four border lines along the edges of a host View, with colors, stroke widths and end
 * insets read from layout attributes or set through the public fields. A host view creates one
 * helper bound to itself and calls initView with its AttributeSet while it is being built. It then
 * calls drawLine with its canvas after its own drawing, so the lines sit on top of its content.
 * One Paint is shared by all four lines, and showDrawLine turns the whole set on or off and asks
 * the host to redraw.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import unnamed.StyleableResources;

public class LineDrawHelper {
	/**
	 * Host view that showDrawLine invalidates; drawLine takes its size from the view passed in
	 * instead.
	 */
	public View view;
	/** 左边线的颜色 默认：0xFF444444 */
	public int leftColor = 0xFF444444;
	/** 右边线的颜色 默认：0xFF444444 */
	public int rightColor = 0xFF444444;
	/** 上边线的颜色 默认：0x04444444 */
	public int topColor = 0x444444+0x04000000;
	/** 下边线的颜色 默认：0xFF444444 */
	public int bottomColor = 0xFF444444;
	/** 左边线的宽度 默认：0 */
	public int leftSize = 0;
	/** 右边线的宽度 默认：0 */
	public float rightSize = 0;
	/** 上边线的高度 默认：0 */
	public int topSize = 0;
	/** 下边线的高度 默认：0 */
	public int bottomSize = 0;

	/** 画笔，用来绘制线条 */
	public Paint mPaint = null;

	/** 右边线的高度,为0表示背景的高度 */
	public float rightHeight = 0;

	/** 左边线的顶部外边距 */
	public float leftTopMargin = 0;
	/** 右边线的顶部外边距 */
	public float rightTopMargin = 0;
	/** 左边线的底部外边距 */
	public float leftBottomMargin = 0;
	/** 右边线的底部外边距 */
	public float rightBottomMargin = 0;

	/** 显示线 */
	private boolean drawLine = true;

	public LineDrawHelper(View view) {
		this.view = view;

		// Created once and shared by all four lines, so drawLine sets color and stroke width
		// before each one.
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
	}

	/**绘制线条，请在父类的draw（Canvas）方法中的最后调用该方法*/
	public void drawLine(Canvas canvas, View view) {
		// Lines are drawn left, right, top, bottom, so where two meet at a corner the later one
		// covers the earlier.
		if(drawLine){
			int width = view.getWidth();
			int height = view.getHeight();

			if (leftSize > 0) {
				// Half the stroke width: a 4 px line is drawn at x = 2, so its stroke spans 0 to 4
				// and stays inside the view.
				float offsetHalf = getOffset(leftSize);
				if (mPaint != null) {
					mPaint.setColor(leftColor);
					mPaint.setStrokeWidth(leftSize);
					canvas.drawLine(offsetHalf, leftTopMargin, offsetHalf, height - leftBottomMargin, mPaint);
				}
			}

			if (rightSize > 0) {
				float padding = getOffset(rightSize);
				if (mPaint != null) {
					mPaint.setColor(rightColor);
					mPaint.setStrokeWidth(rightSize);
					// rightHeight acts only as a switch: zero draws the full height and ignores
					// the right margins, while any other value applies them.
					if (rightHeight == 0) {
						canvas.drawLine(width - padding, 0, width - padding, height, mPaint);
					} else {
						canvas.drawLine(width - padding, rightTopMargin, width - padding, height - rightBottomMargin, mPaint);
					}
				}
			}

			if (topSize > 0) {
				float offsetHalf = getOffset(topSize);
				if (mPaint != null) {
					mPaint.setColor(topColor);
					mPaint.setStrokeWidth(topSize);
					// The top line reuses the two top margins as left and right insets, and the
					// bottom line uses the two bottom margins.
					canvas.drawLine(leftTopMargin, offsetHalf, width - rightTopMargin, offsetHalf, mPaint);
				}
			}

			if (bottomSize > 0) {
				float padding = getOffset(bottomSize);
				if (mPaint != null) {
					mPaint.setColor(bottomColor);
					mPaint.setStrokeWidth(bottomSize);
					canvas.drawLine(leftBottomMargin, height - padding, width - rightBottomMargin, height - padding, mPaint);
				}
			}
		}
	}

	/**
	 * 获取布局文件的相关属性
	 *
	 * @param context
	 * @param attrs
	 */
	public void initView(Context context, AttributeSet attrs) {
		// Without attributes every field keeps its default.
		if (attrs != null) {
			// 获得我们所定义的自定义样式属性
			TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.ViewWithLine);
			leftSize = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_leftSize, 0);
			rightSize = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_rightSize, 0);
			rightHeight = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_rightHeight, 0);
			topSize = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_topSize, 0);
			bottomSize = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_bottomSize, 0);
			leftTopMargin = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_leftTopMargin, 0);
			rightTopMargin = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_rightTopMargin, 0);
			leftBottomMargin = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_leftBottomMargin, 0);
			rightBottomMargin = a.getDimensionPixelSize(StyleableResources.ViewWithLine_common_rightBottomMargin, 0);

			// A color is replaced only when its attribute holds a resource reference; otherwise
			// the default stays.
			int resId = a.getResourceId(StyleableResources.ViewWithLine_common_leftColor, 0);
			if (resId != 0) {
				leftColor = ContextCompat.getColor(context, resId);
			}
			resId = a.getResourceId(StyleableResources.ViewWithLine_common_rightColor, 0);
			if (resId != 0) {
				rightColor = ContextCompat.getColor(context, resId);
			}
			resId = a.getResourceId(StyleableResources.ViewWithLine_common_topColor, 0);
			if (resId != 0) {
				topColor = ContextCompat.getColor(context, resId);
			}
			resId = a.getResourceId(StyleableResources.ViewWithLine_common_bottomColor, 0);
			if (resId != 0) {
				bottomColor = ContextCompat.getColor(context, resId);
			}

			// Recycling hands the array back, so no attribute may be read from it after this.
			a.recycle();
		}
	}

	public void showDrawLine(boolean drawLine){
		this.drawLine = drawLine;
		// postInvalidate may be called off the UI thread and schedules a redraw so the change
		// shows.
		view.postInvalidate();
	}

	private float getOffset(float size) {
		float offsetSize = size / 2;
		// Only a zero or negative size reaches the fallback of 1; drawLine calls this only for
		// positive sizes.
		offsetSize = offsetSize <= 0 ? 1 : offsetSize;
		return offsetSize;
	}

}
