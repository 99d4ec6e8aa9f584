/*
 * Measures a vertical thickness between two full-width horizontal lines. The first addPoint sets
 * the top anchor and the second sets the bottom anchor. After that, only the bottom line can be
 * picked by hitTest and then moved or nudged, and every accepted move keeps it more than 2 scaled
 * units below the top. draw renders both dashed lines and a label inside bounds showing the
 * distance converted by getThickness.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class ThicknessMeasure extends Measurement {

	public           Anchor	topAnchor = null;
	public           Anchor	bottomAnchor = null;
	public           Anchor	activeAnchor = null;

	public           boolean clamped = false;

	@Override
	public boolean needsRefresh() {

		// Always true, so when a second one is added, USMarkView first removes the measurement
		// that getLastItem reports.
		return true;
	}

	@Override
	public void addPoint(PointF point) {

		// A third and later point is ignored; the bottom anchor is only set after the top one,
		// which the other methods rely on when they read topAnchor.
		if (topAnchor == null) {
			topAnchor = new Anchor(point.x, point.y, index);
			activeAnchor = null;
		} else if (bottomAnchor == null) {
			bottomAnchor = new Anchor(point.x, point.y, index);
			activeAnchor = null;
		}
	}

	@Override
	public void nudgeUp() {
		if (bottomAnchor != null) {
			// Steps by 0.1 scaled units, e.g. 0.5 px at scale 0.2, and the step is refused if the
			// gap would fall to 2 scaled units or less.
			float dy = 0.1f / scale;
			float cy = bottomAnchor.y - dy;
			if ((cy - topAnchor.y) * scale > 2.0) {
				bottomAnchor.y = cy;
			}
		}
	}

	@Override
	public void nudgeDown() {
		if (bottomAnchor != null) {
			float dy = 0.1f / scale;
			float cy = bottomAnchor.y + dy;
			if ((cy - topAnchor.y) * scale > 2.0) {
				bottomAnchor.y = cy;
			}
		}
	}
	
	@Override
	public MarkItem hitTest(PointF point) {
		if (bottomAnchor != null) {
			// Only vertical distance counts because the lines span the whole width; a touch within
			// 80 px of the bottom line picks it, and the top line is never picked.
			if (Math.abs(point.y - bottomAnchor.y) < 80.0f) {
				activeAnchor = bottomAnchor;
			} else {
				activeAnchor = null;
			}
			if (activeAnchor != null) {
				return this;
			}
		}
		activeAnchor = null;
		selected = false;
		return null;
	}

	@Override
	public boolean isComplete() {

		return topAnchor != null && bottomAnchor != null;
	}

	@Override
	public Anchor getAnchor() {

		return activeAnchor;
	}
	
	@Override
	public void moveHandle(float x, float y) {

		if (activeAnchor != null) {
			// Rejects moves that would bring the line within 2 scaled units of the top or above
			// it, e.g. at scale 0.2 y must exceed top.y plus 10.
			if ((y - topAnchor.y) * scale > 2.0) {
				activeAnchor.x = x;
				activeAnchor.y = y;
				clamped = false;
			}
		} else if (bottomAnchor != null) {
			// With no active anchor, a y at or above the view top snaps the bottom line to
			// 10/scale below the top line and flags it as clamped, which draw shows in red.
			if (y <= 0) {
				clamped = true;
				bottomAnchor.x = topAnchor.x;
				bottomAnchor.y = topAnchor.y + 10.0f / scale;
			} else {
				if ((y - topAnchor.y) * scale > 2.0) {
					bottomAnchor.x = x;
					bottomAnchor.y = y;
					clamped = false;
				}
			}
		}
	}

	@Override
	public void deselect() {
		activeAnchor = null;
		selected = false;
	}

	@Override
	public void draw(Canvas canvas) {

		if (selected) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0x7000FF00);
			// bounds must be set before drawing, because both the selection fill and the label use
			// it.
			canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width, bounds.top + bounds.height, paint);
		}
		
		Paint paint = new Paint();

		paint.setStrokeWidth(4.0f);
		paint.setColor(0xFFFFFFFF);
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(new DashPathEffect(new float[]{5.0f, 15.0f, 5.0f, 15.0f}, 2.0f));
		if (topAnchor != null) {
			// The active anchor is drawn in light blue; for the bottom line, clamped overrides
			// this with red.
			if (activeAnchor == topAnchor) {
				paint.setColor(Color.parseColor("#66aaff"));
			} else {
				paint.setColor(0xFFFFFFFF);
			}
		    Path tmp_path = new Path();
		    tmp_path.moveTo(0,topAnchor.y);
			tmp_path.lineTo(canvas.getWidth(),topAnchor.y);
			canvas.drawPath(tmp_path, paint);
			if (bottomAnchor != null) {
				if (activeAnchor == bottomAnchor) {
					paint.setColor(Color.parseColor("#66aaff"));
				} else {
					paint.setColor(0xFFFFFFFF);
				}
				if (clamped) {
					paint.setColor(0xFFFF0000);
				}
				Path bottom_path = new Path();
				bottom_path.moveTo(0, bottomAnchor.y);
				bottom_path.lineTo(canvas.getWidth(),bottomAnchor.y);
				canvas.drawPath(bottom_path, paint);
			}
		}
		Paint paint1 = new Paint();
		paint1.setColor(0xFFFFFFFF);
		paint1.setStrokeWidth(2.0f);
		paint1.setTextSize(textSize);
		paint1.setPathEffect(new DashPathEffect(new float[]{5.0f, 15.0f, 5.0f, 15.0f}, 2.0f));
		NumberFormat nf  = new DecimalFormat("##0.0");
		if( topAnchor != null && bottomAnchor != null){
			String	text = "背膘厚度: "+ nf.format(getThickness()) + "mm";
			// The label baseline sits 0.7 of labelHeight below the box top, indented by half of
			// labelOffset.
			canvas.drawText(text, bounds.left+labelOffset /2, (float)(bounds.top+labelHeight*0.7), paint1);
		}else {
			canvas.drawText("背膘厚度: --mm", bounds.left+labelOffset/2, (float)(bounds.top+labelHeight*0.7), paint1);
		}
	}

	public float getThickness(){
		// Rounds to one decimal and needs both anchors: a 100 px gap at scale 0.2 gives 100 × 0.2
		// × 0.94 = 18.8; times 10 plus 0.5 is 188.5, truncated to 188, so 18.8.
		return (int)(Math.abs(bottomAnchor.y - topAnchor.y) * scale * 0.94f * 10 + 0.5f) / 10.0f;
	}
}
