package unnamed;

import android.view.View;

/**
 * The exposure tree of one container view, registered under an id in ExposerForest.
 */
public class ExposerManager {
    public final String id;
    private View containerView;

    public ExposerManager(String id, View containerView) {
        this.id = id;
        this.containerView = containerView;
    }

    public View getContainerView() {
        return containerView;
    }

    /** Lets go of the container view. */
    public void release() {
        containerView = null;
    }
}
