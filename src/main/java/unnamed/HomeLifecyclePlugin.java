package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The base of the host's home lifecycle plug-ins (registered as "home_*_lifecycle"): the home
 * screen hands each its context, then tells it that the user has entered home; work goes to the
 * background.
 */
public abstract class HomeLifecyclePlugin {
    protected Context context;

    public void onCreate(Context context) {
        this.context = context;
    }

    public void mustDoAfterEnterHome() {
        Log.i(getTAG(), "enter home");
    }

    protected void executeTask(Runnable task) {
        BackgroundExecutor2.execute(task);
    }

    public abstract String getTAG();
}
