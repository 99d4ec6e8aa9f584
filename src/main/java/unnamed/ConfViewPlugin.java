package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view plug-in of the conference screen: the screen hands it its context, inflates the plug-in's
 * layout into its container, and has the plug-in decorate the view and bind its logic.
 */
public abstract class ConfViewPlugin {
    public Object viewPluginContext;

    public abstract int getLayoutId();

    public abstract boolean decorateView(View view);

    public abstract boolean bindLogic(View view);

    /** The plug-in's view in the screen's container, or null when the plug-in declines it. */
    public View createView(Object context, ViewGroup container) {
        this.viewPluginContext = context;
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        if (!decorateView(view) || !bindLogic(view)) {
            return null;
        }
        container.addView(view);
        return view;
    }
}
