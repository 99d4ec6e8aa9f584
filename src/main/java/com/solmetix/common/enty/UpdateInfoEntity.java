package com.solmetix.common.enty;

/**
 * One published version of a plug-in, as appVersion/getNewInstall answers it: the version, its
 * size ("12.5M"), release notes, the download of each ABI, and whether the upgrade is forced (1).
 */
public class UpdateInfoEntity {
    public String appVersion;
    public String appUpdateFileSize;
    public String description;
    public String appUpdateFile;
    public String appUpdateFile32;
    public int forceUpgrade;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppUpdateFileSize() {
        return appUpdateFileSize;
    }

    public String getDescription() {
        return description;
    }

    public String getAppUpdateFile() {
        return appUpdateFile;
    }

    public String getAppUpdateFile32() {
        return appUpdateFile32;
    }

    public int isForceUpgrade() {
        return forceUpgrade;
    }
}
