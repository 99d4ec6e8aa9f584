/*
 * Adds public padding and margin fields to a vlayout LayoutHelper and sums them per axis;
 * subclasses supply the layout itself, and the align offset is always zero.
 */
package unnamed;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.LayoutManagerHelper;

public abstract class SpacingLayoutHelper extends LayoutHelper {

    @Override
    public int computeAlignOffset(int targetSpan, boolean layoutInVertical, boolean layoutEqualSpan, LayoutManagerHelper helper) {
        return 0;
    }

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public int getHorizontalMargin() {
        // Sums the pair: marginLeft 8 and marginRight 12 give 20. The vertical and padding getters
        // follow the same pattern.
        return marginLeft + marginRight;
    }

    public int getHorizontalPadding() {
        return paddingLeft + paddingRight;
    }

    public int getVerticalMargin() {
        return marginTop + marginBottom;
    }

    public int getVerticalPadding() {
        return paddingTop + paddingBottom;
    }
}
