package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.dingtalk.cspacebase.model.DentryIdentifier;

public final class DentryUtils {

    private DentryUtils() {
    }

    /**
     * The identifier of a listed dentry; the space given, when there is one, wins over the
     * dentry's own.
     */
    public static DentryIdentifier toIdentifier(DentryModel dentry, String spaceId, CSpaceSourceParam sourceParam) {
        return new DentryIdentifier(spaceId != null ? spaceId : dentry.spaceId, dentry.id);
    }

    public static String getUrl(DentryModel dentry) {
        return dentry.url;
    }
}
