/*
 * Static helpers for share flows. They build the share link for a ShareInfo, turn links into
 * media-id URLs when a switch is on, check installed packages through PackageManager, and read
 * remote config and contact state to decide which share options to show. Every method first checks
 * $ipChange for its id and, when supported, returns that dispatch's result instead of running its
 * own body. getShareLink is the one that calls toShareUrl.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.laiwang.tide.share.business.ShareInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.laiwang.protocol.media.MediaIdEncodingException;
import com.laiwang.protocol.media.MediaIdManager;

public class ShareUtils {
    private static transient IpChange $ipChange;
    public static String toShareUrl(String url) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "45691798")) {
            return (String)change.ipc$dispatch("45691798", new Object[]{url});
        } else {
            // When the switch is off, the input is returned unchanged.
            if (!MediaIdSwitch.isEnabled()) {
                return url;
            } else {
                try {
                    // url is reassigned only when conversion succeeds, so the catch returns the
                    // original input.
                    url = MediaIdManager.convertToUrl(url);
                    return url;
                } catch (MediaIdEncodingException e) {
                    return url;
                }
            }
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-496521406")) {
            return (String)change.ipc$dispatch("-496521406", new Object[]{context, packageName});
        } else {
            try {
                // PackageManager throws NameNotFoundException for a package that is not installed;
                // the catch takes it, logs, and returns null.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo == null) {
                    return null;
                } else {
                    return packageInfo.versionName;
                }
            } catch (Exception e) {
                ShareLogger.log("ShareUtils", " check app version: ", packageName, " installed exception:", e.getMessage());
                return null;
            }
        }
    }

    public static String getShareLink(ShareInfo info, String key) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2060240027")) {
            return (String)change.ipc$dispatch("-2060240027", new Object[]{info, key});
        } else if (info == null) {
            return null;
        } else if (TextUtils.isEmpty(key)) {
            return info.getLinkUrl();
        } else {
            // Example: key "x" with no extension map, or with a map whose "x" entry is empty,
            // falls back to getLinkUrl before conversion.
            String link = info.getExtention() != null ? (String)info.getExtention().get(key) : null;
            if (TextUtils.isEmpty(link)) {
                link = info.getLinkUrl();
            }

            return toShareUrl(link);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1461653360")) {
            return (Boolean)change.ipc$dispatch("1461653360", new Object[]{context, packageName});
        } else {
            try {
                // Same lookup as getAppVersionName; reaching the final return means the package
                // was found.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo == null) {
                    return false;
                }
            } catch (Exception e) {
                ShareLogger.log("ShareUtils", " check app: ", packageName, " installed exception:", e.getMessage());
                return false;
            }

            return true;
        }
    }

    public static boolean shouldShowShortcut(Context context, Bundle bundle) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-97573300")) {
            return (Boolean)change.ipc$dispatch("-97573300", new Object[]{context, bundle});
        } else {
            // All three must hold: a bundle, an "appid" key in it, and the config flag turned on;
            // otherwise the method logs false and returns it.
            if (bundle != null && bundle.containsKey("appid") && MainModuleInterface.getInstance().getConfigBoolean("hybrid", "miniapp_enable_share_show_shortcut_v4717", false)) {
                String config = MainModuleInterface.getInstance().getConfigString("hybrid", "miniapp_share_show_shotcut_appid_v4717", "['YOUR_APP_ID','YOUR_CORP_ID']");
                if (!TextChecks.isEmpty(config)) {
                    // The config string is parsed as a JSON array, and each String entry is
                    // compared with the bundle's "corpid". A missing corpid gives null, which
                    // matches no entry.
                    JSONArray array = JsonUtil.parseArray(config);
                    if (array != null) {
                        for (Object item : array) {
                            if (item instanceof String && item.equals(bundle.getString("corpid"))) {
                                ImLogger.log("share", null, "[ShareUtils] isShowShortCut true");
                                return true;
                            }
                        }
                    }
                }
            }

            ImLogger.log("share", null, "[ShareUtils] isShowShortCut false");
            return false;
        }
    }

    public static boolean shouldUseContactShare(Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1642961398")) {
            return (Boolean)change.ipc$dispatch("-1642961398", new Object[]{context});
        } else {
            // Contact share needs sharing enabled and a user who is not restricted.
            boolean restricted = ContactInterface.getInstance().isRestrictedUser(context);
            return ActivityUtils.isShareEnabled() && !restricted;
        }
    }

    public static boolean isUcBrowserInstalled(Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1368815553")) {
            return (Boolean)change.ipc$dispatch("1368815553", new Object[]{context});
        } else if (context == null) {
            return false;
        } else {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.UCMobile", 0);
                if (packageInfo == null) {
                    return false;
                }
            } catch (Exception e) {
                ImLogger.log("share", null, "[ShareUtils] isUCwebInstalled Exception");
                return false;
            }

            return true;
        }
    }

    public static boolean canShareDirectly(@NonNull Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1898537027")) {
            return (Boolean)change.ipc$dispatch("-1898537027", new Object[]{context});
        } else {
            // True for a restricted user or when global share is on, so restriction counts here
            // the opposite way from shouldUseContactShare.
            return ContactInterface.getInstance().isRestrictedUser(context) || ShareSupport.isShareGlobal();
        }
    }
}
