/*
 * Answers a JavaScript bridge call and then checks whether the calling plugin has a newer build.
 * respond builds a code/result JSON reply and copies the debug flag, tokens and auth from the
 * call's param object into UserSession and related stores. It then sends the reply and starts
 * checkVersionUpdate. That coroutine maps the module name to an app code, fetches version info on
 * the IO dispatcher, and calls showUpdateDialog when the server version is newer. When no dialog
 * is shown, and when button 1 of the dialog is pressed, the subclass hook onRequestFailed runs
 * instead.
 */
package com.solmetix.common.dd

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.solmetix.appupdate.listener.OnButtonClickListener
import com.solmetix.common.enty.UpdateInfoEntity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.api.CommonServiceApi
import com.solmetix.common.http.neterror.ExceptionHandle
import com.solmetix.common.http.util.HttpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import unnamed.AbiHelper
import unnamed.BaseJsModule
import com.blankj.utilcode.util.TimeUtils
import unnamed.DrawableResources2
import unnamed.EventTracker2
import unnamed.FileHelper
import unnamed.JsCallContext
import unnamed.JsCallback
import unnamed.PreferenceStore
import unnamed.StorageDirs
import unnamed.StringRes
import unnamed.UpdateConfig
import unnamed.UpdateDownloader
import unnamed.UserSession
import unnamed.VersionUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

abstract class CommonJsModule : BaseJsModule() {

    /**
     * Called for each outcome of the update check that ends without showing the dialog, and when
     * button 1 of the update dialog is pressed.
     */
    abstract fun onRequestFailed(jsRequest: JsCallContext)

    /**
     * The reply depends only on isSuccess. The params are read and stored either way, and the
     * update check starts afterward in both cases.
     */
    fun respond(jsRequest: JsCallContext, jsResponse: JsCallback, isSuccess: Boolean) {
        val result = JSONObject()
        try {
            if (isSuccess) {
                result.put("code", 1)
                result.put("result", "ok")
            } else {
                result.put("code", -1)
                result.put("result", "api not found")
            }
            val params = jsRequest.params
            // All reads below go through params.param. A malformed value throws JSONException,
            // which skips the remaining keys but still sends the reply.
            if (params != null && params.has("param")) {
                val paramObj = params.getJSONObject("param")
                // A missing debug key turns debug off, so each call resets the flag.
                if (paramObj.has("debug")) {
                    val isDebug = paramObj.getBoolean("debug")
                    UserSession.getInstance().setDebug(isDebug)
                    if (isDebug) {
                        // 写入日志前隐藏 token 与 auth 信息
                        val logParams = JSONObject(params.toString())
                        // The copy is parsed from the string form, so masking it leaves the values
                        // stored below unchanged.
                        val logParamObj = logParams.getJSONObject("param")
                        for (key in arrayOf("token", "newToken", "refreshToken", "auth")) {
                            if (logParamObj.has(key)) {
                                logParamObj.put(key, "***")
                            }
                        }
                        // Appends to the dated file returned by logFile.
                        FileHelper.writeString(logFile, "CommonJsModule params: $logParams\n", true)
                    }
                } else {
                    UserSession.getInstance().setDebug(false)
                }
                if (paramObj.has("token")) {
                    val token = paramObj.getString("token")
                    // An empty value leaves the stored token unchanged; the same rule applies to
                    // newToken, refreshToken and auth.
                    if (!TextUtils.isEmpty(token)) {
                        UserSession.getInstance().setToken(token)
                    }
                }
                if (paramObj.has("newToken")) {
                    val newToken = paramObj.getString("newToken")
                    if (!TextUtils.isEmpty(newToken)) {
                        UserSession.getInstance().setNewToken(newToken)
                    }
                }
                if (paramObj.has("refreshToken")) {
                    val refreshToken = paramObj.getString("refreshToken")
                    if (!TextUtils.isEmpty(refreshToken)) {
                        UserSession.getInstance().setRefreshToken(refreshToken)
                    }
                }
                if (paramObj.has("auth")) {
                    val auth = paramObj.getString("auth")
                    if (!TextUtils.isEmpty(auth)) {
                        UserSession.getInstance().setAuth(auth)
                        // auth is stored before it is parsed. If it is not JSON or lacks jobNo or
                        // name, the exception skips the job number and user name, but the stored
                        // auth remains.
                        val authObj = JSONObject(auth)
                        val jobNo = authObj.getString("jobNo")
                        val name = authObj.getString("name")
                        if (!TextUtils.isEmpty(jobNo)) {
                            EventTracker2.getInstance().setJobNo(jobNo)
                            // The job number goes both to the event tracker and to preferences
                            // under affairs_job_no.
                            PreferenceStore.getInstance().putString(
                                "affairs_job_no",
                                jobNo
                            )
                        }
                        if (!TextUtils.isEmpty(name)) {
                            UserSession.getInstance().setUserName(name)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply is sent before the update check starts, so the check cannot delay it.
        jsResponse.onResult(result)
        // 检查版本更新
        checkVersionUpdate(jsRequest)
    }


    /**
     * Parent of every update-check coroutine, so cancelling it stops all checks that are still
     * running.
     */
    private val job = Job()
    fun checkVersionUpdate(jsRequest: JsCallContext): Job {
        val dispatcher = Dispatchers.Main
        // Runs on the main dispatcher; only the network call switches to IO.
        return CoroutineScope(dispatcher + job).launch {
            loadAndShowUpdate(jsRequest)
        }
    }

    /**
     * 根据模块名查询对应插件的最新版本，有新版本时弹出更新对话框，否则回调 onRequestFailed。
     */
    private suspend fun loadAndShowUpdate(jsRequest: JsCallContext) {
        var appCode: String
        val packageName = jsRequest.getModuleName()
        // A call without a module name gets no update check.
        if (packageName == null) {
            onRequestFailed(jsRequest)
            return
        }
        when (packageName) {
            "solmetix.module.camera" -> appCode = "my-app-plugin-pigInfo"
            "solmetix.module.track" -> appCode = "my-app-plugin-patrol"
            "solmetix.module.bio_safety" -> appCode = "my-app-plugin-biocamera"
            "solmetix.module.receipts" -> {
                appCode = "my-app-plugin-receipt"
                // Receipt calls that open page BModeUltrasonography check the b-scan plugin
                // instead; any parse error keeps the receipt code.
                try {
                    if (jsRequest.params != null && jsRequest.params.has("param")) {
                        val paramObj = jsRequest.params.getJSONObject("param")
                        if (paramObj.has("page")) {
                            val page = paramObj.getString("page")
                            if (page == "BModeUltrasonography") {
                                appCode = "my-app-plugin-b-scan"
                            }
                        }
                    }
                } catch (e: Exception) {
                    appCode = "my-app-plugin-receipt"
                }
            }

            "solmetix.module.radiotube" -> appCode = "my-app-plugin-radiotubecamera"
            "solmetix.module.recordCamera" -> appCode = "my-app-plugin-recordcamera"
            "solmetix.module.scab" -> appCode = "my-app-plugin-scab"
            "solmetix.module.veterinary" -> appCode = "my-app-plugin-veterinarycamera"
            "solmetix.module.fatten" -> appCode = "my-app-plugin-fattencamera"
            "solmetix.module.fatpig" -> appCode = "my-app-plugin-receipt"
            "solmetix.module.measure_back_fat" -> appCode = "my-app-plugin-b-scan"
            "solmetix.module.cleanproduction" -> appCode = "my-app-plugin-clean"
            "solmetix.module.sty_camera" -> appCode = "my-app-plugin-stycamera"
            "solmetix.module.exception" -> appCode = "my-app-plugin-exception"
            "solmetix.module.fusion" -> appCode = "my-app-plugin-fusion"
            else -> {
                onRequestFailed(jsRequest); return
            }
        }

        val paramsMap = HashMap<String, String>()
        paramsMap["appCode"] = appCode
        paramsMap["appType"] = "1"

        // The request runs on IO, and the code below resumes on the main dispatcher.
        val result = withContext(Dispatchers.IO) {
            fetchNewAppVersion(paramsMap)
        }
        // Both 200 and 0 count as success; any other status ends the check.
        if (result.status != 200
            && result.status != 0) {
            onRequestFailed(jsRequest); return
        }
        val updateList = result.data
        // Only the first entry is used. A null list or null entry leaves every value below null.
        val updateInfo = updateList?.let { it.firstOrNull() }
        val appVersion = updateInfo?.appVersion
        var appSize = updateInfo?.appUpdateFileSize
        // Strips the size unit. For "12M", the first step removes M. For "12MB", the first step
        // changes nothing and the second removes MB. Both give "12".
        appSize = appSize?.let { it.removeSuffix("M") }
        appSize = appSize?.let { it.removeSuffix("MB") }
        val description = updateInfo?.description
        val isNeedForceUpgrade = updateInfo?.isForceUpgrade() == 1
        // 64-bit devices get appUpdateFile, and all other devices get appUpdateFile32.
        var fileUrl = if (AbiHelper.is64Bit()) updateInfo?.appUpdateFile else updateInfo?.appUpdateFile32
        // The installed version name is compared with the server's, and the dialog is shown only
        // when isNewVersion reports the server one as newer.
        if (VersionUtils.isNewVersion(AppUtils.getAppVersionName(), appVersion)) {
            showUpdateDialog(jsRequest, fileUrl, appVersion, appSize, description, isNeedForceUpgrade)
        } else {
            onRequestFailed(jsRequest)
        }
    }

    private suspend fun fetchNewAppVersion(
        paramsMap: HashMap<String, String>
    ): BaseBean<List<UpdateInfoEntity?>> {
        return try {
            val response = CommonServiceApi.getInstance().getNewAppVersion(
                HttpUtil.getBaseTemplateUrl(), paramsMap)
            // A null response throws here, and the catch below turns it into an error bean.
            response!!
        } catch (e: Exception) {
            // Any failure becomes a bean with rel false and the mapped code and message, so the
            // caller sees it through status.
            val appException = ExceptionHandle.handleException(e)
            BaseBean<List<UpdateInfoEntity?>>().let {
                it.rel = false
                it.status = appException.code
                it.message = appException.message
                it
            }
        }
    }

    private fun showUpdateDialog(
        jsRequest: JsCallContext,
        fileUrl: String?,
        versionName: String?,
        fileSize: String?,
        updateLog: String?,
        isNeedForceUpgrade: Boolean
    ) {
        // A missing or blank download link for this ABI ends in onRequestFailed.
        if (fileUrl == null || fileUrl.isBlank()) {
            onRequestFailed(jsRequest)
            return
        }
        // Only button id 1 reports back to the subclass; other buttons do nothing here.
        val buttonClickListener = OnButtonClickListener { buttonId ->
            if (buttonId == 1) {
                onRequestFailed(jsRequest)
            }
        }
        // Forced upgrade follows the flag from the server.
        val strategy = UpdateConfig()
            .setEnableLog(false)
            .setJumpInstallPage(true)
            .setDialogButtonColor(-1)
            .setShowNotification(true)
            .setShowBgdToast(true)
            .setUsePlatform(true)
            .setForcedUpgrade(isNeedForceUpgrade)
            .setButtonClickListener(buttonClickListener)
        // Downloads with the call's context, a fixed APK name and a constant MD5 value. Escaped \n
        // sequences in the server text become real line breaks, and blank text falls back to the
        // dialog_msg string.
        UpdateDownloader.getInstance(jsRequest.context)
            .setApkName("farmassistPro.apk")
            .setApkUrl(fileUrl)
            .setSmallIcon(DrawableResources2.ic_zhmypro)
            .setShowNewerToast(true)
            .setConfiguration(strategy)
            .setApkVersionName(versionName)
            .setApkSize(fileSize)
            .setApkDescription(if (updateLog != null && !updateLog.isBlank())
                updateLog.replace("\\n", "\n")
            else jsRequest.context.getString(StringRes.dialog_msg))
            .setApkMD5("943246F55BD888659CB9B3256EE11BC4")
            .download()
    }

    /**
     * The path is the log directory plus the current date as yyyy-MM-dd and .log. It is built once
     * per instance, at first use, so it keeps that date.
     */
    val logFileLazy: Lazy<File> = lazy {
        File(StorageDirs.getLogDirPath()
                + File.separator
                + TimeUtils.date2String(Date(),
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                + ".log")
    }
    /**
     * Each read returns the same File held by logFileLazy.
     */
    val logFile: File
        get() = logFileLazy.value
}
