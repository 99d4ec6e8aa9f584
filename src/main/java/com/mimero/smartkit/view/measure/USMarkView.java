/*
 * Touch-driven overlay that owns a MarkCollection and draws it. addItem starts a new mark, which
 * then receives points from later touches through dragItem or activeAnnotation. Otherwise, a touch
 * selects a measurement or annotation by hit test, and a move drags that measurement's active
 * handle. The view is clickable only while it has something to handle, so other gestures are not
 * consumed and reach the views below.
 */
package com.mimero.smartkit.view.measure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class USMarkView extends View {
	public MarkCollection marks = new MarkCollection();

	/**
	 * Only the two-argument constructor sets this, to 7 mm in pixels; with the other constructors
	 * it stays 0 and the touch offset is zero.
	 */
	public float handleSize;
	public float downY;
	public Measurement dragItem = null;
	public Measurement selectedItem = null;
	public Annotation2 activeAnnotation = null;
	public Annotation2 selectedAnnotation = null;

	public boolean touching = false;
	
	public USMarkView(Context context) {
		super(context);
	}

	public USMarkView(Context context,  @Nullable  AttributeSet attrs) {
		super(context, attrs);
		handleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 7.0f, getResources().getDisplayMetrics());
	}

	public USMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static Bitmap getAnchorBitmap() {

		return null;
	}

	public final void addItem(MarkItem markItem) {

		// A new mark is refused while an annotation or an unfinished measurement is still in
		// progress.
		if (activeAnnotation != null) {
			return;
		}

		if (dragItem != null) {
			return;
		}

		if (markItem.getType() == MarkItem.TYPE_MEASUREMENT) {
			// Allows at most four measurements. The check comes before any replacement, so a fifth
			// is refused even if it would replace one.
			if (marks.getCount() >= 4) {
				return;
			}
		}

		// When the collection already holds a refresh-type measurement and the new one is too, the
		// item getLastItem returns is removed first; marks.addItem then raises the flag again.
		if (markItem.getType() == MarkItem.TYPE_MEASUREMENT && marks.needsRefresh && ((Measurement)markItem).needsRefresh()) {
			marks.removeItem(marks.getLastItem());
			marks.needsRefresh = false;
		}

		marks.deselect();
		marks.addItem(markItem);

		if (markItem.getType() == MarkItem.TYPE_MEASUREMENT) {
			dragItem = (Measurement)markItem;
			dragItem.finish();
			selectedItem = null;
		} else if (markItem.getType() == MarkItem.TYPE_ANNOTATION) {
			activeAnnotation = (Annotation2)markItem;
			activeAnnotation.select();
			selectedAnnotation = null;
		}
		invalidate();
		// Made clickable so the following gestures are claimed by this view.
		setClickable(true);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		// Shared label box for measurements: 40 px from the left, starting halfway down the view,
		// 420 by 160 px; e.g. bottom 1600 places its top at 800.
		MeasureGroup.setSharedBounds(new Measurement.Rect2(40.0f,  bottom / 2.0f, 420.0f, 160.0f));
	}

	@Override
	public void onDraw(Canvas canvas) {

		marks.draw(canvas);
	}

	@Override
	public boolean onTouchEvent( MotionEvent event) {

		float eventX = event.getX();
		float eventY = event.getY();
		
		PointF touchOrigin = new PointF(eventX, eventY);
		// Points placed by tapping sit up and to the left of the fingertip by 0.7 handle sizes,
		// about 4.9 mm when handleSize is 7 mm.
		PointF offsetPoint=new PointF((float) (eventX - (handleSize * 0.7)), (float) (eventY - (handleSize * 0.7)));
		
		switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:

				touching = true;
				downY = event.getY();
				// An unfinished drag item takes the touch: dragging items get the raw point and
				// others get the offset point. A tap that completes the item ends the drag and
				// selects whatever lies under the offset point.
				if (dragItem != null && !dragItem.isComplete()) {
					if (dragItem.isDragging()) {
						dragItem.addPoint(touchOrigin);
					} else {
						dragItem.addPoint(offsetPoint);
						invalidate();
						if (dragItem.isComplete()) {
							dragItem = null;
						}
						final MarkItem markItem = marks.hitTest(offsetPoint);
						if (markItem != null && markItem.getType() == MarkItem.TYPE_MEASUREMENT) {
							selectedItem = (Measurement) markItem;
						}
					}
				} else {
					// Otherwise every mark is deselected, and the raw touch selects the mark under
					// it, if there is one.
					marks.deselect();
					selectedItem = null;
					final MarkItem markItem = marks.hitTest(touchOrigin);
					if (markItem != null) {
						if (markItem.getType() == MarkItem.TYPE_MEASUREMENT) {
							selectedItem = (Measurement) markItem;
						} else if (markItem.getType() == MarkItem.TYPE_ANNOTATION) {
							selectedAnnotation = (Annotation2) markItem;
						}
					} else {
						selectedItem = null;
					}
				}
				invalidate();
				// With nothing selected, the view stops being clickable unless a drag item is
				// pending, the exception being a dragging FreehandMeasure whose newStroke is set.
				// View.onTouchEvent then does not claim the gesture, so its later events do not
				// come here.
				if (selectedItem == null) {
					if (dragItem != null) {
						if (dragItem.isDragging() && ((FreehandMeasure) dragItem).newStroke) {
							this.setClickable(false);
						}
					} else {
						this.setClickable(false);
					}
				} else {
					setClickable(true);
					selectedItem.getAnchor();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Lifting the finger ends a dragging item's stroke with the final point and
				// releases the item.
				if (dragItem != null && dragItem.isDragging()) {
					dragItem.addPoint(new PointF(event.getX(), event.getY()));
					((FreehandMeasure)dragItem).newStroke = true;
					dragItem = null;
				}
				if (selectedItem != null) {
					// Hit-testing a point off the view clears the active handle, so a
					// ThicknessMeasure whose bottom line is more than 80 px from that point is
					// deselected.
					selectedItem.hitTest(new PointF(-100.0f, -100.0f));
					invalidate();
				}
				touching = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves within 100 px of the bottom edge or 20 px of the top are dropped, e.g. on
				// an 800 px view any y above 700 or below 20.
				if(event.getY()> (this.getHeight() - 100) ||event.getY()< 20)  {
					// moves near the top and bottom edges are ignored
				}  else if (dragItem != null && dragItem.isDragging()) {
					PointF	p = new PointF(event.getX(), event.getY());
					dragItem.addPoint(p);
					invalidate();

				} else if (selectedItem != null && selectedItem.getAnchor() != null) {
					touching = false;
					selectedItem.moveHandle(event.getX(), event.getY());
					invalidate();
				}

				break;
		}
		return super.onTouchEvent(event);
	}
}
