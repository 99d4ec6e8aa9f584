package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Cuts a region out of a picture and writes a watermark text in its upper left corner, which the
 * stamp that the camera screens lay out at the bottom left never reaches.
 */
public final class WatermarkDrawer {

    private WatermarkDrawer() {
    }

    /** The region (x, y, width, height), kept inside the picture; null without a picture. */
    public static Bitmap draw(Bitmap source, String text, int x, int y, int width, int height) {
        if (source == null) {
            return null;
        }
        int left = Math.max(0, Math.min(x, source.getWidth() - 1));
        int top = Math.max(0, Math.min(y, source.getHeight() - 1));
        int w = Math.max(1, Math.min(width, source.getWidth() - left));
        int h = Math.max(1, Math.min(height, source.getHeight() - top));
        Bitmap out = Bitmap.createBitmap(source, left, top, w, h).copy(Bitmap.Config.ARGB_8888, true);
        if (text != null && !text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            paint.setTextSize(Math.max(12f, h / 24f));
            new Canvas(out).drawText(text, paint.getTextSize() / 2, paint.getTextSize() * 3 / 2, paint);
        }
        return out;
    }
}
