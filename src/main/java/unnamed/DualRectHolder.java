/*
 * Holds two rectangles side by side with two view nodes, as public fields.
 */
package unnamed;

import android.graphics.Rect;

public class DualRectHolder {
    public Rect      firstRect;
    public Rect      secondRect;

    public ViewNode  firstNode;
    public ViewNode  secondNode;
}
