package com.alibaba.dingtalk.cspace.model;

/**
 * A person a space is shared with, as the share member list shows them.
 */
public class ShareMemberModel {
    public String name;
    public String mediaId;
    public boolean active;
    public boolean checkEnable;
    public boolean check;
    /**
     * 1 is the space's master.
     */
    public int role;
    public boolean externalStaff;

    public String getName() {
        return name;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCheckEnable() {
        return checkEnable;
    }

    public boolean isCheck() {
        return check;
    }

    public int getRole() {
        return role;
    }

    public boolean isExternalStaff() {
        return externalStaff;
    }
}
