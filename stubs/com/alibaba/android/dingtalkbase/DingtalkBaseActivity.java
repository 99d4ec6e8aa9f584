/*
 * Stand-in for the host app's base library (dingtalkbase), which is not rebuilt: the base of the
 * host's screens, with their loading dialog.
 */
package com.alibaba.android.dingtalkbase;

import androidx.fragment.app.FragmentActivity;

public class DingtalkBaseActivity extends FragmentActivity {
    private android.app.ProgressDialog loadingDialog;

    /** The host's loading dialog, with a message. */
    public void showLoadingDialog(int messageId) {
        dismissLoadingDialog();
        loadingDialog = android.app.ProgressDialog.show(this, null, getString(messageId));
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public boolean isLoadingDialogShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }
}
