/*
 * Runs a back-fat measurement screen whose mode comes from the launching Intent's "measureType"
 * extra, stored in viewModel.measureStep. Subclasses produce a reading and call
 * handleMeasureComplete, which either just shows a toast, hands P1 to P4 results back to the
 * caller, or builds a JSON payload that notifyFatMeasurement sends through NativeBridge. The reply
 * arrives on the "back_fat_submit_result" EventBus3 channel observed in loadData. That observer
 * advances the sty, serial number or P step, or offers to resend the cached resultJson. onCreate
 * and initView copy Intent extras into the view model, and onDestroy logs usage time and releases
 * the ear-tag Bluetooth manager in mode 0.
 */
package com.solmetix.b_scan.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.MessageDialog
import com.solmetix.b_scan.R
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector
import com.solmetix.eartag.manager.EartagBleManager
import com.solmetix.entity.BackFatSubmitResultEntity
import com.solmetix.entity.StyEntity
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.blankj.utilcode.util.TimeUtils
import unnamed.EventBus3
import unnamed.NativeBridge
import com.blankj.utilcode.util.GsonUtils
import com.permissionx.guolindev.PermissionX

/**
 * Subclasses supply layout and binding ids to BaseMvvmActivity and implement submitMeasure, which
 * both submit buttons in onClick call.
 */
@InternalCoroutinesApi
abstract class BaseBScanActivity<DB : ViewDataBinding, VM : BaseBScanViewModel> constructor(
    contentLayoutID: Int,
    variableIdViewModel: Int?,
    variableIdClickListener: Int?
) : BaseMvvmActivity<DB, VM>(contentLayoutID, variableIdViewModel, variableIdClickListener) {

    /**
     * 返回值内容
     */
    private var resultJson: JSONObject? = null

    /**
     * 上传ip
     */
    val uploadHost by lazy { this.intent.getStringExtra("uploadHost") ?: "" }

    /**
     * 上传地址
     */
    val uploadUrl by lazy { this.intent.getStringExtra("uploadUrl") ?: "" }

    /**
     * 系统分配的栏位
     */
    val styList: List<StyEntity> by lazy {
        // Parsed once, on first access; a missing or blank "styList" extra yields an empty list,
        // so mode 2 finds no sty to select or advance to.
        val jsonString = this.intent.getStringExtra("styList")
        if (null == jsonString || jsonString.isBlank()) mutableListOf()
        else GsonUtils.fromJson<List<StyEntity>>(jsonString, GsonUtils.getListType(StyEntity::class.java))
    }

    /**
     * 发送结束消息
     */
    fun sendExitResult(result: JSONObject? = null) {
        // Code 1 marks this exit message, while notifyFatMeasurement uses code 2 for a
        // measurement; both carry the same module name.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("module", "solmetix.module.measure_back_fat")
            jsonObject.put("code", 1)
            if (result != null) {
                jsonObject.put("result", result)
            }
            // The safe call means nothing is sent when NativeBridge has no measureBackFat channel.
            NativeBridge.getInstance().measureBackFat?.send(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 处理测膘结束
     * @param backFat 测膘值
     * @param dataSource 数据来源
     * @param resultImagePath 图片
     */
    fun handleMeasureComplete(
        backFat: String?,
        dataSource: String,
        resultImagePath: String?,
        earTagCode: String? = null
    ) {
        // Stamps the completion time; onDestroy pairs it with the start time in provinceName to
        // log module usage, and skips that log if no measurement ever completed.
        viewModel.cityName = TimeUtils.getNowString()

        // 加统计
        viewModel.deviceSN.value?.let {
            // This runs before the mode checks, so every completed measurement is counted whenever
            // a non-blank device SN is known, standalone mode included.
            if (!it.isBlank()) {
                addMeasureDetail(it)
            }
        }

        val measureStep = viewModel.measureStep.get()
        // Mode -1 is the default when the Intent carries no "measureType"; only a toast is shown,
        // and nothing is sent or returned.
        if (measureStep == -1) {
            // 独立模式
            ToastUtils.showShort("“${dataSource}”完成，图片已保存")
            return
        }
        // Mode 1 returns each P reading to the caller instead of submitting it.
        if (measureStep == 1) {
            // 保存图片
            val title = viewModel.measureTitle.get()
            if (title.isNullOrBlank()) return
            val isRemeasure = intent.getBooleanExtra("isRemeasure", false)
            // Strips every "P" and parses the rest, so "P2" gives 2; a title that is not P plus a
            // number stops here without any result.
            val index = title.replace("P", "").toIntOrNull() ?: return
            val resultIntent = Intent()
            resultIntent.putExtra("type", title)
            resultIntent.putExtra("backFat", backFat)
            resultIntent.putExtra("originalImagePath", viewModel.deviceId.get())
            resultIntent.putExtra("resultImagePath", resultImagePath)
            // A remeasure returns just this one reading; otherwise P4 is the last step, e.g. index
            // 4 ends the activity with RESULT_OK while index 2 posts the data and moves to "P3".
            if (isRemeasure || index >= 4) {
                // 重测 结束采集
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                // 发送广播，切换到下一步
                EventBus3.get("measure_back_fat_data", Intent::class.java).post(resultIntent)

                // The toast names P4 as "BP", so finishing P3 announces BP as the next step.
                val next = "P${index + 1}"
                viewModel.measureTitle.set(next)
                ToastUtils.showShort("${title}测膘完成，开始${
                    if (next == "P4") "BP" else next
                }测膘")
            }
            return
        }

        // 提交数据
        val type = viewModel.measureTitle.get()
        // Any mode other than -1 and 1 reaches here; these values were filled from the Intent in
        // initView and are updated by loadData, and they are passed below as unit (rowIndex), rows
        // (sequenceNum), serialNum (unitIndex) and daysOfPregnancy (loadingState).
        val unit = viewModel.rowIndex.get()
        val rows = viewModel.sequenceNum.get()
        val styEntity = viewModel.selectedSty.get()
        val serialNum = viewModel.unitIndex.get()
        val daysOfPregnancy = viewModel.loadingState.get()

        // Without an upload endpoint the reading is sent at once with a null image URL; with one,
        // the image is uploaded first and its URL goes into the payload.
        if (uploadHost.isBlank() || uploadUrl.isBlank()) {
            notifyFatMeasurement(
                0,
                type,
                unit,
                rows,
                styEntity?.styId,
                styEntity?.styNum,
                serialNum,
                daysOfPregnancy,
                backFat,
                dataSource,
                null,
                earTagCode
            )
            return
        }
        // 上传结果图片，返回url
        if (resultImagePath == null) {
            return
        }
        // The callback only runs when the upload succeeds with a String body, so a failed upload
        // sends nothing and only shows the server message.
        uploadImage(uploadHost, uploadUrl, resultImagePath) { resultImgUrl ->
            // 发送数据
            notifyFatMeasurement(
                0,
                type,
                unit,
                rows,
                styEntity?.styId,
                styEntity?.styNum,
                serialNum,
                daysOfPregnancy,
                backFat,
                dataSource,
                resultImgUrl,
                earTagCode
            )
        }

    }

    /**
     * 发送测膘结果
     */
    fun notifyFatMeasurement(
        dataType: Int,
        type: String? = null,
        unit: Int? = null,
        rows: Int? = null,
        styId: Int? = null,
        styNum: Int? = null,
        serialNum: Int? = null,
        daysOfPregnancy: Int? = null,
        backFat: String? = null,
        dataSource: String? = null,
        resultImageUrl: String? = null,
        earTagCode: String? = null,
    ) {
        // dataType 1 skips the loading indicator; for other types it stays up until the
        // submit-result observer in loadData calls finishLoading.
        if (dataType != 1)
            showLoading()
        try {
            // Replaces the cached payload on each call, so a later retry resends only the newest
            // submission.
            resultJson = JSONObject()
                .put("module", "solmetix.module.measure_back_fat")
            resultJson?.put("code", 2)
            val data: JSONObject = JSONObject()
            data.put("dataType", dataType)

            data.put("type", type)
            // Numeric fields go in only when positive, so the -1 defaults from initView are left
            // out, e.g. unit -1 omits the "unit" key.
            if (null != unit && unit > 0) data.put("unit", unit)
            if (null != rows && rows > 0) data.put("rows", rows)
            if (null != styId && styId > 0) data.put("styId", styId)
            if (null != styNum && styNum > 0) data.put("styNum", styNum)
            if (null != serialNum && serialNum > 0) data.put("serialNum", serialNum)
            if (null != daysOfPregnancy && daysOfPregnancy > 0) data.put(
                "daysOfPregnancy",
                daysOfPregnancy
            )
            // JSONObject.put with a null value removes the key, so a null type, backFat,
            // dataSource or image URL is simply absent from the payload.
            data.put("backFat", backFat)
            data.put("dataSource", dataSource)
            data.put("resultImageUrl", resultImageUrl)
            if ((earTagCode != null) && (!earTagCode.isBlank())) {
                data.put("earTagCode", earTagCode)
            }
            resultJson?.put("result", data)
            NativeBridge.getInstance().measureBackFat?.send(resultJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission(callback: () -> Unit) {
        // The callback runs only when both storage permissions are granted, through
        // PermissionGrantCallback; denials first get a reason dialog, and permanent denials get a
        // dialog pointing to settings.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要允许权限",
                    getString(R.string.confirm),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要手动在设置中允许权限",
                    getString(R.string.confirm),
                    getString(R.string.cancel)
                )
            }
            .request(PermissionGrantCallback(callback))
    }

    /**
     * Copies the launch extras into the view model; integer extras default to -1, which
     * notifyFatMeasurement later drops as non-positive.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewModel.measureTitle.set(intent.getStringExtra("type"))

        val measureStep = intent.getIntExtra("measureType", -1)
        viewModel.measureStep.set(measureStep)
        viewModel.rowIndex.set(intent.getIntExtra("unit", -1))
        viewModel.sequenceNum.set(intent.getIntExtra("rows", -1))
        val styNum = intent.getIntExtra("styNum", -1)
        // Mode 0 works with electronic ear tags: the sty is built from styNum alone, and each
        // message on "eartag_ble_message" becomes measureDate, which the second submit button
        // sends as the ear-tag code.
        if (measureStep == 0) {
            viewModel.selectedSty.set(StyEntity(styNum = styNum))
            // 处理蓝牙
            EventBus3.get("eartag_ble_message", String::class.java).observe(this) {
                viewModel.measureDate.set(it)
            }
            // 启动蓝牙
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android M and later the connection starts only if checkGpsEnabled passes;
                // onActivityResult repeats this check and start for request code 0x1001.
                val instance = EartagBleManager.getInstance()
                if (instance.checkGpsEnabled(this)) {
                    instance.startBleConnect(this)
                }
            } else {
                EartagBleManager.getInstance().startBleConnect(this)
            }
        } else if (measureStep == 2) {
            // Mode 2 looks the sty up in styList by number; if none matches, selectedSty becomes
            // null and loadData cannot advance to a next sty.
            viewModel.selectedSty.set(styList.find { it.styNum == styNum })
        }

        val unitIndex = intent.getIntExtra("serialNum", -1)
        viewModel.unitIndex.set(unitIndex)

        // 体重范围
        viewModel.pigSex.set(intent.getStringExtra("weightRange") ?: "")
        // Each text extra is stored as given, with an empty string when it is absent.
        viewModel.measureResult.set(intent.getStringExtra("correctDayWeight120kg") ?: "")
        viewModel.statusText.set(intent.getStringExtra("fieldLineAdjWeight120kg") ?: "")
        viewModel.hintText.set(intent.getStringExtra("fieldLineAdjWeight120kgText") ?: "")
        viewModel.deviceSnLabel.set(intent.getStringExtra("pigSex") ?: "")
        // 妊娠天数
        viewModel.loadingState.set(intent.getIntExtra("daysOfPregnancy", -1))
    }

    override fun loadData() {
        // Every non-blank device SN triggers checkIsBind, which can close the screen when the
        // check fails.
        viewModel.deviceSN.observe(this) {
            it?.let {
                if (!it.isBlank()) {
                    checkIsBind(it)
                }
            }
        }
        // 监听提交结果
        EventBus3.get("back_fat_submit_result", BackFatSubmitResultEntity::class.java)
            .observe(this) {
                // Every reply dismisses the loading indicator shown by notifyFatMeasurement.
                finishLoading()
                // Any status other than 200 offers a retry that resends resultJson exactly as it
                // was last built.
                if (it?.status != 200) {
                    val msg = it.message.takeIf { m -> !m.isNullOrBlank() } ?: "数据提交失败"
                    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
                    MessageDialog.show(this, "提示", "$msg，是否重新提交？")
                        .setOkButton("重新提交")
                        .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                            override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
                                // 重新提交
                                resultJson?.let {
                                    showLoading()
                                    NativeBridge.getInstance().measureBackFat?.send(resultJson)
                                }
                                return false
                            }
                        })
                        .show()
                    return@observe
                }
                // Mode 0: a dataType 1 reply carries a grade to display; any other reply moves to
                // the next serial number, e.g. 7 becomes 8, and disables the submit button.
                if (viewModel.measureStep.get() == 0) {
                    // 布背提示
                    if (it.dataType != null && it.dataType == 1) {
                        viewModel.gradeEntity.set(it.grade)
                    } else {
                        // 更新当前序号
                        val selectedSty = viewModel.selectedSty.get()
                        val styNum = selectedSty?.styNum
                        val unitIndex = viewModel.unitIndex.get()
                        ToastUtils.showShort("栏位$styNum" + "序号$unitIndex" + "测膘完成")
                        viewModel.unitIndex.set(unitIndex + 1)
                        viewModel.submitEnabled.set(false)
                    }
                } else if (viewModel.measureStep.get() == 2) {
                    // 采集提示
                    val rowIndex = viewModel.rowIndex.get() //单元
                    val sequenceNum = viewModel.sequenceNum.get() //排
                    val selectedSty = viewModel.selectedSty.get() //栏位
                    ToastUtils.showShort("${rowIndex}单元${sequenceNum}排${selectedSty?.styNum}" + "栏位测膘完成")

                    // 自动提示，更换下一位
                    val indexOfSty = styList.indexOfFirst { sty -> sty == selectedSty }
                    if (indexOfSty != -1) {
                        if (indexOfSty + 1 < styList.size) {
                            viewModel.selectedSty.set(styList[indexOfSty + 1])
                        } else {
                            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
                            MessageDialog.show(
                                this, "提示",
                                "${rowIndex}单元${sequenceNum}排已测完，后续没有栏位"
                            ).setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
                                    sendExitResult()
                                    return false
                                }
                            }).show()
                        }
                    }

                } else if (viewModel.measureStep.get() == 3) {
                    // 正常测膘
                    val measureTitle = viewModel.measureTitle.get()
                    // Mode 3 walks P1 to P4 like mode 1, but each reading was already submitted;
                    // finishing or a remeasure leaves through onBackPressed, which also sends the
                    // exit result.
                    if (measureTitle != null) {
                        val isRemeasure = intent.getBooleanExtra("isRemeasure", false)
                        val index = measureTitle.replace("P", "").toIntOrNull()
                        if (index == null) {
                            return@observe
                        }
                        if (isRemeasure || index >= 4) {
                            // 重测 结束采集
                            onBackPressed()
                        } else {
                            val next = "P${index + 1}"
                            viewModel.measureTitle.set(next)
                            ToastUtils.showShort("${measureTitle}测膘完成，开始${
                                if (next == "P4") "BP" else next
                            }测膘")
                        }
                        return@observe
                    }
                }
            }
    }

    /**
     * 提交测膘数据
     */
    abstract fun submitMeasure(deviceSN: String?)

    /**
     * 保存图片的抽离
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        imageType: Int,
        callback: (File?) -> Unit
    ): Job = launch {
        // A null bitmap still invokes the callback, with null, so the caller is answered either
        // way.
        if (bitmap == null) {
            callback(null)
            return@launch
        }
        val file = viewModel.saveBitmapToPictures(bitmap, imageType)
        callback(file)
    }

    /**
     * 上传图片的抽离
     */
    fun uploadBitmap(bitmap: Bitmap?, type: String?, deviceType: Int): Job =
        launch {
            // Null bitmaps are ignored; the upload result is only logged on failure by
            // UploadBitmapCollector.
            if (bitmap == null) {
                return@launch
            }
            viewModel.uploadBitmapNoMeasureFatByBase64(bitmap, type, deviceType)
                .collect(UploadBitmapCollector())
        }

    /**
     * 上传图片的抽离
     */
    fun uploadImage(
        host: String,
        url: String,
        path: String,
        callback: (String) -> Unit
    ): Job = launch {
        // The loading indicator is dismissed in both outcomes; the callback fires only for a
        // String body.
        showLoading()
        viewModel.uploadImage(host, url, path).collect(object :
            BaseFlowCollector<Any> {
            override fun onFailure(bean: BaseBean<Any>?) {
                finishLoading()
                bean?.message?.let { ToastUtils.showShort(it) }
            }

            override fun onSuccess(data: Any?) {
                finishLoading()
                if (data is String) {
                    callback(data)
                }
            }
        })
    }

    /**
     * 添加测膘详情
     */
    fun addMeasureDetail(deviceId: String?): Job = GlobalScope.launch {
        // Runs in GlobalScope, so the request is not bound to this activity's lifecycle; a blank
        // id does nothing.
        if (deviceId.isNullOrBlank()) return@launch
        viewModel.addMeasureDetail(deviceId).collect(MeasureDetailLogCollector())
    }

    /**
     * 添加模块使用记录
     */
    fun addModelLog(deviceId: String?, loginTime: String, loginOutTime: String): Job =
        GlobalScope.launch {
            // GlobalScope lets this usage log, started from onDestroy, keep running after the
            // activity is destroyed.
            if (deviceId.isNullOrBlank()) return@launch
            viewModel.addModelLog(deviceId, loginTime, loginOutTime).collect(ModelLogCollector())
        }

    /**
     * 实时测膘
     */
    fun detectBackFatThickness(
        bitmap: Bitmap?,
        width: Int?,
        height: Int?,
        devType: Int,
        yoloDetectCallback: ((Float) -> Unit)
    ): Job =
        launch {

            if (bitmap == null) {
                // 未拍摄
                return@launch
            }
            // 计算图片尺寸的比例
            val ratio = if (null != width && null != height) {
                // The ratio is width over height, e.g. 1280 by 720 gives about 1.78; missing or
                // non-positive sizes pass null instead.
                if (width <= 0 || height <= 0) {
                    null
                } else {
                    (width.toFloat() / height.toFloat())
                }
            } else {
                null
            }
            val backFat = viewModel.calBackfatThickness(bitmap, ratio, devType, yoloDetectCallback)
            if (null == backFat) {
                ToastUtils.showLong("调用算法失败")
            }
            // The result is posted even when null, so observers also see a failed run.
            viewModel.backFatResult.postValue(backFat)
        }


    /**
     * 校验模块权限
     */
    fun checkIsBind(deviceSN: String?): Job =
        launch {
            // A null serial number returns before any request is made.
            viewModel.checkIsBind(deviceSN ?: return@launch).collect(object : BaseFlowCollector<Any> {
                override fun onFailure(bean: BaseBean<Any>?) {
                    finishLoading()
                    // Status 300 shows the message's first line as title and its last line as
                    // body, so a single-line message appears twice; closing the dialog calls
                    // onBackPressed, and a null message leaves at once.
                    if (bean != null && bean.status == 300) {
                        // 提示，然后结束
                        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
                        val split = bean.message?.split("\n")
                        if (split.isNullOrEmpty()) {
                            onBackPressed()
                            return
                        }
                        MessageDialog.show(
                            this@BaseBScanActivity,
                            split.first(),
                            split.last(),
                            "我知道了"
                        )
                            .setCancelable(false).setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
                                    onBackPressed()
                                    return false
                                }
                            }).show()
                    } else {
                        // Other failures that carry a message are logged and close the activity
                        // without the exit result; a failure with no message keeps the screen
                        // open.
                        val message = bean?.message ?: return
                        LogUtils.e(message)
                        finish()
                    }
                }

                override fun onSuccess(data: Any?) {
                }
            })
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0x1001 is handled: the GPS check repeats and, if it passes, the
        // ear-tag connection starts.
        if (requestCode == 0x1001) {
            val instance = EartagBleManager.getInstance()
            if (instance.checkGpsEnabled(this)) {
                instance.startBleConnect(this)
            }
        }
    }

    override fun onBackPressed() {
        // Modes 1 and -1 send no exit message here; mode 1 answers through setResult instead.
        if (viewModel.measureStep.get() != 1 && viewModel.measureStep.get() != -1) {
            sendExitResult()
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        // btn_next submits without an ear tag; btn_next_2 needs the tag code held in measureDate,
        // which mode 0 fills from Bluetooth messages.
        if (view?.id == R.id.btn_next) {
            submitMeasure(null)
        } else if (view?.id == R.id.btn_next_2) {
            // 走电子耳标提交
            val deviceEarTagSN = viewModel.measureDate.get() ?: ""
            if (deviceEarTagSN.isBlank()) {
                ToastUtils.showLong("请扫描/输入电子耳标码")
                return
            }
            submitMeasure(deviceEarTagSN)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on while this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // 修改全屏的颜色
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        // Session start time; onDestroy logs it together with the completion time from
        // handleMeasureComplete.
        viewModel.provinceName = TimeUtils.getNowString()
        viewModel.regionName = intent.getStringExtra("region")
        viewModel.regionId = intent.getStringExtra("regionId")
        viewModel.areaName = intent.getStringExtra("area")
        viewModel.areaId = intent.getStringExtra("areaId")
        viewModel.companyName = intent.getStringExtra("company")
        viewModel.companyId = intent.getStringExtra("companyId")
        viewModel.fieldName = intent.getStringExtra("field")
        viewModel.fieldId = intent.getStringExtra("fieldId")

        val locationInfoStr = intent.getStringExtra("locationInfo")
        val fieldId = viewModel.fieldId
        // The farm is looked up by coordinates only when no fieldId was passed and a non-blank
        // "locationInfo" JSON is given; both keys must exist and parse as doubles, e.g. "113.2"
        // works but "" skips the lookup.
        if ((fieldId == null || fieldId.isBlank())
            && (locationInfoStr != null && !locationInfoStr.isBlank())
        ) {
            val locationInfo = JSONObject(locationInfoStr)
            if (locationInfo.has("longitude") && locationInfo.has("latitude")) {
                val lngStr = locationInfo.getString("longitude")
                val lng = lngStr.toDoubleOrNull()
                val latStr = locationInfo.getString("latitude")
                val lat = latStr.toDoubleOrNull()
                // 有位置信息，通过位置信息获取猪场Id
                if (lng != null && lat != null) {
                    viewModel.getFieldByLongitudeLatitude(lng, lat)
                }
            }


        }

    }

    override fun onDestroy() {
        // 记录使用时长
        val provinceName = viewModel.provinceName
        val startDate = viewModel.cityName
        // Both timestamps must be non-blank, so a session with no completed measurement logs no
        // usage.
        if (startDate != null && !startDate.isBlank() && provinceName != null && !provinceName.isBlank()) {
            addModelLog(viewModel.deviceSN.value, provinceName, startDate)
        }
        // Mirrors initView, which starts the Bluetooth connection only in mode 0.
        if (viewModel.measureStep.get() == 0) {
            EartagBleManager.getInstance().release()
        }
        super.onDestroy()
    }
}
