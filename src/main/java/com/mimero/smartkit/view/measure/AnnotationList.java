package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * The text annotations placed on an image.
 */
public final class AnnotationList {
	public final ArrayList<Annotation2> items = new ArrayList<>();

	public MarkItem hitTest(PointF point) {
		for (int i = items.size() - 1; i >= 0; i--) {
			MarkItem hit = items.get(i).hitTest(point);
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}

	public boolean isComplete() {
		for (Annotation2 item : items) {
			if (!item.isComplete()) {
				return false;
			}
		}
		return true;
	}

	public void deselect() {
		for (Annotation2 item : items) {
			item.deselect();
		}
	}

	public void add(Annotation2 item) {
		items.add(item);
	}

	public void remove(Annotation2 item) {
		items.remove(item);
	}

	public void clear() {
		items.clear();
	}

	public void draw(Canvas canvas) {
		for (Annotation2 item : items) {
			item.draw(canvas);
		}
	}
}
