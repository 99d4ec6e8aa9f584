/*
 * Stand-in for the host app's feedback module widgets (com.alibaba.dingtalk.feedback.widget), which
 * are not rebuilt: a bottom sheet in a fixed theme, told which list inside it scrolls.
 */
package com.alibaba.dingtalk.feedback.widget.dialog;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFixedThemeBottomSheetDialogContainerFragment extends AbstractBottomSheetDialogContainerFragment {

    public RecyclerView attachedRecyclerView;

    public void attachRecyclerView(RecyclerView recyclerView) {
        attachedRecyclerView = recyclerView;
    }
}
