/*
 * Config item that holds a raw configuration set from outside and reads its sort index from the
 * integer under "sort".
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SortableRawConfigItem extends SlotConfigBase implements RawConfigHolder {
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
    public Integer getSortIndex() {
        RawConfig rawConfig = this.rawConfig;
        // With no raw config the index is null. Otherwise a missing "sort" key falls back to the
        // resolver's default index for this item.
        return rawConfig == null ? null : rawConfig.getInt("sort", ConfigResolver.defaultSortIndex(this));
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }
}
