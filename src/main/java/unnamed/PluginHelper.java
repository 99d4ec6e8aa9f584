package unnamed;

import android.content.Context;

/** What a view plug-in's host page lends it: the page's context. */
public class PluginHelper {
    public final Context context;

    public PluginHelper(Context context) {
        this.context = context;
    }
}
