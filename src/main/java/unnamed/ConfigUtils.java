package unnamed;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

public final class ConfigUtils {

    private ConfigUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long unboxLong(Long value) {
        return value == null ? 0L : value;
    }

    public static int toIntWithDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }

    /** A configured number, or the fallback when the value is not one. */
    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    /** A switch of the host's configuration (group "general"), off unless set. */
    public static boolean isSwitchEnabled(String key) {
        return Boolean.parseBoolean(getConfigString(key, "false"));
    }

    /** A value of the host's configuration (group "general"), or the default. */
    public static String getConfigString(String key, String defaultValue) {
        return MainModuleInterface.getInstance().getConfig("general", key, defaultValue);
    }

    /** A configured number, or 0 when the value is not one. */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
