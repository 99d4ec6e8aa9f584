/*
 * Abstract drawable base that keeps one filled, anti-aliased Paint, starting gray and fully
 * opaque, and routes color, alpha and color filter changes into it; draw is left to subclasses,
 * which can read the public paint field.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColorPaintDrawable extends Drawable {
    public Paint paint;

    public ColorPaintDrawable(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(int color){
        paint.setColor(color);
    }

    @Override
    public int getOpacity()
    {
        // Reported as translucent whatever alpha is set.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha)
    {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
        paint.setColorFilter(cf);
    }

}
