package unnamed;

import ch.qos.logback.classic.pattern.ThrowableProxyConverter;
import ch.qos.logback.classic.spi.StackTraceElementProxy;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;

/**
 * Writes each stack frame's packaging data (jar and version) through ThrowableProxyUtil.subjoinPackagingData.
 */
public class StackTraceConverter extends ThrowableProxyConverter {
    @Override
    protected void extraData(StringBuilder sbuf, StackTraceElementProxy step) {
        ThrowableProxyUtil.subjoinPackagingData(sbuf, step);
    }
}
