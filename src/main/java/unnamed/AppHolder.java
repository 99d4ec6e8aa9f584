/*
 * A lazily created shared instance holds one DataStore and reaches the Application through
 * AppContext. getInstance creates the instance on its first call while holding the class lock, so
 * concurrent first calls get the same object.
 */
package unnamed;

import android.app.Application;

public class AppHolder {
    public static AppHolder instance;
    public DataStore store = new DataStore();

    public static synchronized AppHolder getInstance() {
        AppHolder holder;
        synchronized (AppHolder.class) {
            if (instance == null) {
                instance = new AppHolder();
            }
            holder = instance;
        }
        return holder;
    }

    public Application getApplication() {
        return AppContext.getApplication();
    }

    public ServiceHelper createHelper() {
        // Each call builds a new ServiceHelper, so helpers are never shared.
        return new ServiceHelper(new Object());
    }

    public DataStore getStore() {
        return this.store;
    }
}
