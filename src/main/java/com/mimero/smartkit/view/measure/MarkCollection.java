/*
 * Groups all marks of a view into a MeasureGroup of measurements and an AnnotationList, and
 * forwards hit testing, completion checks, deselection, drawing and reset to both. addItem and
 * removeItem route each item by getType. A measurement takes a slot index from the group when it
 * is added and gives it back when it is removed. The boolean fields are flags read and written by
 * callers such as USMarkView.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;

public final class MarkCollection extends MarkItem {
	public MeasureGroup measures = new MeasureGroup();
	public AnnotationList annotations = new AnnotationList();


	public boolean dragPending = false;
	public boolean dirty = false;
	public boolean hasMeasure = false;
	public boolean hasAnnotation = false;
	public boolean needsRefresh = false;
	public boolean flipped = false;
	public boolean enabled = false;

	@Override
	public final MarkItem hitTest(PointF point) {

		// Annotations are tested first, so where an annotation overlaps a measurement the
		// annotation wins.
		MarkItem item = annotations.hitTest(point);
		if (item != null) {
			return item;
		}
		item = measures.hitTest(point);
		if (item != null) {
			return item;
		}
		return null;
	}

	@Override
	public final boolean isComplete() {

		if (!measures.isComplete()) {
			return false;
		}
		if (!annotations.isComplete()) {
			return false;
		}
		return true;
	}

	@Override
	public final void deselect() {

		measures.deselect();
		annotations.deselect();
	}

	public final void addItem(MarkItem markItem) {

		// Items of any other type are ignored.
		if (markItem.getType() == TYPE_ANNOTATION) {
			annotations.add((Annotation2)markItem);
		} else if (markItem.getType() == TYPE_MEASUREMENT) {
			final Measurement m = (Measurement)markItem;
			// dragPending and needsRefresh only latch to true here; addItem never clears them, so
			// callers must reset them.
			if (m.isDragging()) {
				dragPending = true;
			}
			if (m.needsRefresh()) {
				needsRefresh = true;
			}
			// The children list is created lazily, which is why getCount and removeItem also
			// accept a null list.
			if (measures.children == null) {
				measures.children = new ArrayList<>();
			}
			m.setIndex(measures.popSlot());
			measures.children.add(m);
		}
	}

	public final void removeItem(MarkItem markItem) {

		if (markItem.getType() == TYPE_ANNOTATION) {
			annotations.remove((Annotation2)markItem);
		} else if (markItem.getType() == TYPE_MEASUREMENT) {
			final Measurement m = (Measurement)markItem;
			if (measures.children != null) {
				for (int i = 0; i < measures.children.size(); i++) {
					// Matches by identity and removes only the first match; an item not in the
					// list leaves the slots unchanged.
					if (measures.children.get(i) == m) {
						measures.pushSlot(m.getIndex());
						measures.children.remove(i);
						return;
					}
				}
			}
		}
	}

	public final void reset() {

		measures.clear();
		annotations.clear();
	}

	@Override
	public final void draw(Canvas canvas) {

		measures.draw(canvas);
		annotations.draw(canvas);
	}

	/**
	 * Counts only measurements; annotations are not included.
	 */
	public final int getCount() {

		if (measures.children != null) {
			return measures.children.size();
		}
		return 0;
	}

	public final Measurement getLastItem() {

		return measures.findActive();
	}
}
