package com.alibaba.android.teleconf.mozi.panel.settings;

import androidx.fragment.app.Fragment;

import com.alibaba.android.teleconf.mozi.fragment.AbstractFixedThemeBottomSheetDialogContainerFragment;

/**
 * The bottom sheet of the live-stream settings panel.
 */
public class LiveSettingsDialog extends AbstractFixedThemeBottomSheetDialogContainerFragment {

    @Override
    public Fragment createContentFragment() {
        return new MoziVideoConfRunningLiveSettingsFragment();
    }
}
