package unnamed;

import ch.qos.logback.classic.spi.StackTraceElementProxy;

/**
 * Writes each stack frame through StackTraceFormatter.appendElement.
 */
public class StackTraceConverter extends BaseStackTraceConverter {
    @Override
    public void appendStackTraceElement(StringBuilder sbuf, StackTraceElementProxy step) {
        StackTraceFormatter.appendElement(sbuf, step);
    }
}
