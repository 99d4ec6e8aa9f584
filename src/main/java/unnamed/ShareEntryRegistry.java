/*
 * Gives static access to share extension points and decides whether a share request is taken over
 * by an interceptor. Share entries are loaded lazily through ShareExtensionLoader and kept in a
 * static field for reuse; interceptors are loaded anew on every interceptShare call. Each public
 * method first checks the instant-run IpChange hook and returns the dispatched result when the
 * runtime reports support for its key.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareEntry;
import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareInterceptor;
import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;
import com.alibaba.laiwang.tide.share.business.ShareInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public class ShareEntryRegistry {
    private static transient IpChange $ipChange;
    /**
     * Null until the first getShareEntries call. After that it is never null when set by that
     * method, since a null load is replaced by an empty list.
     */
    public static List<EpShareEntry> shareEntries;

    @NonNull
    public static List<EpShareEntry> getShareEntries() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "632027520")) {
            return (List) ipChange.ipc$dispatch("632027520", new Object[0]);
        }
        // The loader runs only while the field is null. A load returning null stores an empty
        // list, so later calls return it without loading again.
        if (shareEntries == null && (shareEntries = new ShareExtensionLoader().loadShareEntries()) == null) {
            shareEntries = new ArrayList<>(0);
        }
        return shareEntries;
    }

    public static boolean interceptShare(ShareTarget target, ShareInfo shareInfo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "696692991")) {
            return ((Boolean) ipChange.ipc$dispatch("696692991", new Object[]{target, shareInfo})).booleanValue();
        }
        // A new loader per call means interceptors added later are picked up, unlike the cached
        // entries.
        List<EpShareInterceptor> intercept = new ShareExtensionLoader().loadShareInterceptors();
        // With no interceptors, or the interceptor switch off, nothing is consulted and the method
        // returns false.
        if (!CollectionUtils.isEmpty(intercept) && ShareSwitches.isInterceptorEnabled()) {
            ShareParam shareParam = new ShareParam();
            // If shareInfo is null or the share-info switch is off, interceptors still run but
            // receive a ShareParam with no fields filled in.
            if (shareInfo != null && ShareSwitches.isShareInfoEnabled()) {
                shareParam.title = shareInfo.getTitle();
                shareParam.localUrl = shareInfo.getLocalUrl();
                shareParam.content = shareInfo.getContent();
                shareParam.linkUrl = shareInfo.getLinkUrl();
                shareParam.pictureUrl = shareInfo.getPictureUrl();
                shareParam.extension = shareInfo.getExtention();
            }
            for (EpShareInterceptor interceptor : intercept) {
                // The first interceptor that returns true ends the loop. Later interceptors are
                // not asked, and null list elements are skipped.
                if (interceptor != null && interceptor.onInterceptShare(target, shareParam)) {
                    ImLogger.log("share", null, target.name() + " share EpShareInterceptor handled!!!");
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isShareEnabled(ShareTarget shareTarget) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1401145787")) {
            return ((Boolean) ipChange.ipc$dispatch("-1401145787", new Object[]{shareTarget})).booleanValue();
        }
        // Going through getShareEntries means the first call may trigger the lazy load. The log
        // line records this raw result before it is negated.
        boolean isDisable = isAllowedByEntries(getShareEntries(), shareTarget);
        ImLogger.log("extensionSdk", "", "epShareEntry " + shareTarget.name() + "=" + isDisable);
        return !isDisable;
    }

    public static boolean isAllowedByEntries(List<EpShareEntry> epShareEntries, ShareTarget target) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1186759171")) {
            return ((Boolean) ipChange.ipc$dispatch("-1186759171", new Object[]{epShareEntries, target})).booleanValue();
        } else if (epShareEntries == null) {
            return true;
        } else {
            for (EpShareEntry entry : epShareEntries) {
                // One entry disabling the target is enough to return false. Null elements are
                // passed over.
                if (entry != null && entry.isDisableEntry(target)) {
                    return false;
                }
            }
            return true;
        }
    }
}
