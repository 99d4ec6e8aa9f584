package unnamed;

import android.content.Context;

/**
 * Screen size conversions.
 */
public final class KeyboardUtils2 {
    private KeyboardUtils2() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
