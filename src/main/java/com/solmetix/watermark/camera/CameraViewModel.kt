/*
 * Backs a camera screen that saves a captured watermark view as a JPEG, adds it to the media
 * store, compresses and uploads one or two photos, classifies a photo on the device and submits a
 * record. Saving and uploading run as one chain: createWatermarkImage saves and scans the file,
 * then calls uploadImages, which posts the uploaded file entries to uploadResult. checkPhoto
 * writes discernResult, and submitSprayCleaning later reads its middle value together with
 * requestBody. So requestBody must be set, and checkPhoto should finish, before a submit.
 * dualPhotoMode decides whether the second photo at iPhotoPath is uploaded as well.
 */
package com.solmetix.watermark.camera

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.api.CommonServiceApi
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.recognition.caffe.LoadLibraryModule
import com.solmetix.watermark.httpdata.api.ServiceApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import unnamed.R
import unnamed.StorageDirs
import java.io.File
import java.io.IOException
import java.io.InputStream

class CameraViewModel : BaseMvvmViewModel() {
    val selectedType = ObservableInt(-1)
    val photoPath = ObservableField<String>()
    val iPhotoPath = ObservableField<String>()
    val radioType = ObservableInt(R.id.radio_other)
    val uploadResult = MediatorLiveData<List<FileInfor>>()
    var requestBody: Map<String, Any?>? = null
    var dualPhotoMode: Boolean = false
    /**
     * Holds a flag for whether classification produced a result, a level (0, 1 or 2) and a
     * message; the level is what gets submitted as discernStatus.
     */
    val discernResult = ObservableField<Triple<Boolean, Int,String>>()
    val tipText = ObservableField<String>()
    val recordState = ObservableInt(0)

    /**
     * Works on a mutable copy of requestBody, so the stored map is not changed; returns null with
     * no request when requestBody is null.
     */
    fun submitSprayCleaning(url:String?): Flow<BaseBean<Any>>? {
        val arr = requestBody?.toMutableMap() ?: return null
        return launchFlow {
            arr["imageUrl"] = url
            // This is null if checkPhoto has not set a result yet.
            arr["discernStatus"] = discernResult.get()?.second
            ServiceApi.getService().sprayCleaningAdd(arr)
        }
    }

    /**
     * The callback runs on the IO dispatcher, not on the caller's thread.
     */
    suspend fun uploadImages(context: Context, iPhotoPath:String, wPhotoPath: String,callback: ((imagesSuccess: Boolean) -> Unit)) {
        withContext(Dispatchers.IO) {
            val files = ArrayList<File>()
            // The watermark file is added first, so in the compressed list index 0 is the
            // watermark image and index 1 is the second photo.
            files.add(File(wPhotoPath))
            if (dualPhotoMode) {
                files.add(File(iPhotoPath))
            }
            // get() compresses synchronously, and it sits outside the try block, so an exception
            // here propagates to the caller and the callback is not invoked.
            val compressResultList = Luban.with(context)
                .setTargetDir(StorageDirs.getCacheDir())
                .load(files)
                .get()
            try {
                val wUploadRequestBody =
                    UpLoadUtil.getUploadRequestEvcBody(compressResultList[0].absolutePath)
                val wUploadBean = CommonServiceApi.getInstance().uploadFile(wUploadRequestBody)
                if (wUploadBean?.status == 200 && wUploadBean.isRel) {
                    if (!dualPhotoMode) {
                        callback.invoke(true)
                        wUploadBean.data?.apply {
                            // The returned entry's path is replaced with the local file path, so
                            // observers receive the on-device location.
                            path = wPhotoPath
                            uploadResult.postValue(listOf(this))
                        }
                    } else {
                        val iUploadRequestBody =
                            UpLoadUtil.getUploadRequestEvcBody(compressResultList[1].absolutePath)
                        val iUploadBean = CommonServiceApi.getInstance().uploadFile(iUploadRequestBody)
                        if (iUploadBean?.status == 200 && iUploadBean.isRel) {
                            val iData = iUploadBean.data ?: return@withContext
                            iData.path = iPhotoPath
                            val wData = wUploadBean.data ?: return@withContext
                            wData.path = wPhotoPath
                            callback.invoke(true)
                            // The list order is always the watermark entry, then the second photo.
                            uploadResult.postValue(listOf(wData, iData))
                        } else {
                            callback.invoke(false)
                            ToastUtils.showLong("图片文件上传失败")
                        }
                    }
                } else {
                    callback.invoke(false)
                    ToastUtils.showLong("图片文件上传失败")
                }
            } catch (e:Exception) {
                callback.invoke(false)
                ToastUtils.showLong("图片文件上传失败")
            }
        }
    }

    /**
     * Reads the photo, loads the model and proto bytes, re-encodes the photo as JPEG at quality
     * 100 and passes it to the native classifier. The returned code becomes a Triple: codes 0 and
     * 1 give level 1, codes 2 and 3 give level 2, and any other value gives (false, 0). For
     * example, code 3 sets Triple(true, 2, ...).
     */
    suspend fun checkPhoto(iPhotoPath: String) {
        withContext(Dispatchers.IO) {
            //读取文件
            val checkBitmap = ImageUtils.getBitmap(iPhotoPath)
            val modelBytes = readModelBytes("resnet.opt.tnnmodel")
            val protoBytes =
                this@CameraViewModel.readModelBytes( "resnet.opt.tnnproto")
            // If either model file cannot be read, the result is a failure and the classifier is
            // never called.
            if (modelBytes == null || protoBytes == null) {
                discernResult.set(Triple(false, 0, "图片分析失败"))
                return@withContext
            }
            val bytes = ImageUtils.bitmap2Bytes(checkBitmap, Bitmap.CompressFormat.JPEG, 100)
            var spend = longArrayOf(-1)
            val start = System.currentTimeMillis()
            val resnet_classify = LoadLibraryModule.getInstance()
                .resnet_classify(bytes, modelBytes, protoBytes, spend)
            val end = System.currentTimeMillis()
            LogUtils.e("spend " + (end - start) + "ms, checked bitmap: " + (end - start) + " ms")
            //判断结果是否合格
            when (resnet_classify) {
                0 ->discernResult.set(Triple(true,1, "图片合格"))
                1 ->discernResult.set(Triple(true,1, "照片稍微模糊"))
                2 -> discernResult.set(Triple(true,2, "照片不合格"))
                3 -> discernResult.set(Triple(true,2, "图片不相关"))
                else -> discernResult.set(Triple(false, 0, "图片分析失败"))
            }

        }
    }

    suspend fun createWatermarkImage(view: View,callback: (createWatermarkResult: Boolean) -> Unit) {
        // The view is rendered to a bitmap before switching to the IO dispatcher, so this runs on
        // the caller's thread.
        val bitmap = ImageUtils.view2Bitmap(view)
        withContext(Dispatchers.IO) {
            val filePath =
                StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + "_w.jpg"
            if (ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                scanMediaFile(filePath)
                // iPhotoPath must be set even when dualPhotoMode is off; if it is null, the block
                // returns before the upload starts.
                uploadImages(view.context,iPhotoPath.get()?:return@withContext,filePath,callback)
            } else {
                LogUtils.e("水印图片保存失败")
                callback.invoke(false)
            }
        }
    }

    fun fetchAlgorithmUrl(type: String)=
        launchFlow { ServiceApi.getService().getAlgorithmUrl(type) }

    fun scanMediaFile(filePath: String?){
        if (filePath != null && !filePath.isBlank()) {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // The extension is the text after the last dot, so "/p/17_w.jpg" gives "jpg". With no
            // dot, lastIndexOf returns -1 and the whole path is used as the extension.
            val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
            val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
            MediaScannerConnection.scanFile(
                Utils.getApp(), arrayOf(filePath),
                arrayOf(mimeType), VideoScanListener(filePath)
            )
        }
    }


    // Prefers a downloaded model file, falls back to the bundled asset
    private fun readModelBytes(arg:String): ByteArray? {
        // MODEL_DIR already ends with a separator, so the file resolves to root/muyuanmodel/name.
        val baseDir = StorageDirs.getRootDir() + File.separator + MODEL_DIR
        val modelFile = File(baseDir, arg)
        if (FileUtils.isFileExists(modelFile)) {
            // A file in the storage directory takes precedence over the bundled asset with the
            // same name.
            return FileIOUtils.readFile2BytesByStream(modelFile)
        }
        val app = Utils.getApp()
        val assets = app.resources.assets
        var inputStream: InputStream? = null
        var buffer: ByteArray? = null
        try {
            inputStream = assets.open("model/$arg")
            // The buffer is sized from available() and filled with one read call; if opening the
            // asset fails, buffer stays null and null is returned.
            buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return buffer
    }

    fun createVideoFile(context: Context): File {
        // Files are named by the millisecond timestamp, so two calls in the same millisecond get
        // the same file name.
        return File(context.externalMediaDirs[0], "${System.currentTimeMillis()}.mp4")
    }
    fun createPhotoFile(context: Context): File {
        return File(context.externalMediaDirs[0], "${System.currentTimeMillis()}.jpeg")
    }

    /**
     * The listener is created for every scanned file, but it only shows its toast for paths ending
     * in ".mp4" (ignoring case), so photo scans finish without a message.
     */
    class VideoScanListener constructor(val path: String): MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(scannedPath: String?, uri: Uri?) {
            if(path.endsWith(".mp4", true)){
                ToastUtils.showLong("视频录制完成，请在本地相册查看")
            }
        }
    }
    companion object{
        @JvmField
        val MODEL_DIR = "muyuanmodel" + File.separator
    }

}
