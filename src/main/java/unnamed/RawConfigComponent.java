/*
 * Holds a RawConfig for RawConfigHolder callers in a plain field: setRawConfig stores the
 * reference and getRawConfig returns the last one stored, or null before any set, unless $ipChange
 * takes the call. No copy or synchronisation is made, so the caller and this holder share one
 * object.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RawConfigComponent extends RawConfigBase implements RawConfigHolder {
    private static transient IpChange $ipChange;

    /**
     * Public, so it can also be assigned directly without going through setRawConfig or the hook.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1840430415")) {
            return (RawConfig) change.ipc$dispatch("-1840430415", new Object[]{this});
        } else {
            return this.rawConfig;
        }
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1242718541")) {
            change.ipc$dispatch("-1242718541", new Object[]{this, rawConfig});
        } else {
            this.rawConfig = rawConfig;
        }
    }
}
