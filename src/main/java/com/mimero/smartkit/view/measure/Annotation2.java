/*
 * Text annotation drawn inside a Rect2 box. hitTest selects it when the point falls in the box,
 * and draw wraps the text to the box width in white at the item's textSize. It counts as complete
 * once bounds are set.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class Annotation2 extends MarkItem {
	public Measurement.Rect2 bounds = null;
	public String text;
	public boolean selected = false;

	@Override
	public final int getType() {
		return TYPE_ANNOTATION;
	}

	@Override
	public MarkItem hitTest(PointF point) {

		if (bounds!= null && point!= null && bounds.contains(point.x, point.y)) {
			selected = true;
			return this;
		}
		return null;
	}

	@Override
	public void deselect() {

		selected = false;
	}

	@Override
	public boolean isComplete() {

		return bounds != null;
	}

	@Override
	public void draw(Canvas canvas) {

		if (bounds == null) {
			return;
		}

		// A selected annotation is not drawn at all.
		if (selected) {
			return;
		}

		String text = this.text;
		// Null or empty text draws a placeholder word instead.
		if (text == null || text.length() == 0) {
			text = "ANNOTATE";
		}
		
        TextPaint paint = new TextPaint();
        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
		// Wraps lines at the box width with no extra spacing; the box height does not limit the
		// text.
		StaticLayout layout = new StaticLayout(text, paint, (int)bounds.width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

		canvas.save();
		// StaticLayout draws from the origin, so the canvas is moved to the box's top-left corner
		// and restored afterwards.
		canvas.translate(bounds.left, bounds.top);
		layout.draw(canvas);
		canvas.restore();
	}

	public final void select() {

		selected = true;
	}
}
