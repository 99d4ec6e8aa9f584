/*
 * Holds one RawConfig for the RawConfigHolder interface; the getter and setter each first offer
 * the call to the instant-runtime hook in $ipChange and return early when support accepts their
 * key.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RawConfigHolderImpl2 extends RawConfigBase implements RawConfigHolder {

    /**
     * Public and null until set, so direct field access bypasses that hook.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1291486903")) {
            return (RawConfig) change.ipc$dispatch("1291486903", new Object[]{this});
        }

        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1357437805")) {
            change.ipc$dispatch("1357437805", new Object[]{this, rawConfig});
            return;
        }

        this.rawConfig = rawConfig;
    }
    private static transient IpChange $ipChange;
}
