package unnamed;

import com.solmetix.appupdate.listener.OnButtonClickListener;

/** How UpdateDownloader offers and fetches a new version. */
public class UpdateConfig {
    boolean enableLog;
    boolean jumpInstallPage;
    int dialogButtonColor = -1;
    boolean showNotification;
    boolean showBgdToast;
    /** Whether the platform's download is used; here every download goes over HTTP the same way. */
    boolean usePlatform;
    boolean forcedUpgrade;
    OnButtonClickListener buttonClickListener;

    public UpdateConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** Opens the system's install page once the package is fetched and checked. */
    public UpdateConfig setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** The colour of the dialog's buttons; -1 keeps the theme's. */
    public UpdateConfig setDialogButtonColor(int dialogButtonColor) {
        this.dialogButtonColor = dialogButtonColor;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Toasts when the download runs on in the background, and when it fails. */
    public UpdateConfig setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfig setUsePlatform(boolean usePlatform) {
        this.usePlatform = usePlatform;
        return this;
    }

    /** A forced upgrade has no cancel button, and the dialog does not go away. */
    public UpdateConfig setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    /** Hears the dialog's buttons: 0 upgrade, 1 cancel. */
    public UpdateConfig setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }
}
