/*
 * Stand-in for the host app's doraemon utilities (com.alibaba.doraemon.utils), which no registry
 * serves: joining values, and an exception's stack as text.
 */
package com.alibaba.doraemon.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String getAppendString(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String getStackMsg(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
