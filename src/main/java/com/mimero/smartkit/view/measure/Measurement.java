/*
 * Abstract measurement mark that reports TYPE_MEASUREMENT and holds a Rect2 bounds box, a scale,
 * and a slot index set by MarkCollection. Point input, handles, nudging and drag state are no-op
 * defaults for subclasses such as ThicknessMeasure to override. Rect2 is a float box with
 * half-open containment, and Anchor is a point tagged with an index.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.PointF;

import java.io.Serializable;

public abstract class Measurement extends MarkItem {
	
	public            Rect2		bounds = null;
	public            boolean	selected = false;
	public            float		scale = 1.0f;
	public            float		minScale = 1.0f;
	public            float		maxScale = 1.0f;
	public            int		anchorCount = 2;
	public            boolean	finished = false;
	public            int		index;
	
	public            boolean	editable = true;

	public final boolean		containsPoint(PointF point) {

		// Returns false while bounds are unset; point must not be null.
		return bounds != null && bounds.contains(point.x, point.y);
	}

	public void setBounds(Rect2 bounds) {

		this.bounds = bounds;
	}

	public void setScale(float scale) {

		this.scale = scale;
	}

	@Override
	public MarkItem hitTest(PointF point) {

		return null;
	}

	public final void setIndex(int index) {

		this.index = index;
	}

	public final int getIndex() {

		return index;
	}

	public void addPoint(PointF point) {
	}

	@Override
	public final int getType() {

		return TYPE_MEASUREMENT;
	}

	@Override
	public boolean isComplete() {

		return true;
	}

	public abstract void moveHandle(float x, float y);

	public Anchor getAnchor() {

		return null;
	}

	/**
	 * Only sets the flag; USMarkView calls it as soon as the item is added.
	 */
	public final void finish() {

		finished = true;
	}

	public boolean isDragging() {

		return false;
	}

	public boolean needsRefresh() {

		return false;
	}

	public void nudgeUp() {
	}
	
	public void nudgeDown() {
	}
	
	public static final class Rect2 implements Serializable {

		public float left, top, width, height;

		public Rect2(float left, float top, float width, float height) {
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
		}

		public final boolean contains(float x, float y) {

			// Half-open on the right and bottom: a box at left 40 with width 420 contains x 40 but
			// not x 460.
			return x >= left && x < left + width && y >= top && y < top + height;
		}
	}
	
	public static final class Anchor implements Serializable {
		
		public float	x, y;
		public int index;
		
		public Anchor(float x, float y, int index) {
			
			this.x = x;
			this.y = y;
			this.index = index;
		}
	}
}
