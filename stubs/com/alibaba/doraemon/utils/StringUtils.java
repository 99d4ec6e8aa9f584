/*
 * Stand-in for the host app's doraemon library (com.alibaba.doraemon.utils.StringUtils), which no
 * registry serves: the members that the project calls.
 */
package com.alibaba.doraemon.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The parts joined in order; a null part is written as "null".
     */
    public static String getAppendString(String... parts) {
        return CommonUtils.getAppendString((Object[]) parts);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
