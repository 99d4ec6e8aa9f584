/*
 * LinearLayout that draws configurable border lines over itself through a LineDrawHelper. Every
 * constructor leads to the three-argument one, which builds the helper and reads the line
 * attributes.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/********************************************************
 *
 * LinearLayout四条边线的封装
 *
 ********************************************************/
public class LinearLayoutWithLine extends LinearLayout {

	public LineDrawHelper mDrawHelper = null;

	public LinearLayoutWithLine(Context context) {
		this(context, null);
	}

	public LinearLayoutWithLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearLayoutWithLine(Context context, AttributeSet attrs, int defStyle) {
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
	 * super.draw paints background and children first, so the lines are drawn on top of them.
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
		// Calling initView again replaces the helper and rereads the attributes, dropping any
		// field values changed in code.
		mDrawHelper = new LineDrawHelper(this);
		mDrawHelper.initView(context, attrs);
	}

	public void showDrawLine(boolean drawLine){
		// mDrawHelper is public and may be set to null, so the call is guarded.
		if(mDrawHelper!=null){
			mDrawHelper.showDrawLine(drawLine);
		}
	}
}
