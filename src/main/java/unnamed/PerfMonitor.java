package unnamed;

import android.util.Log;

import com.alibaba.alimei.framework.perf.MonitorPriority;

/** The mail module's performance counts and failures, written to the log. */
public final class PerfMonitor {
    private PerfMonitor() {
    }

    public static void commitCount(MonitorPriority priority, String module, String point, String detail, double count) {
        Log.i("PerfMonitor", priority + " " + module + "/" + point + " " + detail + " +" + count);
    }

    public static void commitFail(MonitorPriority priority, String module, String point, String code, String message) {
        Log.w("PerfMonitor", priority + " " + module + "/" + point + " " + code + " " + message);
    }
}
