/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: a bottom sheet that
 * holds one content fragment, as the feedback module's stand-in does, with a dialog style.
 */
package com.alibaba.android.teleconf.mozi.fragment;

public abstract class AbstractBottomSheetDialogContainerFragment
        extends com.alibaba.dingtalk.feedback.widget.dialog.AbstractBottomSheetDialogContainerFragment {

    public int getDialogStyle() {
        return 0;
    }
}
