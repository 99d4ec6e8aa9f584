/*
 * Abstract base view model for B-mode scan screens. It holds observable measuring state and
 * location picks for data binding, and it builds prompt text from that state. It sends uploads and
 * reports through EartagServiceApi inside launchFlow, picking a production or test host from
 * UserSession's debug flag. It also runs native detection on a bitmap, draws and labels the
 * result, and saves images to folders chosen by bit flags. getFieldByLongitudeLatitude must finish
 * before addModelLog can use the stored location.
 */
package com.solmetix.b_scan.base

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.text.Html
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.http.api.RequestBodyUtils
import com.solmetix.entity.BackFatSubmitResultEntity
import com.solmetix.entity.LocationEntity
import com.solmetix.entity.StyEntity
import com.solmetix.http.EartagServiceApi
import com.solmetix.recognition.caffe.LoadLibraryModule
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import unnamed.EartagStrings
import unnamed.UserSession
import com.blankj.utilcode.util.StringUtils
import unnamed.StorageDirs
import unnamed.drawRegion

abstract class BaseBScanViewModel : BaseMvvmViewModel() {

    var provinceName: String? = null

    var cityName: String? = null

    var regionName: String? = null
    var regionId: String? = null

    var areaName: String? = null
    var areaId: String? = null

    // 公司
    var companyName: String? = null
    var companyId: String? = null

    // 场
    var fieldName: String? = null
    var fieldId: String? = null
    /**
     * Set only by getFieldByLongitudeLatitude after a status 200 reply, and read only by
     * addModelLog when fieldId is blank.
     */
    private var location: LocationEntity? = null

    /**
     * buildMeasurePrompt treats step 0 and step 2 differently; any other value gives no prompt.
     */
    val measureStep = ObservableInt()

    val measureTitle = ObservableField<String>()
    val rowIndex = ObservableInt()
    val sequenceNum = ObservableInt()
    val selectedSty = ObservableField<StyEntity>()
    val unitIndex = ObservableInt()
    val pigSex = ObservableField<String>()
    val measureResult = ObservableField<String>()
    val statusText = ObservableField<String>()
    val hintText = ObservableField<String>()
    val deviceSnLabel = ObservableField<String>()
    val loadingState = ObservableInt()

    val deviceSN: MutableLiveData<String> by lazy { MutableLiveData() }
    val deviceId = ObservableField<String>()
    /**
     * Holds the same formatted-text and bitmap pair shape that calBackfatThickness returns;
     * onCleared resets it to null.
     */
    val backFatResult = MutableLiveData<Pair<String, Bitmap?>>()
    val yoloResult = MutableLiveData<Pair<String, Bitmap?>>()
    /**
     * -1 is the starting value, set before any index is chosen.
     */
    val selectedIndex = ObservableInt(-1)

    val submitEnabled = ObservableBoolean(false)

    val measureDate = ObservableField<String>()

    val gradeEntity = ObservableField<BackFatSubmitResultEntity.GradeEntity>()

    /**
     * 根据当前测量步骤构建提示文案，步骤为 0 或 2 以外时返回 null
     */
    fun buildMeasurePrompt(unit: Int, rows: Int, styNum: Int, serialNum: Int, pigSex: String?, daysOfPregnancy: Int): CharSequence? {
        // Step 0 gives plain formatted text, while step 2 runs its template through Html.fromHtml
        // so markup in the string resource is rendered.
        return if (measureStep.get() == 0) {
            StringUtils.getString(EartagStrings.eartag_measure_prompt, styNum, serialNum, pigSex)
        } else if (measureStep.get() == 2) {
            Html.fromHtml(StringUtils.getString(EartagStrings.eartag_measure_prompt_2, rows, styNum, unit, daysOfPregnancy))
        } else {
            null
        }
    }

    /**
     * 日龄体重提示，两个值都有时格式化为 HTML
     */
    fun formatWeightHint(correctDayWeight120kg: String?, fieldLineAdjWeight120kgText: String?): CharSequence? {
        // With a blank first value there is no hint at all; with only the first value, e.g. "95",
        // that raw string is returned with no HTML.
        if (correctDayWeight120kg.isNullOrBlank()) return null
        if (fieldLineAdjWeight120kgText.isNullOrBlank()) return correctDayWeight120kg
        val formatted = StringUtils.getString(EartagStrings.eartag_day_weight_value, correctDayWeight120kg, fieldLineAdjWeight120kgText)
        return Html.fromHtml(formatted)
    }

    public override fun onCleared() {
        // Both result LiveData values are reset before the base class cleanup runs, so their
        // bitmaps are no longer referenced from here.
        backFatResult.value = null
        yoloResult.value = null
        super.onCleared()
    }

    /**
     * These are mutable companion vars, so a change is seen by every instance; calBackfatThickness
     * uses both to place the drawn band and to compute the thickness.
     */
    companion object {
        // 像素与实际长度的换算比例
        var pixelRatio = 0.2164261f

        // 背膘计算中扣除的偏移量
        var baseOffset = 8.04f
    }

    /**
     * 以 Base64 方式上传未测背膘的图片
     */
    fun uploadBitmapNoMeasureFatByBase64(bitmap: Bitmap, type: String?, deviceType: Int) = launchFlow {
        val bytes = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
        val params = HashMap<String, String?>()
        val userSession = UserSession.getInstance()
        params["job_no"] = userSession.getJobNo()
        params["image_base64"] = EncodeUtils.base64Encode2String(bytes)
        params["type"] = type
        // Only 1 and 0 map to a code; any other deviceType sends an empty string.
        params["device_type"] = when (deviceType) {
            1 -> "HD"
            0 -> "DO"
            else -> ""
        }
        EartagServiceApi.holder.getInstance().uploadBitmapNoMeasureFatByBase64(params)!!
    }

    /**
     * The file at path is wrapped as a request body under the field name "file", and host and url
     * are passed to the API separately.
     */
    fun uploadImage(host: String, url: String, path: String) = launchFlow {
        val requestBody = RequestBodyUtils.getRequestBody(path, "file")
        EartagServiceApi.holder.getInstance().uploadImage(host, url, requestBody)!!
    }

    /**
     * The host is the production one unless the session is in debug mode, in which case the test
     * host is used.
     */
    suspend fun addMeasureDetail(deviceId: String) = launchFlow {
        val userSession = UserSession.getInstance()
        if (!userSession.isDebug()) {
            EartagServiceApi.holder.getInstance().addMeasureDetail("https://iot.farm.example", deviceId)!!
        } else {
            EartagServiceApi.holder.getInstance().addMeasureDetail("https://iot-test.farm.example", deviceId)!!
        }
    }

    /**
     * 上报模型使用日志
     *
     * @param deviceId 设备id
     * @param loginTime 登录时间
     * @param loginOutTime 登出时间
     */
    suspend fun addModelLog(deviceId: String, loginTime: String, loginOutTime: String) = launchFlow {
        val params = HashMap<String, Any?>()
        params["deviceId"] = deviceId
        params["measureType"] = 0
        params["version"] = AppUtils.getAppVersionName()
        params["deviceId"] = deviceId
        params["loginTime"] = loginTime
        params["loginOutTime"] = loginOutTime
        params["jobNo"] = UserSession.getInstance().getJobNo()
        // With no field picked by hand, the company and field come from the looked-up location,
        // and all four are null if that lookup has not succeeded; otherwise the manual region,
        // area, company and field picks are sent.
        if (fieldId.isNullOrBlank()) {
            params["companyName"] = location?.companyName
            params["companyId"] = location?.companyId
            params["fieldName"] = location?.fieldName
            params["fieldId"] = location?.fieldId
        } else {
            params["regionName"] = regionName
            params["regionId"] = regionId
            params["areaName"] = areaName
            params["areaId"] = areaId
            params["companyName"] = companyName
            params["companyId"] = companyId
            params["fieldName"] = fieldName
            params["fieldId"] = fieldId
        }
        val userSession = UserSession.getInstance()
        if (!userSession.isDebug()) {
            EartagServiceApi.holder.getInstance().addModelLog("https://iot.farm.example", params)!!
        } else {
            EartagServiceApi.holder.getInstance().addModelLog("https://iot-test.farm.example", params)!!
        }
    }

    /**
     * Loads a detection model from assets, runs native yolo_detect on the JPEG bytes, reports the
     * detected height in pixels, then returns the thickness text and an annotated, optionally
     * cropped bitmap.
     */
    suspend fun calBackfatThickness(bitmap: Bitmap, aspectRatio: Float?, devType: Int, yoloDetectCallback: (yoloResult: Float) -> Unit): Pair<String, Bitmap?> {
        return withContext(Dispatchers.IO) {
            val byteData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
            var ins: InputStream? = null
            var modelData: ByteArray? = null
            try {
                // devType 1 reads the new-device model asset; every other value reads the default
                // model.
                when (devType) {
                    1 -> {
                        ins = Utils.getApp().resources.assets.open("model/yolov6_new_device.tnnmodel")
                        modelData = ByteArray(ins!!.available())
                        ins.read(modelData)
                    }
                    else -> {
                        ins = Utils.getApp().resources.assets.open("model/yolov6.tnnmodel")
                        modelData = ByteArray(ins!!.available())
                        ins.read(modelData)
                    }
                }
            } catch (e: IOException) {
                modelData = null
            } finally {
                try {
                    if (ins != null) {
                        ins.close()
                    }
                } catch (ex: Exception) {
                }
            }
            // If the asset could not be read, an empty array is passed on, so the native call
            // still gets a non-null buffer.
            if (modelData == null) {
                modelData = ByteArray(0)
            }
            // The proto asset is loaded the same way, with the same devType choice and the same
            // empty-array fallback.
            var protoData: ByteArray? = null
            try {
                when (devType) {
                    1 -> {
                        ins = Utils.getApp().resources.assets.open("model/yolov6_new_device.tnnproto")
                        protoData = ByteArray(ins!!.available())
                        ins.read(protoData)
                    }
                    else -> {
                        ins = Utils.getApp().resources.assets.open("model/yolov6.tnnproto")
                        protoData = ByteArray(ins!!.available())
                        ins.read(protoData)
                    }
                }
            } catch (e: IOException) {
                protoData = null
            } finally {
                try {
                    if (ins != null) {
                        ins.close()
                    }
                } catch (ex: Exception) {
                }
            }
            if (protoData == null) {
                protoData = ByteArray(0)
            }
            // The native call fills these buffers; only elements 1 and 3 are read afterwards, as
            // top and bottom.
            val floatOutArray = FloatArray(100 * 6)
            val intOutArray = LongArray(1)
            LoadLibraryModule.getInstance().yolo_detect(byteData, modelData, protoData, floatOutArray, intOutArray)
            val bottom = floatOutArray[3]
            val top = floatOutArray[1]
            //检测区域高度(px)
            val backFatPx = (bottom - top)
            // The callback gets the raw pixel height before any drawing or cropping happens.
            yoloDetectCallback(backFatPx)

            //绘制背膘区域
            val color = Color.parseColor("#FFFF17")
            // The vertical arguments are based on (baseOffset + 2) / pixelRatio, which with the
            // defaults is about 46.39 px: the same offset the thickness formula subtracts, turned
            // back into pixels.
            val toProcessBitmap = bitmap.drawRegion(color, 0f, (baseOffset + 2) / pixelRatio, backFatPx - (baseOffset + 2) / pixelRatio, bitmap.width.toFloat(), 1.5F)

            //绘制背膘厚度
            val backFat = pixelRatio * backFatPx - baseOffset - 2
            val backFatText = String.format("%.1f", backFat)
            // The label is placed at the bitmap's centre; if drawRegion returned null, the
            // position falls back to 0,0.
            val resultBitmap = ImageUtils.addTextWatermark(toProcessBitmap, "背膘厚度：${backFatText}mm", 14,
                    color, toProcessBitmap?.width?.div(2)?.toFloat() ?: 0f,
                    toProcessBitmap?.height?.div(2)?.toFloat() ?: 0f)
            //按宽高比裁剪后的最终图片
            val finalBitmap = if (resultBitmap != null && aspectRatio != null && aspectRatio > 0 && aspectRatio < 1) {
                val newWidth = (resultBitmap.height * aspectRatio).toInt()
                val startX = (resultBitmap.width - newWidth) / 2
                ImageUtils.clip(resultBitmap, startX, 0, newWidth, resultBitmap.height, true)
            } else {
                resultBitmap
            }
            return@withContext backFatText to finalBitmap
        }
    }

    /**
     * 检查设备是否已绑定
     *
     * @param deviceId 设备号
     */
    suspend fun checkIsBind(deviceId: String) = launchFlow {
        val userSession = UserSession.getInstance()

        if (!userSession.isDebug()) {
            EartagServiceApi.holder.getInstance().checkIsBind("https://iot.farm.example", deviceId)!!
        } else {
            EartagServiceApi.holder.getInstance().checkIsBind("https://iot-test.farm.example", deviceId)!!
        }

    }

    /**
     * 保存bitmap到图库
     *
     * @return 保存成功的文件，失败时为 null
     */
    suspend fun saveBitmapToPictures(bitmap: Bitmap, imageType: Int): File? {
        return withContext(Dispatchers.IO) {
            // When external storage is not mounted, a toast asks for permissions and null is
            // returned.
            return@withContext if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                ToastUtils.showLong("请至权限中心打开应用权限")
                null
            } else {
                // Bit 0x01 picks the HD folder. Unless bit 0x10 is set, a subfolder is added:
                // "result" if 0x100 is set, otherwise "result_manual". Example: 0x101 gives
                // BModeUltrasonography_HD/result, and 0x11 saves straight into
                // BModeUltrasonography_HD.
                var fileFolder = File(StorageDirs.getRootDir(), if ((imageType and 0x01) == 1) "BModeUltrasonography_HD" else "BModeUltrasonography")
                if (FileUtils.createOrExistsDir(fileFolder)) {
                    // The name is the current time in milliseconds, so two saves in the same
                    // millisecond would share a name.
                    val fileName = System.currentTimeMillis().toString() + ".jpg"
                    if ((imageType and 0x10) != 0x10) {
                        fileFolder = File(fileFolder.absolutePath, if ((imageType and 0x100) == 0x100) "result" else "result_manual")
                    }
                    if (FileUtils.createOrExistsDir(fileFolder)) {
                        File(fileFolder, fileName).let {
                            // The file is returned only if the JPEG save succeeds; a failed save
                            // or a failed folder creation falls through to null.
                            if (ImageUtils.save(bitmap, it, Bitmap.CompressFormat.JPEG))
                                return@withContext it
                        }
                    }
                }
                null
            }

        }
    }

    /**
     * 根据经纬度查询所在场，成功后记录位置信息
     */
    fun getFieldByLongitudeLatitude(longitude: Double, latitude: Double): Job = scope.launch {
        try {
            val result = withContext(Dispatchers.IO) {
                EartagServiceApi.holder.getInstance().getFieldByLongitudeLatitude(longitude, latitude)!!
            }
            if (result.status == 200) {
                location = result.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the data_uuid with a boolean check_result.
     */
    fun submitCheckResult(dataUuid: String, checkResult: Boolean) = launchFlow {
        val params = HashMap<String, Any>()
        params["data_uuid"] = dataUuid
        params["check_result"] = checkResult
        EartagServiceApi.holder.getInstance().submitCheckResult(params)!!
    }

    /**
     * 以 Base64 方式上传图片
     */
    fun uploadBitmapByBase64(bitmap: Bitmap, type: String) = launchFlow {
        val bytes = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)
        val params = HashMap<String, String>()
        val userSession = UserSession.getInstance()
        params["job_no"] = userSession.getJobNo()
        params["image_base64"] = EncodeUtils.base64Encode2String(bytes)
        params["type"] = type
        EartagServiceApi.holder.getInstance().uploadBitmapByBase64(params)!!
    }


}
