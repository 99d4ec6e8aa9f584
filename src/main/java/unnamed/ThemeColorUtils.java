package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeColorUtils {

    private ThemeColorUtils() {
    }

    /**
     * The colour that the context's theme gives the attribute, else the colour resource.
     */
    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                return context.getResources().getColor(value.resourceId, context.getTheme());
            }
        }
        return context.getResources().getColor(defaultColorRes, context.getTheme());
    }
}
