package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

/**
 * Holds a RawConfig in a public field and exposes it through the RawConfigHolder getter and setter
 * without checks, so a null is stored and returned as given.
 */
public class RawConfigView extends RawConfigBase implements com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder {
    /**
     * raw config
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }
}
