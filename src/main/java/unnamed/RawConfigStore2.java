/*
 * Keeps one RawConfig in a public field and exposes it through the RawConfigHolder getter and
 * setter.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class RawConfigStore2 extends RawConfigBase implements RawConfigHolder {
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        // Stores the reference as given, null included; getRawConfig returns whatever was set
        // last.
        this.rawConfig = rawConfig;
    }
}
