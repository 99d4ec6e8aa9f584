/*
 * Shows a menu screen titled 智能测膘 and turns each tap into a launch. The P1, P2 and P3 entries open
 * BScanActivity with a matching "type" extra. The pregnancy entry opens
 * GrstationPregnancyBShowActivity with type "ceyun". Every launch also forwards the locationInfo
 * string that this screen was started with. Taps on other views, and taps that ClickUtils judges
 * too fast, do nothing.
 */
package com.solmetix.b_scan

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solmetix.b_scan.show.BScanActivity
import com.solmetix.b_scan.show.pregnancy.GrstationPregnancyBShowActivity
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.eartag.BR
import com.solmetix.eartag.databinding.EartagActivityGrstationBModeBinding
import kotlinx.coroutines.InternalCoroutinesApi
import unnamed.ClickUtils
import unnamed.LayoutIds
import unnamed.ViewIds2

class GrstationBModeActivity :
    BaseMvvmActivity<EartagActivityGrstationBModeBinding, GrstationBModeViewModel>(
        LayoutIds.eartag_activity_grstation_b_mode, BR.viewModel, BR.clickListener,
        useCustomTitle = true
    ) {


    /**
     * Read from the launching intent only on first access. It is null when that intent has no such
     * extra, and it is forwarded unchanged even then.
     */
    private val locationInfoLazy = lazy { intent.getStringExtra("locationInfo") }
    val locationInfo: String? get() = locationInfoLazy.value

    override fun initView(savedInstanceState: Bundle?) {
        titleView?.text = "智能测膘"
    }

    @InternalCoroutinesApi
    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        val viewId = v.id
        // Drops a repeat tap on the same view id that ClickUtils reports as too fast, so one
        // double tap cannot open two screens.
        if (ClickUtils.isFastDoubleClick(viewId)) {
            return
        }

        // P1
        if (viewId == ViewIds2.tv_mode_p1) {
            // For example, tapping tv_mode_p2 reaches the block below, which sends "P2" to the
            // same activity. Only the type value differs between the three P branches.
            val i = Intent(this, BScanActivity::class.java)
            i.putExtra("type", "P1")
            i.putExtra("locationInfo", locationInfo)
            startActivity(i)
            return
        }


        // P2
        if (viewId == ViewIds2.tv_mode_p2) {
            val i = Intent(this, BScanActivity::class.java)
            i.putExtra("type", "P2")
            i.putExtra("locationInfo", locationInfo)
            startActivity(i)
            return
        }

        // P3
        if (viewId == ViewIds2.tv_mode_p3) {
            val i = Intent(this, BScanActivity::class.java)
            i.putExtra("type", "P3")
            i.putExtra("locationInfo", locationInfo)
            startActivity(i)
            return
        }

        // 测孕
        if (viewId == ViewIds2.tv_mode_pregnancy_meature) {
            // The pregnancy entry goes to a different activity from the P modes.
            val i = Intent(this, GrstationPregnancyBShowActivity::class.java)
            i.putExtra("type", "ceyun")
            i.putExtra("locationInfo", locationInfo)
            startActivity(i)
            return
        }


    }

    /**
     * Nothing is loaded for this screen.
     */
    override fun loadData() {

    }
}
