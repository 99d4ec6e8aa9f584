/*
 * Holds a single RawConfig in a field; the getter returns whatever was last set, or null before
 * any set.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class RawConfigStore extends RawConfigBase implements RawConfigHolder {

    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {

        return this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig config) {

        this.rawConfig = config;
    }
}
