/* Stand-in for the host user kit's member manager item (not rebuilt): the delete button, in the small or large layout. */
package unnamed;

import android.app.Activity;

public class DeleteButtonItemView extends BaseItemView {

    public DeleteButtonItemView(Activity activity, int layoutId) {
        super(activity, layoutId);
    }
}
