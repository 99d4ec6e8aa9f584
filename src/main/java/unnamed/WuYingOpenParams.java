package unnamed;

import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;

/** Which cloud-space file the cloud desktop (WuYing) opens, and from where. */
public class WuYingOpenParams {
    public String spaceId;
    public String fileId;
    public CSpaceSourceParam source;

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setSource(CSpaceSourceParam source) {
        this.source = source;
    }
}
