package com.alibaba.android.teleconf.mozi.panel.settings;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/**
 * A settings panel of a running conference, shown in a bottom sheet; it closes its sheet.
 */
public abstract class AbstractMoziVideoConfRunningSettingFragment extends DingtalkBaseFragment implements AbstractTeleConfView.ViewHost {

    @Override
    public Activity getAttachedActivity() {
        return getActivity();
    }

    public void dismiss() {
        Fragment parent = getParentFragment();
        if (parent instanceof DialogFragment && parent.isAdded()) {
            ((DialogFragment) parent).dismissAllowingStateLoss();
        }
    }
}
