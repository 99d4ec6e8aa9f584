/* Stand-in for the host user kit's member manager item (not rebuilt): a member, in the small or large layout. */
package unnamed;

import android.app.Activity;

public class UserItemView extends BaseItemView {

    public UserItemView(Activity activity, int layoutId) {
        super(activity, layoutId);
    }
}
