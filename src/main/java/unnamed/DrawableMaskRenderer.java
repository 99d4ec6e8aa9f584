/*
 * Rasterizes an optional Drawable into an int pixel array sized to a requested rectangle, painted
 * over a MASK_COLOR background; setSource stores the Drawable from a DrawableWrapper, and
 * renderToPixels draws whatever was stored last.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableMaskRenderer extends MaskRendererBase
{
    public Drawable drawable;

    public DrawableMaskRenderer( Rect bounds )
    {
        super( bounds );
    }

    @Override
    public void setSource( Object object )
    {
        // Sources of any other type are ignored, so the previously stored drawable stays in place.
        if ( object instanceof DrawableWrapper )
        {
            this.drawable = ((DrawableWrapper) object).drawable;
        }
    }

    @Override
    public int[] renderToPixels( Bitmap bitmap, Rect rect )
    {
        int width = rect.width();
        int height = rect.height();

        // Only the rect's size matters, not its position; createBitmap rejects a zero width or
        // height.
        Bitmap maskBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( maskBitmap );
        canvas.drawColor( MASK_COLOR );
        if ( drawable != null )
        {
            drawable.setBounds( 0, 0, width, height );
            drawable.draw( canvas );
        }

        int[] pixels = new int[width * height];
        // Row-major copy with stride width: a 4x3 rect yields 12 ints, with pixel (x, y) at index
        // y*4 + x.
        maskBitmap.getPixels( pixels, 0, width, 0, 0, width, height );
        maskBitmap.recycle();

        return pixels;
    }

    public static class DrawableWrapper
    {
        public final Drawable drawable;

        public DrawableWrapper( Drawable drawable )
        {
            this.drawable = drawable;
        }
    }
}
