package unnamed;

import android.content.Context;

import com.meltera.idaas.sdp.iservice.LogService;
import com.meltera.idaas.sdp.utils.LogType;

import org.slf4j.LoggerFactory;

/**
 * The plug-in's side of the VPN SDK's set-up: the log service that initVPN installs. It writes the
 * SDK's log files (SdpLogManager), which the diagnostics API shares.
 */
public class ConfigKeys {

    private static volatile LogService logService;

    public static synchronized LogService getLogService(Context context) {
        if (logService == null) {
            SdpLogManager.initLogging(context);
            logService = new FileLogService(LoggerFactory.getLogger("sdp"));
        }
        return logService;
    }

    /** One line a call: the tag, the log code where there is one, then the message. */
    static class FileLogService implements LogService {
        private final org.slf4j.Logger log;

        FileLogService(org.slf4j.Logger log) {
            this.log = log;
        }

        @Override
        public void debug(String tag, String message) {
            log.debug("[{}] {}", tag, message);
        }

        @Override
        public void info(String tag, String message) {
            log.info("[{}] {}", tag, message);
        }

        @Override
        public void info(String tag, LogType.BaseCode type, String message) {
            log.info("[{}] {} {}", tag, type, message);
        }

        @Override
        public void warning(String tag, String message) {
            log.warn("[{}] {}", tag, message);
        }

        @Override
        public void warning(String tag, String message, Throwable exception) {
            log.warn("[" + tag + "] " + message, exception);
        }

        @Override
        public void error(String tag, String message) {
            log.error("[{}] {}", tag, message);
        }

        @Override
        public void error(String tag, String message, Throwable exception) {
            log.error("[" + tag + "] " + message, exception);
        }

        @Override
        public void error(String tag, LogType.BaseCode type, String message, Exception exception) {
            log.error("[" + tag + "] " + type + " " + message, exception);
        }
    }
}
