/*
 * Shows a menu screen with three clickable entries and no presenter. Only the warning entry opens
 * another screen, and only when the current user holds at least one of two named permissions. The
 * overview and device-binding entries just show a "feature not yet open" toast.
 */
package com.solmetix.track.ui.weight_estimation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.track.ui.weight_estimation.warning.WeightEstimationWarningActivity
import unnamed.ApiEndpoints
import unnamed.LayoutIds
import unnamed.ViewIds3

/**
 * 3D估重仪
 */
class WeightEstimationActivity: BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return LayoutIds.track_activity_weight_estimation
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initArguments(savedInstanceState: Bundle?) {
        updateToolbarTitle("3D估重仪")

        // The three entries share this activity as their click listener, and onClick tells them
        // apart by view id.
        findViewById<TextView>(ViewIds3.tv_overview).setOnClickListener(this)
        findViewById<TextView>(ViewIds3.tv_warning).setOnClickListener(this)
        findViewById<TextView>(ViewIds3.tv_device_bind).setOnClickListener(this)
    }

    override fun initView2() {

    }

    override fun onClick(v: View?) {
        when(v?.id){
            ViewIds3.tv_overview -> {
                ToastUtils.showLong("该功能暂未开放")
            }
            ViewIds3.tv_warning -> {
                // The warning screen opens if either permission is allowed. When both are refused
                // the click returns silently with no message.
                if (!ApiEndpoints.getInstance().isAllowed("my-app-iot-3d-weight-warning-menu:getWarningTopRank")
                    && !ApiEndpoints.getInstance().isAllowed("my-app-iot-3d-weight-warning-menu:getDataWarning")) {
                    return
                }

                startActivity(Intent(this, WeightEstimationWarningActivity::class.java))
            }
            ViewIds3.tv_device_bind -> {
                ToastUtils.showLong("该功能暂未开放")
            }
        }
    }
}
