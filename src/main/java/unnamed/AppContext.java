package unnamed;

import android.app.Application;

import com.alibaba.doraemon.Doraemon;

/** The application, for code that has no context at hand. */
public final class AppContext {

    private AppContext() {
    }

    public static Application getApplication() {
        return (Application) Doraemon.getContext().getApplicationContext();
    }
}
