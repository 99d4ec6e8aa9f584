/*
 * Sends log calls to the com.huawei.appgallery.log LogAdaptor when that class can be loaded, and
 * to android.util.Log when it cannot. The private constructor runs the probe once, while the
 * static instance is built. Every log method then branches on the resulting flag.
 */
package unnamed;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

public class AppLogger {
    /**
     * Set only by the constructor's probe. When true, each method casts LogAdaptorHolder.adaptor
     * to LogAdaptor before calling it.
     */
    public boolean huaweiLogAvailable;
    public static final AppLogger instance = new AppLogger();

    private AppLogger() {
        try {
            // Only the presence of the class on the classpath is tested. A ClassNotFoundException
            // selects the android.util.Log branches.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            huaweiLogAvailable = true;
        } catch (ClassNotFoundException e) {
            huaweiLogAvailable = false;
        }
    }

    /**
     * With the adaptor absent this method writes nothing, since it has no android.util.Log branch
     * like the warning and error methods.
     */
    public void logInfo(String tag, String msg) {
        if (huaweiLogAvailable) {
            LogAdaptor logAdaptor = (LogAdaptor) LogAdaptorHolder.adaptor;
            logAdaptor.i(tag, msg);
        }
    }

    public void logWarning(String tag, String msg) {
        if (huaweiLogAvailable) {
            LogAdaptor logAdaptor = (LogAdaptor) LogAdaptorHolder.adaptor;
            logAdaptor.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public void logError(String tag, String msg) {
        if (huaweiLogAvailable) {
            LogAdaptor logAdaptor = (LogAdaptor) LogAdaptorHolder.adaptor;
            logAdaptor.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public void logErrorWithThrowable(String tag, String msg, Throwable t) {
        if (huaweiLogAvailable) {
            LogAdaptor logAdaptor = (LogAdaptor) LogAdaptorHolder.adaptor;
            logAdaptor.e(tag, msg, t);
        } else {
            Log.e(tag, msg, t);
        }
    }
}
