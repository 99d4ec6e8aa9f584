/*
 * Plain holder for a locally stored resource config: its id, publish timestamp, MD5 and permission
 * text, plus a toString that joins them for logging.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * 本地资源模型
 *
 */
public class LocalResModel {
    private static transient IpChange $ipChange;

    public int configId;


    public long publishTimestamp;


    public String configMd5;

    public String permissionInfo;

    @Override
    public String toString() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1771038691")) return (String) ipChange.ipc$dispatch("1771038691", new Object[]{this});

        // The output labels configMD5 and publishTs differ from the field names.
        return TextJoiner.concat(
            "LocalResModel{",
            "configId=", Integer.toString(configId),
            ", configMD5=", configMd5,
            ", publishTs=", Long.toString(publishTimestamp),
            ", permissionInfo=", permissionInfo,
            "}"
        );
    }
}
