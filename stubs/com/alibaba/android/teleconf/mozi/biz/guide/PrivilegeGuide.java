/*
 * Stand-in for the host app's conference purchase module (teleconf), which is not rebuilt: what a
 * locked function tells the user, for one who can upgrade and for one who must ask the admin.
 */
package com.alibaba.android.teleconf.mozi.biz.guide;

public class PrivilegeGuide {
    public final String upgradeMessage;
    public final String askAdminMessage;
    public final String buttonName;

    public PrivilegeGuide(String upgradeMessage, String askAdminMessage, String buttonName) {
        this.upgradeMessage = upgradeMessage;
        this.askAdminMessage = askAdminMessage;
        this.buttonName = buttonName;
    }

    public String getFunctionUpgradeMessage(boolean canUpgrade) {
        return canUpgrade ? upgradeMessage : askAdminMessage;
    }

    public String getButtonName() {
        return buttonName;
    }
}
