/*
 * A screen with a device-overview entry and a device-binding entry, driven through data binding by
 * SmartBScanViewMode. When the view is created, loadUserPost shows a loading indicator and
 * collects the view model's permission flow. It stores the returned code in permissionCode, or -1
 * when the data is null, and when the code is negative it fills the empty layout's prompt with the
 * server message or a default text. The binding entry passes the stored code on to
 * SmartBScanBindActivity.
 */
package com.solmetix.track.ui.b_scan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackActivitySmartBScanBinding
import com.solmetix.track.ui.b_scan.bind.SmartBScanBindActivity

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import unnamed.LayoutIds
import unnamed.ViewIds3

/**
 * desc   : 智能B扫 - 设备概览与绑定入口
 */
@InternalCoroutinesApi
class SmartBScanActivity :
    BaseMvvmActivity<TrackActivitySmartBScanBinding, SmartBScanViewMode>(
        LayoutIds.track_activity_smart_b_scan, BR.viewModel, BR.clickListener
    ) {

    override fun loadData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        loadUserPost()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds3.tv_device_overview -> {
            }

            ViewIds3.tv_device_binding -> {
                startActivity(
                    Intent(
                        this,
                        SmartBScanBindActivity::class.java
                    ).apply {
                        // The code is read at click time, so a tap before loadUserPost has
                        // delivered a result sends the initial -1.
                        putExtra("user_permission_code", viewModel.permissionCode.get())
                    }
                )
            }
        }
    }

    /**
     * 获取用户的绑定权限
     */
    fun loadUserPost(): Job = launch {
        showLoading()
        viewModel.getUserPost()
            .collect {
                // Loading is dismissed for each emitted result, before the code is stored.
                finishLoading()
                // For example, data 3 stores 3 and leaves the prompt unchanged, while null data
                // stores -1, so the check below fills the prompt.
                viewModel.permissionCode.set(it.data ?: -1)
                // 更新空布局信息
                if (viewModel.permissionCode.get() < 0) {
                    // Only negative codes change the prompt, so a code of 0 counts as having
                    // permission.
                    dataBinding
                        .layoutEmpty
                        .findViewById<TextView>(ViewIds3.tv_empty_prompt)
                        .text = it.message ?: "暂无绑定权限，请联系管理员"
                }
            }
    }

}
