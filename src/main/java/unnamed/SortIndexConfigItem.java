/*
 * Exposes a "sort" index read from a RawConfig supplied through setRawConfig, passing
 * ConfigResolver.defaultSortIndex as the default value to getInt.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SortIndexConfigItem extends SlotConfigBase implements RawConfigHolder {

    public RawConfig rawConfig;

    @Override
    @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public Integer getSortIndex() {
        RawConfig rawConfig = this.rawConfig;
        // Returns null, not the default, until setRawConfig has supplied a config.
        return rawConfig == null ? null : rawConfig.getInt("sort", ConfigResolver.defaultSortIndex(this));
    }

    @Override
    public RawConfig getRawConfig() {
        return this.rawConfig;
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }
}
