/*
 * Stand-in for the host app's laiwang protocol library (com.laiwang.protocol.util), which no
 * registry serves: joins values into one string.
 */
package com.laiwang.protocol.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String getAppendString(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
