/*
 * Stand-in for the APM (app performance monitor) SDK's configuration (not served): the
 * Application whose pages it measures.
 */
package unnamed;

import android.app.Application;

public final class ApmConfig {
    public final Application application;

    private ApmConfig(Application application) {
        this.application = application;
    }

    public static ApmConfig create(Application application) {
        return new ApmConfig(application);
    }
}
