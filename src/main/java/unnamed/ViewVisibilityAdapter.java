package unnamed;

import android.view.View;

/**
 * The data-binding adapter that shows or hides a view.
 */
public final class ViewVisibilityAdapter {
    private ViewVisibilityAdapter() {}

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
