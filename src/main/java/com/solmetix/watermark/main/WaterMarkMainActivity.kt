/*
 * Shows the watermark tools menu and keeps a locally unpacked model in step with a URL the
 * presenter fetches. On init the presenter is created before initData asks it for the URL. Its
 * success callback compares that URL with the one stored in the user session and, when they
 * differ, wipes the model folder and starts a zip download. Download progress arrives through
 * call, which fills an inflated progress panel and, on completion, unzips the archive and records
 * the URL. Menu clicks open editing or camera screens with the incoming location info, and destroy
 * cancels the tracked download.
 */
package com.solmetix.watermark.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.common.manager.FileDownloadManager
import com.solmetix.watermark.camera.WatermarkCameraActivity
import com.solmetix.watermark.camera.constant.WatermarkCameraType
import com.solmetix.watermark.camera.edit.WatermarkEditActivity
import com.solmetix.watermark.camera.showercleaning.edit.ShowerEditActivity
import com.solmetix.watermark.camera.unit_temp_watch.UnitTempWatchActivity
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import unnamed.NativeBridge
import unnamed.LayoutIds
import unnamed.ResourceIds7
import unnamed.StorageDirs
import unnamed.StringIds
import unnamed.UserSession

/**
 * @description : 水印相机主页
 */
@Deprecated(message = "在小程序端实现")
class WaterMarkMainActivity : BaseActivity(), WatermarkMainContract.IView, View.OnClickListener,
    FileDownloadManager.DownloadListener {
    
    companion object {
        /**
         * Relative folder under the storage root that holds the unzipped model; it is used both as
         * the download target prefix and as the unzip destination.
         */
        @JvmField
        val MODEL_DIR = "${"muyuanmodel"}${File.separator}"
    }
    
    private lateinit var mPresenter: WatermarkMainPresenter
    /**
     * Progress panel views stay null until the first download inflates the stub.
     */
    private var modelDownloadView: View? = null
    private var describeView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var downloadSizeView: TextView? = null
    
    /**
     * Read once from the launching intent and forwarded unchanged to every screen opened from the
     * menu.
     */
    private val locationInfo by lazy {
        intent.getStringExtra("locationInfo")
    }
    
    /**
     * -1 means no download has been started; the id returned by the download manager is used to
     * filter progress callbacks and to find the file later.
     */
    private var downloadId: Long = -1L
    
    override fun initView2() {
        mPresenter = WatermarkMainPresenter(this)
    }
    
    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.getAlgorithmUrl()
    }
    
    override fun initArguments(savedInstanceState: Bundle?) {
        toolBar.setmTitle(getString(StringIds.watermark_label))
        findViewById<TextView>(ResourceIds7.tv_water_camera).setOnClickListener(this)
        findViewById<TextView>(ResourceIds7.tv_air_filter).setOnClickListener(this)
        findViewById<TextView>(ResourceIds7.tv_shower_header).setOnClickListener(this)
        findViewById<TextView>(ResourceIds7.tv_cold_warm_feedback).setOnClickListener(this)
    }
    
    override fun getLayoutId() = LayoutIds.watermark_activity_main
    
    override fun getPresenter() = mPresenter
    
    override fun getAlgorithmUrlSuccess(url: String?) {
        if (url == null) {
            return
        }
        // This one fixed URL clears the model instead of downloading it: the folder is deleted and
        // the stored URL emptied, so any later, different URL triggers a fresh download.
        if (url == "https://iot.example/file/fetch/minio/20230817MYo2c17ihk") {
            FileUtils.delete(File(StorageDirs.rootDir(), MODEL_DIR))
            UserSession.getInstance().modelUrl = ""
        } else {
            // Downloads only when the URL differs from the last one installed; the old model
            // folder is removed first so stale files do not mix with the new archive.
            if (UserSession.getInstance().modelUrl != url) {
                val modelDir = MODEL_DIR
                FileUtils.delete(File(StorageDirs.rootDir(), modelDir))
                // A ViewStub can be inflated only once, so later downloads just make the existing
                // panel visible again.
                if (modelDownloadView == null) {
                    modelDownloadView = findViewById<ViewStub>(ResourceIds7.vs_model_download).inflate()
                    describeView = modelDownloadView?.findViewById(ResourceIds7.tv_describe)
                    progressBar = modelDownloadView?.findViewById(ResourceIds7.progress_bar)
                    downloadSizeView = modelDownloadView?.findViewById(ResourceIds7.tv_download_size)
                } else {
                    modelDownloadView?.visibility = View.VISIBLE
                }
                val downloadDesc = getString(StringIds.watermark_model_update_desc)
                // The zip is saved as resnet.opt.zip inside the model folder path; the returned id
                // replaces any previous one.
                downloadId = FileDownloadManager.getInstance().startDownload(
                    url,
                    AppUtils.getAppName(),
                    downloadDesc,
                    "resnet.opt.zip"
                        .let { modelDir + it },
                    this
                )
            }
        }
    }
    
    /**
     * Callbacks for other downloads are ignored. Example: a total of 10485760 bytes gives 10.0M,
     * and progress 50 shows 5.0M/10.0M.
     */
    override fun call(id: Long, total: Int, status: Int, progress: Int) {
        if (id != downloadId) {
            return
        }
        progressBar?.progress = progress
        val totalSize = total.toFloat() / 1024.0f / 1024.0f
        downloadSizeView?.text =
            String.format("%.1fM/%.1fM", totalSize * progress / 100, totalSize)
        // Only status 8 hides the panel and installs the model; every other status just updates
        // the progress.
        if (status != 8) {
            return
        }
        modelDownloadView?.visibility = View.GONE
        installDownloadedModel()
    }
    
    /**
     * Unzips into the model folder, deletes the zip, then stores the URL. Because the URL is saved
     * last, a failed unzip leaves the old value, and the next launch downloads again.
     */
    private fun installDownloadedModel() {
        try {
            if (downloadId == -1L) {
                return
            }
            val fileDownloadManager = FileDownloadManager.Companion
            val zipFilePath = fileDownloadManager.getInstance().getDownloadFilePath(downloadId)
            // No path means there is nothing to unpack, so the stored URL is left untouched.
            if (zipFilePath.isNullOrEmpty()) {
                return
            }
            ZipUtils.unzipFile(zipFilePath, StorageDirs.rootDir() + File.separator + MODEL_DIR)
            FileUtils.delete(zipFilePath)
            UserSession.getInstance()
                .modelUrl = fileDownloadManager.getInstance().getDownloadUrl(downloadId)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "模型解压失败，请稍后重试", Toast.LENGTH_LONG).show()
        }
    }
    
    /**
     * Any id not listed, including the water camera entry, falls through to the plain watermark
     * editor.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ResourceIds7.tv_air_filter -> {
                openCamera(WatermarkCameraType.AirFilterWatermark)
            }
            
            ResourceIds7.tv_shower_header -> {
                startActivity(Intent(this, ShowerEditActivity::class.java).apply {
                    putExtra("fromType", "fromMainType")
                    putExtra("locationInfo", locationInfo)
                })
            }
            
            ResourceIds7.tv_cold_warm_feedback -> {
                UnitTempWatchActivity.start(this, "fromMainType", locationInfo, null)
            }
            
            else -> {
                openCamera(WatermarkCameraType.WatermarkCamera)
            }
        }
    }
    
    /**
     * Only the two listed types open a screen; any other type does nothing.
     */
    private fun openCamera(type: WatermarkCameraType) {
        if (type == WatermarkCameraType.AirFilterWatermark) {
            startActivity(Intent(this, WatermarkCameraActivity::class.java).apply {
                putExtra("type", type.typeId)
                putExtra("locationInfo", locationInfo)
            })
        } else if (type == WatermarkCameraType.WatermarkCamera) {
            val intent = Intent(this, WatermarkEditActivity::class.java)
            intent.putExtra("type", type.typeId)
            intent.putExtra("fromType", "fromMainType")
            intent.putExtra("locationInfo", locationInfo)
            startActivity(intent)
        }
    }
    
    /**
     * After the normal back handling, notifies the native bridge, if it has an exit channel, that
     * the camera module closed with code 1.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        NativeBridge.getInstance().exit?.apply {
            send(JSONObject().apply {
                try {
                    this.put("module", "solmetix.module.camera")
                    this.put("code", 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
        }
    }
    
    /**
     * Cancels the tracked download whenever one was started, before the base teardown.
     */
    override fun onDestroy() {
        if (downloadId != -1L) {
            FileDownloadManager.getInstance().cancelDownload(downloadId)
        }
        super.onDestroy()
    }
}
