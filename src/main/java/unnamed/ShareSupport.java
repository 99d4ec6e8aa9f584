/*
 * Decides whether sharing to Alipay, QQ, WeChat and Weibo is offered, plus a global-share flag,
 * using remote and local configuration. Each method first lets the IpChange runtime take over the
 * call if it supports that method id. Otherwise, when isShareByAppIdEnabled is on, a target whose
 * app id is empty (QQ also needs a scheme) is reported unsupported. The remaining answer comes
 * from ConfigStore under a per-target key, defaulting to true for targets and false for global
 * share.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ShareSupport {
    private static transient IpChange $ipChange;

    public static boolean isAlipaySupported() {
        IpChange ipChange = $ipChange;
        // If the runtime reports support for this id, the result comes wholly from ipc$dispatch
        // and nothing below runs; every method here opens with the same pattern.
        if (AndroidInstantRuntime.support(ipChange, "1842022122")) {
            return ((Boolean) ipChange.ipc$dispatch("1842022122", new Object[0])).booleanValue();
        } else if (isShareByAppIdEnabled() && TextUtils.isEmpty(AppContextHolder.getString(ShareConfigKeys.alipay_appid))) {
            return false;
        } else {
            if (ShareEntryRegistry.isShareEnabled(ShareTarget.Alipay)) {
                return false;
            }
            return ConfigStore.getBoolean(ShareConfigKeys.is_alipay_share_supported, true);
        }
    }

    public static boolean isQqSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1659001588")) {
            return ((Boolean) ipChange.ipc$dispatch("1659001588", new Object[0])).booleanValue();
        } else if (isShareByAppIdEnabled() && (TextUtils.isEmpty(AppContextHolder.getString(ShareConfigKeys.qq_appid)) || TextUtils.isEmpty(AppContextHolder.getString(ShareConfigKeys.qq_scheme)))) {
            return false;
        } else {
            return ConfigStore.getBoolean(ShareConfigKeys.is_qq_share_supported, true);
        }
    }

    public static boolean isShareByAppIdEnabled() {
        IpChange ipChange = $ipChange;
        // Read from the "general" group with default false, so when that key is absent every
        // app-id gate in this class is skipped.
        return AndroidInstantRuntime.support(ipChange, "1842605360") ? ((Boolean) ipChange.ipc$dispatch("1842605360", new Object[0])).booleanValue() : GaeaConfigInterface.getInstance().getBoolean("general", "support_share_by_appid_android", false, false);
    }

    public static boolean isShareGlobal() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "427246093")) {
            return ((Boolean) ipChange.ipc$dispatch("427246093", new Object[0])).booleanValue();
        }
        // Unlike the per-target flags, this one defaults to false when nothing is stored.
        return ConfigStore.getBoolean(ShareConfigKeys.is_share_global, false);
    }

    public static boolean isWechatSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1058522738")) {
            return ((Boolean) ipChange.ipc$dispatch("-1058522738", new Object[0])).booleanValue();
        } else if (com.alibaba.dingtalk.share.share.c.g()) {
            return true;
        } else {
            if (isShareByAppIdEnabled() && TextUtils.isEmpty(AppContextHolder.getString(ShareConfigKeys.wx_appid))) {
                return false;
            }
            return ConfigStore.getBoolean(ShareConfigKeys.is_wechat_share_supported, true);
        }
    }

    public static boolean isWeiboSupported() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-32043592")) {
            return ((Boolean) ipChange.ipc$dispatch("-32043592", new Object[0])).booleanValue();
        } else if (isShareByAppIdEnabled() && TextUtils.isEmpty(AppContextHolder.getString(ShareConfigKeys.sina_appid))) {
            return false;
        } else {
            if (ShareEntryRegistry.isShareEnabled(ShareTarget.Weibo)) {
                return false;
            }
            return ConfigStore.getBoolean(ShareConfigKeys.is_weibo_share_supported, true);
        }
    }
}
