/*
 * Sets up file and logcat logging through Logback behind SLF4J. getLogDir computes a logs folder
 * under the app's external files directory once and caches it in a static field. initLogging needs
 * that folder: it stores a zip path beside it and creates the folder if needed. It then resets the
 * logger context and attaches two appenders to the root logger. One is a rolling file appender
 * split by day and by size, and the other writes to logcat. The root level is TRACE, so every
 * event reaches both outputs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP;
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy;
import ch.qos.logback.core.util.FileSize;

import java.io.File;

import org.slf4j.LoggerFactory;

public class SdpLogManager {
    public static final String logTag = "np9";
    public static volatile String logDir = null;
    public static volatile String logZipPath = null;

    public static String getLogDir(Context context) {
        // Computed on the first call only; later calls ignore their context argument and return
        // the cached path.
        if (logDir == null) {
            logDir = context.getExternalFilesDir("/").getAbsolutePath() + File.separator + "com.aliyun.security.sdp.file" + File.separator + "logs";
        }

        return logDir;
    }

    public static void initLogging(Context context) {
        // getLogDir runs first, so logDir is set before the directory checks below use it.
        logZipPath = getLogDir(context) + File.separator + "sdp_log.zip";
        // 创建存储日志的文件夹
        if (!new File(logDir).exists()) {
            if (!new File(logDir).mkdirs()) {
                Log.e(logTag, "创建日志文件夹失败");
            }
        }

        new StringBuilder().append("log_dir=").append(logDir);

        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        // Resetting drops appenders from any earlier setup, so a second call replaces the outputs
        // rather than duplicating them.
        loggerContext.reset();

        // 创建一个RollingFileAppender对象，以追加方式写入
        RollingFileAppender<ILoggingEvent> rfAppender = new RollingFileAppender<>();
        rfAppender.setAppend(true);
        rfAppender.setContext(loggerContext);

        // 创建滚动策略，设置日志文件名格式，最多保留7份历史
        TimeBasedRollingPolicy<ILoggingEvent> rollingPolicy = new TimeBasedRollingPolicy<>();
        // %d names the file by day and %i numbers the files within that day, counting up each time
        // the size limit below is reached.
        rollingPolicy.setFileNamePattern(logDir + "/sdp_%d{yyyyMMdd}_%i.log");
        rollingPolicy.setMaxHistory(7);
        rollingPolicy.setParent(rfAppender);
        rollingPolicy.setContext(loggerContext);


        // 创建一个SizeAndTimeBasedFNATP对象，单个日志文件上限1000KB
        SizeAndTimeBasedFNATP<ILoggingEvent> tmpSatbRollingPolicy = new SizeAndTimeBasedFNATP<>();
        tmpSatbRollingPolicy.setMaxFileSize(FileSize.valueOf("1000KB"));
        tmpSatbRollingPolicy.setContext(loggerContext);
        tmpSatbRollingPolicy.setTimeBasedRollingPolicy(rollingPolicy);
        // The policy and the size trigger point at each other, and both are linked before either
        // is started; the policy is started first.
        rollingPolicy.setTimeBasedFileNamingAndTriggeringPolicy(tmpSatbRollingPolicy);
        rollingPolicy.start();
        tmpSatbRollingPolicy.start();

        // 将滚动策略设置到RollingFileAppender上
        rfAppender.setRollingPolicy(rollingPolicy);

        // 创建一个PatternLayoutEncoder对象，设置其输出格式，并将其设置为RollingFileAppender对象的编码器
        PatternLayoutEncoder fileEncoder = new PatternLayoutEncoder();
        fileEncoder.setPattern("%d{yyyy-MM-dd HH:mm:ss.SSS}  %-5level %msg%n");
        fileEncoder.setContext(loggerContext);
        // The encoder is started before the appender that uses it, and the appender is started
        // only after its rolling policy and encoder are set.
        fileEncoder.start();
        rfAppender.setEncoder(fileEncoder);
        rfAppender.start();

        // 创建一个LogcatAppender对象，设置其输出格式
        LogcatAppender logcatAppender = new LogcatAppender();
        PatternLayoutEncoder logcatEncoder = new PatternLayoutEncoder();
        // Logcat gets only the message, while the file pattern adds a millisecond timestamp and a
        // padded level.
        logcatEncoder.setPattern("%msg%n");
        logcatEncoder.setContext(loggerContext);
        logcatAppender.setEncoder(logcatEncoder);
        logcatAppender.setContext(loggerContext);
        logcatEncoder.start();
        logcatAppender.start();

        // 将RollingFileAppender和LogcatAppender对象添加到日志记录器中
        Logger rootLogger = (Logger) LoggerFactory.getLogger("ROOT");
        rootLogger.setLevel(Level.TRACE);
        rootLogger.addAppender(rfAppender);
        rootLogger.addAppender(logcatAppender);
    }
}
