/* Stand-in for the host user kit's member manager item (not rebuilt): the add button, in the small or large layout. */
package unnamed;

import android.app.Activity;

public class AddButtonItemView extends BaseItemView {

    public AddButtonItemView(Activity activity, int layoutId) {
        super(activity, layoutId);
    }
}
