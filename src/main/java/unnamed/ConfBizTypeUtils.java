package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

public final class ConfBizTypeUtils {

    private ConfBizTypeUtils() {
    }

    /**
     * Whether the session's user may upgrade the organisation: only a session held by an
     * organisation can be upgraded; with byOrg false a personal session can too.
     */
    public static boolean canUpgrade(IConfSession session, boolean byOrg) {
        return session != null && (!byOrg || session.orgId != null);
    }

    /** Whether the business type is the conference's own type. */
    public static boolean matchesBizType(String confType, String bizType) {
        return confType != null && confType.equals(bizType);
    }
}
