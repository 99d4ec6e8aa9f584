package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

/** The application context, for code that has none at hand. */
public class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Doraemon.getContext();
    }
}
