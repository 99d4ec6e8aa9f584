/*
 * Lets the user bind a scanned device to a chosen deployment location. A scan result comes back
 * through onActivityResult, which parses its key–value lines into the view model's product fields
 * and device id. The location dialog fills the view model's locations list. On submit the inputs
 * are checked in order, a confirmation dialog shows a summary, and its right button calls
 * startBind, which posts the record through the view model and closes the screen on success. The
 * deviceId field and deviceIdLiveData are compared so the product fields are cleared when the id
 * no longer matches the last scan.
 */
package com.solmetix.track.ui.b_scan.bind

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.base.dialog.SwitchDialogFragment
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector
import com.solmetix.common.widget.field.BottomFieldSelectorDialog
import com.solmetix.common.widget.field.FieldEntity
import com.solmetix.track.BR
import com.solmetix.track.databinding.TrackActivitySmartBScanBindBinding
import com.solmetix.track.http.api.TrackServiceApi
import com.solmetix.track.ui.qrcode.HmsQRCodeActivity

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds3

@InternalCoroutinesApi
class SmartBScanBindActivity() :
    BaseMvvmActivity<TrackActivitySmartBScanBindBinding, SmartBScanBindViewMode>(
        LayoutIds.track_activity_smart_b_scan_bind, BR.viewModel, BR.clickListener
    ) {
    /**
     * Created on first use and then reused, so later taps show the same instance rather than
     * building a new one.
     */
    private var fieldSelectorDialog: BottomFieldSelectorDialog? = null
    /**
     * Id from the last scan; the observer in loadData compares every posted id against it.
     */
    private var deviceId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Values above 1 become 0 and a missing extra stays -1, e.g. 3 → 0, 1 → 1; the result is
        // later sent as deviceType.
        val code = intent.getIntExtra("user_permission_code", -1)
        viewModel.permissionCode = if (code > 1) 0 else code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    // The scan text is split into lines on carriage returns, and each line is
                    // trimmed before parsing.
                    val list: List<String>? = data?.getStringExtra("scanResult")?.split('\r')
                        ?.map { it.trim() }
                    list?.forEach {
                        // The full-width colon is tried first and the ASCII colon is the fallback,
                        // e.g. "设备ID:X1" gives one part on the first split and ["设备ID", "X1"] on
                        // the second; lines whose key matches none of the four labels are ignored.
                        var mapList: List<String> = it.split("：")
                        if (mapList.size < 2) mapList = it.split(":")
                        when (mapList[0]) {
                            "产品名称" -> {
                                viewModel.productName.set(mapList[1])
                            }

                            "厂家名称" -> {
                                viewModel.manufacturerName.set(mapList[1])
                            }

                            "设备ID" -> {
                                // Set before posting so the observer in loadData sees a matching
                                // id and keeps the product fields just filled from the same scan.
                                deviceId = mapList[1]
                                viewModel.deviceIdLiveData.postValue(mapList[1])
                            }

                            "设备型号" -> {
                                viewModel.productModel.set(mapList[1])
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds3.tv_deployment_location_sel -> showDeploymentLocationDialog()

            // Request code 1001 is the one onActivityResult matches to parse the scan.
            ViewIds3.iv_scan -> HmsQRCodeActivity.start(this, 0, 1001)

            ViewIds3.btn_submit -> showSubmitConfirm()
        }
    }

    override fun loadData() {
        // Any posted id that differs from the last scanned one wipes name, model and manufacturer
        // so they never describe another device; before any scan deviceId is null, so only a null
        // id counts as matching.
        viewModel.deviceIdLiveData.observe(this) {
            if (deviceId.equals(it).not()) {
                viewModel.productName.set(null)
                viewModel.productModel.set(null)
                viewModel.manufacturerName.set(null)
            }
        }
    }

    /**
     * 显示部署位置选择dialog
     */
    private fun showDeploymentLocationDialog() {
        if (fieldSelectorDialog == null) {
            fieldSelectorDialog = BottomFieldSelectorDialog(
                this,
                dialogTitle = "选择场区",
                loadFields = { TrackServiceApi.getService().getListDataForTree(HashMap(it)) },
                maxLevel = 3,
                callback = object : BottomFieldSelectorDialog.Callback {
                    override fun onCompleted(result: List<FieldEntity>) {
                        // The picked path, which addModelDevice reads by index as region, area and
                        // optional field.
                        viewModel.locations.postValue(result)
                    }

                    override fun onClear() {
                        viewModel.locations.postValue(null)
                    }
                })
        }
        fieldSelectorDialog?.let {
            // Shows the cached dialog unless it is already visible.
            if (!it.isShowing) it.show()
        }
    }

    /**
     * 显示绑定确认dialog
     */
    private fun showSubmitConfirm() {
        val locations = viewModel.locations.value
        val deviceId = viewModel.deviceIdLiveData.value
        val productName = viewModel.productName.get() ?: "--"
        val productModel = viewModel.productModel.get() ?: "--"
        val manufacturerName = viewModel.manufacturerName.get() ?: "--"
        // Checks run in this order and stop at the first failure, so a missing location is
        // reported before a missing id.
        when {
            locations.isNullOrEmpty() -> {
                ToastUtils.showLong("请选择部署位置")
            }

            deviceId.isNullOrEmpty() -> {
                ToastUtils.showLong("请扫描设备二维码")
            }

            // Prefix checks ignore case, so "sn123" and "Ev5" are rejected too; the user must
            // enter only the serial after the prefix.
            deviceId.startsWith("SN", true) -> {
                ToastUtils.showLong("设备ID不包含‘SN:’，输入后面序列号即可")
            }

            deviceId.startsWith("EV", true) -> {
                ToastUtils.showLong("设备ID不包含‘EV/’，输入后面序列号即可")
            }

            else -> {
                // Missing product fields show as "--" in the summary, and the location is the
                // titles joined by "/".
                val location = viewModel.getDeploymentLocationString(viewModel.locations.value)
                SwitchDialogFragment(
                    "产品名称：${productName}\n厂家名称：${manufacturerName}\n设备型号：${productModel}\n设备ID：${deviceId}\n部署位置：${location}",
                    null,
                    getString(StringIds.confirm)
                ).apply {
                    setOnBtClickListener(object : SwitchDialogFragment.OnBtClickListener {
                        override fun rightClick() {
                            // Passes the values checked above, which are non-null and non-empty at
                            // this point.
                            startBind(locations, deviceId)
                        }

                        override fun leftClick() {
                        }
                    })
                }.show(supportFragmentManager, "switchDialogFragment")
            }
        }
    }

    /**
     * 提交绑定请求，成功后关闭页面
     */
    private fun startBind(location: List<FieldEntity>, deviceID: String): Job =
        launch {
            // Runs on the activity's coroutine scope; the loading indicator is cleared in both
            // callbacks.
            showLoading()
            viewModel.addModelDevice(location, deviceID).collect(object : BaseFlowCollector<Any> {
                override fun onFailure(bean: BaseBean<Any>?) {
                    finishLoading()
                    // A failure keeps the screen open so the user can retry; a failure without a
                    // message shows no toast.
                    bean?.message?.let { it1 -> ToastUtils.showLong(it1) }
                }

                override fun onSuccess(response: Any?) {
                    finishLoading()
                    // The screen closes before the success toast is shown.
                    finish()
                    ToastUtils.showLong("绑定成功")
                }
            })
        }

    companion object
}
