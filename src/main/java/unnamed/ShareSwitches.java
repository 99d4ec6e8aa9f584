package unnamed;

/** The share switches of the host's configuration (group "general"), on unless turned off. */
public final class ShareSwitches {
    private ShareSwitches() {
    }

    public static boolean isInterceptorEnabled() {
        return !"false".equals(ConfigUtils.getConfigString("share_interceptor_enable_android", "true"));
    }

    public static boolean isShareInfoEnabled() {
        return !"false".equals(ConfigUtils.getConfigString("share_interceptor_share_info_android", "true"));
    }
}
