/*
 * Periodically counts the open file descriptors listed by FdSnapshotter and logs them when the
 * count exceeds a configurable tolerance. startMonitor schedules checkFds every 60 seconds on a
 * single-thread executor. Each run calls dumpFdSnapshot, which compares the entry count with
 * getFdTolerance. When the count is over the tolerance, it reports through onTooManyFds and logs
 * every entry and duplicate via logFd. The single instance lives in Holder, and the monitorStarted
 * field keeps a second startMonitor call from adding another schedule.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.Doraemon;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Monitors open fds and logs them when their count exceeds the limit.
 */
public class FdMonitor {
    private static transient IpChange $ipChange;

    @TargetApi(Build.VERSION_CODES.O)
    public final void dumpFdSnapshot() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "579404852")) {
            $ipChange.ipc$dispatch("579404852", new Object[]{this});
            return;
        }
        FdSnapshotter snapshotter = FdSnapshotter.getInstance();
        if (snapshotter == null) {
            logFd("failed to dump fd snapshot");
            return;
        }
        List<FdSnapshotter.FdEntry> fdList = snapshotter.getFdEntries();
        // A null list counts as zero entries.
        int fdSize = fdList != null ? fdList.size() : 0;
        logFd("fd snapshot, fd size: " + fdSize);
        // The test is strictly greater: with the default 700, a snapshot of 700 entries is only
        // logged by size, while 701 triggers the report and full dump.
        if (fdSize > getFdTolerance()) {
            logFd(new StringBuilder("too many fd ").append(fdSize).toString());
            // report too many fd exception
            onTooManyFds(fdSize);
            // dump snapshot
            logFd("fd list:");
            for (FdSnapshotter.FdEntry fd : fdList) {
                if (fd != null) {
                    logFd(fd.toString());
                }
            }
            // release fd list
            snapshotter.release();
            // dump duplicated fd
            logFd("duplicate fds: ");
            if (snapshotter.getDuplicateFds() != null) {
                for (FdSnapshotter.DuplicateFd duplicatedFd : snapshotter.getDuplicateFds()) {
                    if (duplicatedFd != null) {
                        logFd(duplicatedFd.toString());
                    }
                }
            }
        }
    }

    public final void onTooManyFds(int fd) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "334727340")) {
            $ipChange.ipc$dispatch("334727340", new Object[]{this, fd});
            return;
        }
        // nothing is reported in release mode
        if (Doraemon.getRunningMode() == Doraemon.MODE_RELEASE) {
            return;
        }
        // Non-release modes other than debug get only this logcat error; debug mode also shows the
        // message on screen.
        Log.e("FDMonitor", "using too many fd " + fd);

        // debug mode only
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            ActivityUtils.showDebug("using too many fd " + fd);
        }
    }

    /**
     * Singleton holder
     */
    public static final class Holder {
        /**
         * Created when Holder is first accessed; JVM class initialization makes that happen once,
         * even across threads.
         */
        public static final FdMonitor INSTANCE = new FdMonitor();

        private Holder() {}

        public static FdMonitor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * max fd counts
     * default tolerance is 700
     */
    public final int getFdTolerance() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-687600495")) {
            return ((Integer) $ipChange.ipc$dispatch("-687600495", new Object[]{this})).intValue();
        }
        // Read from the general/fd_monitor_tolerate config on every call, with 700 passed as the
        // fallback to ConfigUtils.parseInt, so a config change applies from the next check. A
        // value of zero or less keeps startMonitor from scheduling anything.
        int fdTolerance = ConfigUtils.parseInt(
                MainModuleInterface.getInstance().getConfig("general", "fd_monitor_tolerate", ""), 700);
        return fdTolerance;
    }

    /**
     * Static bridge that lets the anonymous scheduled Runnable run a check on the given monitor.
     */
    public static void checkFds(FdMonitor monitor) {
        monitor.dumpFdSnapshot();
    }

    public static FdMonitor getInstance() {
        if ($ipChange == null || !AndroidInstantRuntime.support($ipChange, "1665290577")) {
            return Holder.getInstance();
        }
        return (FdMonitor) $ipChange.ipc$dispatch("1665290577", new Object[0]);
    }

    public void startMonitor() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "121743595")) {
            $ipChange.ipc$dispatch("121743595", new Object[]{this});
            return;
        }
        // Nothing is scheduled in release mode, below Android O, with a non-positive tolerance, or
        // once the monitor has started.
        if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getFdTolerance() > 0 && !monitorStarted) {
            monitorStarted = true;
            logFd("start fd monitor");
            if (scheduler == null) {
                // The executor is created once and kept; monitorStarted, not the executor,
                // prevents duplicate schedules.
                scheduler = Executors.newSingleThreadScheduledExecutor();
            }
            // The first check runs 60 seconds after start, then every 60 seconds;
            // scheduleAtFixedRate suppresses all later runs if one check throws.
            scheduler.scheduleAtFixedRate(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "348369289")) {
                        $ipChange.ipc$dispatch("348369289", new Object[]{this});
                    } else {
                        FdMonitor.checkFds(FdMonitor.this);
                    }
                }
            }, 60000, 60000, TimeUnit.MILLISECONDS);
        }
    }

    public ScheduledExecutorService scheduler;
    public boolean monitorStarted;

    public final void logFd(String log) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1380508179")) {
            $ipChange.ipc$dispatch("-1380508179", new Object[]{this, log});
            return;
        }
        // All monitor output goes to ImLogger under the fd_monitor category with the FDMonitor
        // tag.
        ImLogger.log("fd_monitor", "FDMonitor", log);
    }
}
