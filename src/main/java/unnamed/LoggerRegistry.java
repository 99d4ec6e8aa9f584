/*
 * Holds the logging sinks used elsewhere: a performance logger, a trace logger, an alarm logger
 * and a robot alarm, plus flags for logging and debug output. Each sink is a plain public field
 * paired with a setter and getter, so it reads as null until set and callers may also touch the
 * fields directly. Only setDebugMode reaches outside the object, changing the ARFLogger level as
 * well as the flag. getInstance builds a new registry on every call, so settings live only in the
 * instance a caller keeps.
 */
package unnamed;

import com.alibaba.alimei.framework.perf.IAlarmLogger;
import com.alibaba.alimei.framework.perf.IPerfLogger;
import com.alibaba.alimei.framework.perf.IRobotAlarm;
import com.alibaba.alimei.framework.perf.ITraceLogger;
import com.alibaba.alimei.restfulapi.support.ARFLogger;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class LoggerRegistry {


    /**
     * 性能日志
     */
    public IPerfLogger perfLogger = null;
    /**
     * 是否启用日志
     */
    public boolean   logEnabled = true;
    /**
     * 是否允许debug日志
     */
    public boolean   debugEnabled = true;
    /**
     * 跟踪日志
     */
    public ITraceLogger traceLogger = null;
    /**
     * 告警日志
     */
    public IAlarmLogger alarmLogger = null;
    /**
     * Robot告警
     */
    public IRobotAlarm robotAlarm = null;



    /**
     * Dispatch hook read first in every method; when AndroidInstantRuntime.support accepts it for
     * that method's id, the call and its boxed arguments go to ipc$dispatch and the body below is
     * skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * 设置性能日志对象
     * @param perfLogger 性能日志对象
     */
    public void setPerfLogger(IPerfLogger perfLogger) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2134358932")) {
            ipChange.ipc$dispatch("2134358932", new Object[] { this, perfLogger });
            return;
        }
        // Replaces any earlier logger; passing null clears it.
        this.perfLogger = perfLogger;
    }

    /**
     * 获取性能日志对象
     * @return 性能日志对象
     */
    public IPerfLogger getPerfLogger() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "484064122")) {
            // Null until setPerfLogger has been called on this same instance.
            return perfLogger;
        } else {
            return (IPerfLogger)ipChange.ipc$dispatch("484064122", new Object[] { this });
        }
    }
    /**
     * 设置日志是否启用
     * @param logEnabled 是否启用日志
     */
    public void setLogEnabled(boolean logEnabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1015565455")) {
            ipChange.ipc$dispatch("1015565455", new Object[] { this, logEnabled });
            return;
        }
        // Stores the flag only; unlike setDebugMode it does not change the ARFLogger level.
        this.logEnabled = logEnabled;
    }

    /**
     * 设置是否为debug模式，并相应调整ARFLogger的日志级别
     * @param debugMode 是否为debug模式
     */
    public void setDebugMode(boolean debugMode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1509240550")) {
            ipChange.ipc$dispatch("1509240550", new Object[] { this, debugMode });
            return;
        }
        this.debugEnabled = debugMode;

        // The ARFLogger call is static, so the level is not tied to this instance: 5 in debug
        // mode, 1 otherwise.
        if (debugMode) {
            ARFLogger.setLoggerLevel(5);
        } else {
            ARFLogger.setLoggerLevel(1);
        }
    }

    /**
     * 创建新的实例对象
     * @return {@link LoggerRegistry}
     */
    public static LoggerRegistry getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1800024956")) {
            return (LoggerRegistry)ipChange.ipc$dispatch("-1800024956", new Object[0]);
        }
        // No cached singleton: two calls return two separate registries, and a logger set on one
        // is not visible through the other.
        return new LoggerRegistry();
    }

    /**
     * 设置跟踪日志对象
     * @param traceLogger 跟踪日志对象
     */
    public void setTraceLogger(ITraceLogger traceLogger) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1454317888")) {
            ipChange.ipc$dispatch("1454317888", new Object[] { this, traceLogger });
            return;
        }
        // A null argument clears the trace logger; getTraceLogger then returns null.
        this.traceLogger = traceLogger;
    }

    /**
     * 获取跟踪日志对象
     * @return 跟踪日志对象
     */
    public ITraceLogger getTraceLogger() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "82069652")) {
            return traceLogger;
        } else {
            return (ITraceLogger)ipChange.ipc$dispatch("82069652", new Object[] { this });
        }
    }

    /**
     * 设置alarm日志对象
     * @param alarmLogger alarm日志对象
     */
    public void setAlarmLogger(IAlarmLogger alarmLogger) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1518645800")) {
            ipChange.ipc$dispatch("1518645800", new Object[] { this, alarmLogger });
            return;
        }
        // Stored as given, null included; no check is made on the logger.
        this.alarmLogger = alarmLogger;
    }

    /**
     * 获取alarm日志对象
     * @return alarm日志对象
     */
    public IAlarmLogger getAlarmLogger() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1477947156")) {
            return alarmLogger;
        } else {
            return (IAlarmLogger)ipChange.ipc$dispatch("1477947156", new Object[] { this });
        }
    }

    /**
     * 设置Robot告警对象
     * @param robotAlarm Robot告警对象
     */
    public void setRobotAlarm(IRobotAlarm robotAlarm) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1611268780")) {
            ipChange.ipc$dispatch("-1611268780", new Object[] { this, robotAlarm });
            return;
        }
        // Same pattern as the other setters: the field is overwritten, null allowed.
        this.robotAlarm = robotAlarm;
    }

    /**
     * 获取Robot告警对象
     * @return Robot告警对象
     */
    public IRobotAlarm getRobotAlarm() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1488356706")) {
            // Returns null until setRobotAlarm has stored an alarm on this instance.
            return robotAlarm;
        } else {
            return (IRobotAlarm)ipChange.ipc$dispatch("-1488356706", new Object[] { this });
        }
    }

}
