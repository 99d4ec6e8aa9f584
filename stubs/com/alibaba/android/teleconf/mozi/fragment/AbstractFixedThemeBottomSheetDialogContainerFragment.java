/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: a bottom sheet in the
 * conference's fixed theme, told which of its content's views scrolls.
 */
package com.alibaba.android.teleconf.mozi.fragment;

import android.view.View;

public abstract class AbstractFixedThemeBottomSheetDialogContainerFragment extends AbstractBottomSheetDialogContainerFragment {

    public View scrollableView;

    public void setScrollableView(View view) {
        scrollableView = view;
    }
}
