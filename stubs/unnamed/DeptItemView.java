/* Stand-in for the host user kit's member manager item (not rebuilt): a department, in the small or large layout. */
package unnamed;

import android.app.Activity;

public class DeptItemView extends BaseItemView {

    public DeptItemView(Activity activity, int layoutId) {
        super(activity, layoutId);
    }
}
