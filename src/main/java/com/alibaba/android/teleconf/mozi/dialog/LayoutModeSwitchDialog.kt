/*
 * Bottom-sheet container that supplies a new LayoutModeSwitchContentFragment as its content; the
 * base class creates and hosts that fragment.
 */
package com.alibaba.android.teleconf.mozi.dialog

import androidx.fragment.app.Fragment
import com.alibaba.android.teleconf.mozi.fragment.AbstractBottomSheetDialogContainerFragment

class LayoutModeSwitchDialog : AbstractBottomSheetDialogContainerFragment() {

    override fun createContentFragment(): Fragment {
        return LayoutModeSwitchContentFragment()
    }

    override fun getDialogStyle(): Int {
        return 1
    }

    companion object
}
