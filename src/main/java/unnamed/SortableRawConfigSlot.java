/*
 * Holds a RawConfig and exposes its "sort" entry as a slot value; through RawConfigHolder, the
 * config is attached with setRawConfig and read back with getRawConfig.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SortableRawConfigSlot extends SlotConfigBase implements RawConfigHolder {
    private static transient IpChange $ipChange;

    /**
     * Stays null until setRawConfig is called; getSortIndex reads it on every call, so attaching a
     * new config changes the sort value with no further steps.
     */
    public RawConfig rawConfig;

    @Override
    public RawConfig getRawConfig() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1084264677")) {
            return (RawConfig) ipChange.ipc$dispatch("1084264677", new Object[] { this });
        }
        return rawConfig;
    }

    /**
     * The slot is named "sort", the same key getSortIndex reads from the config.
     */
    @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
    @Override
    public Integer getSortIndex() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "418295170")) {
            return (Integer) ipChange.ipc$dispatch("418295170", new Object[] { this });
        }
        // Null means no config is attached yet. With a config, rawConfig.getInt decides the "sort"
        // value, with ConfigResolver.defaultSortIndex(this) as its fallback.
        return rawConfig == null ? null : rawConfig.getInt("sort", ConfigResolver.defaultSortIndex(this));
    }

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-771483905")) {
            ipChange.ipc$dispatch("-771483905", new Object[] { this, rawConfig });
            return;
        }
        // Stored as given, null included, and a null makes getSortIndex return null again.
        this.rawConfig = rawConfig;
    }
}
