package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Renders a mask over the bounds it was made for: a source is set first, then the mask is drawn
 * as ARGB pixels.
 */
public abstract class MaskRendererBase {
    /** The colour of the mask where the source leaves it uncovered. */
    public static final int MASK_COLOR = 0xFF000000;

    public final Rect bounds;

    public MaskRendererBase(Rect bounds) {
        this.bounds = bounds;
    }

    public abstract void setSource(Object source);

    public abstract int[] renderToPixels(Bitmap bitmap, Rect rect);
}
