package unnamed;

import android.graphics.Bitmap;

/**
 * An ultrasound image handed out by the HD-A300 screens, with how many millimetres one pixel is.
 */
public class BackFatImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final double mmPerPixel;

    public BackFatImage(Bitmap bitmap, int width, int height, double mmPerPixel) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.mmPerPixel = mmPerPixel;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }
}
