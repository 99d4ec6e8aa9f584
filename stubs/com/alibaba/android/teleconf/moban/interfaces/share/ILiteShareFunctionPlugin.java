/*
 * Stand-in for the host app's conference module interfaces (teleconf.moban.interfaces.share),
 * which no registry serves: a plug-in that adds a target to the meeting share sheet.
 */
package com.alibaba.android.teleconf.moban.interfaces.share;

import android.app.Activity;

import com.alibaba.android.teleconf.mozi.dialog.ShareConfSelectDialogV3;

public interface ILiteShareFunctionPlugin {
    ShareConfSelectDialogV3.ShareFunction getShareFunction(Activity activity);
}
