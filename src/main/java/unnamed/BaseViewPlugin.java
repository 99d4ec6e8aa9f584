package unnamed;

import android.view.View;

/**
 * A view plug-in of a host page: the page inflates its layout, lets it decorate the view, then
 * binds its logic.
 */
public abstract class BaseViewPlugin {
    public PluginHelper helper;

    public void attach(PluginHelper helper) {
        this.helper = helper;
    }

    public abstract int getLayoutId();

    public abstract boolean decorateView(View view);

    public abstract boolean bindLogic(View view);
}
