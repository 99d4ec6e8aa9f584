package com.meltera.idaas.sdp.iservice;

import com.meltera.idaas.sdp.utils.LogType;

/**
 * log service
 **/
public interface LogService {

    /**
     * for debugging
     *
     * @param tag
     * @param message
     */
    void debug(String tag, String message);

    /**
     * info
     *
     * @param tag
     * @param message
     */
    void info(String tag, String message);

    /**
     * info
     *
     * @param tag
     * @param type
     * @param message
     */
    void info(String tag, LogType.BaseCode type, String message);

    /**
     * warning
     *
     * @param tag
     * @param message
     */
    void warning(String tag, String message);

    /**
     * This and the two-argument error overload take any Throwable. The typed error overload takes
     * only Exception.
     */
    void warning(String tag, String message, Throwable exception);

    /**
     * log error
     *
     * @param tag
     * @param message    error message
     */
    void error(String tag, String message);

    /**
     * log error
     *
     * @param tag
     * @param message    error message
     * @param exception  the error
     */
    void error(String tag, String message, Throwable exception);

    /**
     * log error with stack trace
     *
     * @param tag
     * @param type
     * @param message
     * @param exception
     */
    void error(String tag, LogType.BaseCode type, String message, Exception exception);

}
