/* Stand-in for the host user kit's member manager item (not rebuilt): the item's layout, inflated on its screen. */
package unnamed;

import android.app.Activity;
import android.view.View;

public abstract class BaseItemView {
    public final Activity activity;
    public final View view;

    public BaseItemView(Activity activity, int layoutId) {
        this.activity = activity;
        this.view = activity.getLayoutInflater().inflate(layoutId, null);
    }
}
