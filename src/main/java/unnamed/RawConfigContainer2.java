/*
 * Holds one RawConfig for the RawConfigHolder interface. In both accessors, an installed IpChange
 * hook that supports the method's key handles the call instead, and the field is then neither read
 * nor written.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RawConfigContainer2 extends RawConfigBase implements RawConfigHolder {
    private static transient IpChange $ipChange;
    /**
     * The field is public, so code can read or write it directly without the hook check in the
     * accessors.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "817320458")) {
            return (RawConfig) ipChange.ipc$dispatch("817320458", new Object[]{this});
        }
        return this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-456820102")) {
            ipChange.ipc$dispatch("-456820102", new Object[]{this, rawConfig});
            return;
        }
        this.rawConfig = rawConfig;
    }
}
