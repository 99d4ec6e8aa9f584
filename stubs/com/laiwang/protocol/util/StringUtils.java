/*
 * Stand-in for the host app's laiwang protocol library (com.laiwang.protocol.util), which no
 * registry serves: joins values into one string.
 */
package com.laiwang.protocol.util;

import com.alibaba.doraemon.utils.CommonUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getAppendString(Object... parts) {
        return CommonUtils.getAppendString(parts);
    }
}
