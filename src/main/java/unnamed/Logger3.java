package unnamed;

import android.util.Log;

import com.meltera.idaas.sdp.iservice.LogService;
import com.meltera.idaas.sdp.utils.LogType;

/**
 * The VPN SDK's log: every line goes to the LogService that initVPN installs (the SDK's log files,
 * see ConfigKeys), or to logcat before one is installed. Lines below the print level are dropped:
 * 0 debug, 1 info, 2 warning, 3 error, 4 nothing.
 */
public class Logger3 {

    private static volatile LogService logService;
    private static volatile long printLevel = 0;

    public static void setLogService(LogService service) {
        logService = service;
    }

    /** The level that the diagnostics API's logLevel sets (0 to 4). */
    public static void setPrintInterval(long level) {
        printLevel = level;
    }

    public static void debug(String tag, String message) {
        if (printLevel > 0) {
            return;
        }
        LogService service = logService;
        if (service != null) {
            service.debug(tag, message);
        } else {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, LogType.BaseCode type, String message) {
        debug(tag, withCode(type, message));
    }

    public static void info(String tag, String message) {
        if (printLevel > 1) {
            return;
        }
        LogService service = logService;
        if (service != null) {
            service.info(tag, message);
        } else {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, LogType.BaseCode type, String message) {
        if (printLevel > 1) {
            return;
        }
        LogService service = logService;
        if (service != null && type != null) {
            service.info(tag, type, message);
        } else {
            info(tag, withCode(type, message));
        }
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public static void warn(String tag, String message, Throwable e) {
        if (printLevel > 2) {
            return;
        }
        LogService service = logService;
        if (service != null) {
            service.warning(tag, message, e);
        } else {
            Log.w(tag, String.valueOf(message), e);
        }
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, String message, Throwable e) {
        if (printLevel > 3) {
            return;
        }
        LogService service = logService;
        if (service != null) {
            service.error(tag, message, e);
        } else {
            Log.e(tag, String.valueOf(message), e);
        }
    }

    public static void error(String tag, LogType.BaseCode type, String message, Throwable e) {
        if (printLevel > 3) {
            return;
        }
        LogService service = logService;
        if (service != null && type != null && (e == null || e instanceof Exception)) {
            service.error(tag, type, message, (Exception) e);
        } else {
            error(tag, withCode(type, message), e);
        }
    }

    /** A line of the Go library's own log; its level uses the same scale as the print level. */
    public static void log(String tag, long level, String message) {
        if (level <= 0) {
            debug(tag, message);
        } else if (level == 1) {
            info(tag, message);
        } else if (level == 2) {
            warn(tag, message);
        } else {
            error(tag, message);
        }
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void log(String tag, LogType.BaseCode type, String message) {
        info(tag, type, message);
    }

    public static void logWithType(String tag, LogType.BaseCode type, String message) {
        info(tag, type, message);
    }

    public static void infoWithCode(String tag, LogType.BaseCode type, String message) {
        info(tag, type, message);
    }

    public static void event(String tag, LogType.BaseCode type, String message) {
        info(tag, type, message);
    }

    public static void reportEvent(String tag, LogType.BaseCode type, String message) {
        info(tag, type, message);
    }

    public static void report(String tag, LogType.BaseCode type, String message) {
        info(tag, type, message);
    }

    public static void print(String tag, String message) {
        info(tag, message);
    }

    public static void errorWithCode(String tag, LogType.BaseCode type, String message, Throwable e) {
        error(tag, type, message, e);
    }

    public static void eventError(String tag, LogType.BaseCode type, String message, Throwable e) {
        error(tag, type, message, e);
    }

    public static void reportError(String tag, LogType.BaseCode type, String message, Throwable e) {
        error(tag, type, message, e);
    }

    public static void logError(String tag, LogType.BaseCode type, String message, Throwable e) {
        error(tag, type, message, e);
    }

    public static void errorWithCause(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    public static void exception(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    public static void logException(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    public static void logThrowable(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    private static String withCode(LogType.BaseCode type, String message) {
        return type == null ? message : type + " " + message;
    }
}
