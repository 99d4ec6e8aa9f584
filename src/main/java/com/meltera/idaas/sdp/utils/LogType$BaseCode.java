package com.meltera.idaas.sdp.utils;

/**
 * Common type for the log code enums. Each one supplies its log line through toString.
 */
public interface LogType$BaseCode {
    /**
     * @return log info
     */
    @Override
    String toString();
}
