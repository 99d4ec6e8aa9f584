package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

/** Reads a configured holder's slots, with the defaults of an unconfigured slot. */
public final class ConfigResolver {
    /** Items without a configured order go last. */
    public static final int DEFAULT_SORT_INDEX = Integer.MAX_VALUE;

    private ConfigResolver() {
    }

    public static String resolveString(RawConfig rawConfig, String key, Object holder) {
        return rawConfig == null ? null : rawConfig.getString(key, null);
    }

    /** An unconfigured slot has no value. */
    public static Integer resolveDefault(Object holder) {
        return null;
    }

    public static Integer defaultSortIndex(Object holder) {
        return DEFAULT_SORT_INDEX;
    }
}
