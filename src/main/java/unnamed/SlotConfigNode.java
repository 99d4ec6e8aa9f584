/*
 * Exposes slot-annotated getters that read named keys from a held RawConfig. String values go
 * through ConfigResolver.resolveString along with this node, and sort is read as an int. The
 * RawConfig is stored by setRawConfig and returned by getRawConfig; until it is set, getSortIndex
 * returns null.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public class SlotConfigNode extends ConfigSlotBase implements RawConfigHolder {

    /**
     * Public and mutable; every getter reads it at call time, so replacing it changes the results
     * of later calls.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }

    @Override
    @Slot(
            value = "configIconUrl",
            defaultValue = SlotDefaultValue.EMPTY,
            description = ""
    )
    public String getConfigIconUrl() {
        // Each string getter passes the key named in its own @Slot value plus this node; a null
        // rawConfig is passed through as is, unlike in getSortIndex.
        return ConfigResolver.resolveString(rawConfig, "configIconUrl", this);
    }

    @Override
    @Slot(
            value = "configIconfontName",
            defaultValue = SlotDefaultValue.EMPTY,
            description = ""
    )
    public String getConfigIconfontName() {
        return ConfigResolver.resolveString(rawConfig, "configIconfontName", this);
    }

    @Override
    @Slot(
            value = "configAppName",
            defaultValue = SlotDefaultValue.EMPTY,
            description = ""
    )
    public String getConfigAppName() {
        return ConfigResolver.resolveString(rawConfig, "configAppName", this);
    }

    @Override
    @Slot(
            value = "configI18nName",
            defaultValue = SlotDefaultValue.EMPTY,
            description = ""
    )
    public String getConfigI18nName() {
        return ConfigResolver.resolveString(rawConfig, "configI18nName", this);
    }

    @Override
    @Slot(
            value = "sort",
            defaultValue = SlotDefaultValue.EMPTY,
            description = ""
    )
    public Integer getSortIndex() {
        if (rawConfig == null) {
            return null;
        }
        // The value from ConfigResolver.defaultSortIndex(this) is given to getInt as its default
        // for the sort key.
        return rawConfig.getInt("sort", ConfigResolver.defaultSortIndex(this));
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }
}
