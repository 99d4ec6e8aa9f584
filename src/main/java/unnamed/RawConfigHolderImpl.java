/*
 * Holds one RawConfig reference for the RawConfigHolder interface. Its getter and setter first
 * hand the call to the IpChange hook when the hook supports their method id.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RawConfigHolderImpl extends RawConfigBase implements RawConfigHolder {
    private static transient IpChange $ipChange;
    /**
     * The field is public, so it can be read or replaced directly without the hook check in the
     * accessors. It is null until it is set.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2052918740")) {
            return (RawConfig) ipChange.ipc$dispatch("2052918740", new Object[]{this});
        }
        return this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-807979024")) {
            ipChange.ipc$dispatch("-807979024", new Object[]{this, rawConfig2});
            return;
        }
        // There is no null check, so passing null clears the stored config.
        this.rawConfig = rawConfig2;
    }
}
