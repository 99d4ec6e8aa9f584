/*
 * Holds one RawConfig for the framework's holder interface; the getter returns exactly what the
 * setter last stored, or null before it is set.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class RawConfigContainer extends RawConfigBase implements RawConfigHolder {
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
