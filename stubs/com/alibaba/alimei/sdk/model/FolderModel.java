/*
 * Stand-in for the host app's mail SDK (alimei sdk), which is not rebuilt: a mail folder.
 */
package com.alibaba.alimei.sdk.model;

import com.alibaba.alimei.framework.model.AbsBaseModel;

public class FolderModel extends AbsBaseModel {
    public final String serverId;
    public final String name;

    public FolderModel(String serverId, String name) {
        this.serverId = serverId;
        this.name = name;
    }
}
