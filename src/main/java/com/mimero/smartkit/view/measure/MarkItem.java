/*
 * Base serializable mark with default behaviour: type 0, no hit, always complete, and nothing to
 * draw or deselect. Subclasses override these methods; they share the static labelOffset, while
 * textSize and labelHeight are set per item.
 */
package com.mimero.smartkit.view.measure;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.io.Serializable;

public class MarkItem implements Serializable {

	public static final int	TYPE_MEASUREMENT = 1;
	public static final int	TYPE_ANNOTATION = 2;

	public int getType() {

		return 0;
	}

	public MarkItem hitTest(PointF point) {

		return null;
	}


	public boolean isComplete() {

		return true;
	}

	public void draw(Canvas canvas) {
	}
	
	public void deselect() {
	}

	static public float labelOffset = 40f;
	public float textSize = 40f;//字号
	public float labelHeight = 40f;//行距

}
