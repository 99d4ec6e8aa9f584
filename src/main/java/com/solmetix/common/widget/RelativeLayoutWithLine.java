/*
 * RelativeLayout that paints border lines over itself by handing its canvas to a LineDrawHelper.
 * All three constructors end in the last one, which creates the helper and loads the line
 * attributes from the layout.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/********************************************************
 *
 * RelativeLayout四条边线的封装
 *
 ********************************************************/
public class RelativeLayoutWithLine extends RelativeLayout {

	public LineDrawHelper mDrawHelper = null;

	public RelativeLayoutWithLine(Context context) {
		this(context, null);
	}

	public RelativeLayoutWithLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RelativeLayoutWithLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context, attrs, defStyle);
	}

	/**绘制线条*/
	private void drawLine(Canvas canvas) {
		if (mDrawHelper != null) {
			mDrawHelper.drawLine(canvas, this);
		}
	}

	/**
	 * Lines are drawn after super.draw, so they stay visible above the background and child views.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		drawLine(canvas);
	}

	/**
	 * 获取布局文件的相关属性
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public void initView(Context context, AttributeSet attrs, int defStyle) {
		// Running initView again builds a fresh helper from the attributes, so values set on the
		// old helper are lost.
		mDrawHelper = new LineDrawHelper(this);
		mDrawHelper.initView(context, attrs);
	}

	public void showDrawLine(boolean drawLine){
		// The helper is a public field that may be null, hence the check.
		if(mDrawHelper!=null){
			mDrawHelper.showDrawLine(drawLine);
		}
	}
}
