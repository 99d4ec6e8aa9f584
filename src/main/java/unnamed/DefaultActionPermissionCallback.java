package unnamed;

import com.alibaba.android.dingtalk.permission.compat.avoid.IPermissionCallback;

/** A permission answer whose denial runs the host's default action unless that is turned off. */
public abstract class DefaultActionPermissionCallback implements IPermissionCallback {
    public boolean disableDefaultAction;

    public void setDisableDefaultAction(boolean disable) {
        this.disableDefaultAction = disable;
    }
}
