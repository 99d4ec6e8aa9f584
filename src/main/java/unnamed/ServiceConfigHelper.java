/*
 * Reads two feature switches. getCustomerServiceUrl returns the configured customer-service URL
 * only while the general-module flag is on. isCertificationTagEnabled looks up a per-organisation
 * user setting for orgId. Each method first lets $ipChange take the call through
 * AndroidInstantRuntime.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ServiceConfigHelper {
    private static transient IpChange $ipChange;

    public static String getCustomerServiceUrl() {
        if (AndroidInstantRuntime.support($ipChange, "-1769388551")) {
            return (String) $ipChange.ipc$dispatch("-1769388551", new Object[0]);
        }
        if (GaeaConfigInterface.getInstance().getBoolean(Module.GENERAL.getValue(), "is_customer_service_url_enable_android", true, false)) {
            return ConfigStore.getString(StringResIds.customer_service_url);
        }
        // Callers must handle null when the flag is off.
        return null;
    }

    public static boolean isCertificationTagEnabled(long orgId) {
        if (AndroidInstantRuntime.support($ipChange, "1841138596")) {
            return ((Boolean) $ipChange.ipc$dispatch("1841138596", new Object[]{Long.valueOf(orgId)})).booleanValue();
        }
        return UserSettingsHolder.INSTANCE.getBoolean("user_enable_to_show_certification_tag", true, orgId);
    }
}
