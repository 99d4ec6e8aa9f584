package unnamed;

import android.graphics.Color;

public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * The colour a control shows while pressed: the same hue, 20% darker, same alpha.
     */
    public static int pressedColor(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5,
                Color.blue(color) * 4 / 5);
    }
}
