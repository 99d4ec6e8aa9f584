/*
 * Keeps one RawConfig, on top of RawConfigBase, so framework code can read and replace it through
 * the RawConfigHolder getter and setter.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

/**
 * 持有RawConfig的配置容器
 */
public class RawConfigContainer4 extends RawConfigBase implements RawConfigHolder {
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }
}
