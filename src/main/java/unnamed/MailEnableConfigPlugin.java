/*
 * Registers a config plugin under realm_is_mail_enable whose answer comes from
 * RealmConfigHelper.isMailEnabled; each method first defers to an installed hot patch when
 * AndroidInstantRuntime reports one.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@RegisterPlugin("realm_is_mail_enable")
public class MailEnableConfigPlugin extends FpConfigPlugin {
    private static transient IpChange $ipChange;

    @Override
    public String getFpConfigId() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1911134163")) {
            return (String) change.ipc$dispatch("1911134163", new Object[]{this});
        }
        return "realm_is_mail_enable";
    }

    @Override
    public Boolean isConfigTrue() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "965364963")) {
            return (Boolean) change.ipc$dispatch("965364963", new Object[]{this});
        }
        // A new helper is created on every call, so nothing is cached in this plugin.
        return new RealmConfigHelper().isMailEnabled();
    }
}
