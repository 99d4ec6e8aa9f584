/*
 * Backs a video capture screen. It tracks recording time, formats progress text, and exposes a
 * state number and text fields that the UI can observe through data binding. It also registers
 * saved files with the media scanner and reads a frame, the size and the duration from video files
 * with MediaMetadataRetriever. It uploads a file on a background dispatcher and builds a scaled
 * watermark image as an EpDraw placement. Callers must set outputFile before notifyGallery and
 * startTime before getElapsedText.
 */
package com.solmetix.camera.fatpig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.solmetix.camera.remote.ServiceApi
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.api.RequestBodyUtils
import com.solmetix.common.http.exception.ExceptionEngine
import java.io.File
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import unnamed.DimensionUtils
import kotlinx.coroutines.Dispatchers
import unnamed.StorageDirs
import VideoHandle.EpDraw

class FatPigReserveViewModel : ViewModel() {
    var startTime: Long = 0
    var duration: Long = 0
    var recording = false
    var initialState = 0
    var videoPath: String = ""
    var markPath: String = ""
    var imageFileName: String = ""
    var videoFileName: String = ""
    var outputFile: File? = null
    val previewText: ObservableField<String> = ObservableField()
    val durationText: ObservableField<String> = ObservableField()
    val statusText: ObservableField<String> = ObservableField()
    private val STATE_IDLE = 1
    private val STATE_RECORDING = 2
    private val STATE_DONE = 3
    private val STATE_FAILED = 4
    private val STATE_CANCELED = 5
    /**
     * The start value is initialState, which is 0 and matches none of the STATE constants, so the
     * UI begins in a state apart from idle, recording, done, failed and canceled.
     */
    val stateObservable = ObservableField<Int>().apply { set(initialState) }


    /**
     * Does nothing while outputFile is null.
     */
    fun notifyGallery(activity: Activity) {
        outputFile?.let { file ->
            val savedUri = Uri.fromFile(file)
            //target < Build.VERSION_CODES.N
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Notify other applications listening to scanner events
                // that a media file has been added to the sd card
                activity.sendBroadcast(Intent(Camera.ACTION_NEW_PICTURE, savedUri))
            }

            // The MIME type comes from the extension of the URI path and is null when the
            // extension is not recognised.
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(savedUri.path))
            MediaScannerConnection.scanFile(
                activity.applicationContext,
                arrayOf(File(savedUri.path).absolutePath),
                arrayOf(mimeType),
                ScanLogListener
            )
        }

    }

    /**
     * Once less than one second remains, both sides show the duration, so the display ends on the
     * full length. Position 59500 with duration 60000 gives "01:00 / 01:00" instead of "00:59 /
     * 01:00".
     */
    fun updateProgress(currentPosition: Int, duration: Int) {
        if (duration - currentPosition < 1000)
            durationText.set("${formatTime(duration.toLong())} / ${formatTime(duration.toLong())}")
        else
            durationText.set("${formatTime(currentPosition.toLong())} / ${formatTime(duration.toLong())}")
    }


    /**
     * Notifies the system twice, first with a scan broadcast and then through
     * MediaScannerConnection. The tip is shown as a toast only after the scan completes.
     */
    fun scanMediaFile(context: Context, dataFile: File?, tipMessage: String = "") {
        if (dataFile == null) return
        //发送广播通知系统图库刷新数据
        val mediaScanIntent =
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri = Uri.fromFile(dataFile)
        mediaScanIntent.data = contentUri
        Utils.getApp().sendBroadcast(mediaScanIntent)
        //更新多媒体数据库
        val myMime =
            MimeTypeMap.getSingleton()
        // The extension is the text after the last dot. With no dot, lastIndexOf returns -1 and
        // the whole path is used.
        val end =
            dataFile.absolutePath
                .substring(dataFile.absolutePath.lastIndexOf(".") + 1)
        val mime = myMime.getMimeTypeFromExtension(end)

        MediaScannerConnection.scanFile(context,
            arrayOf(dataFile.absolutePath),
            arrayOf(mime),
            ToastScanListener(tipMessage)
        )
    }

    /**
     * Whole seconds are dropped and minutes are not wrapped into hours. 125000 ms gives 125 s,
     * which gives "02:05", and 3725000 ms gives "62:05".
     */
    private fun formatTime(milliseconds: Long): String {
        val minuteTime = milliseconds / 1000
        val minutes = minuteTime / 60
        val seconds = minuteTime % 60
        val secondsStr = if (seconds < 10) "0$seconds" else seconds.toString()
        val minutesStr = if (minutes < 10) "0$minutes" else minutes.toString()
        return "$minutesStr:$secondsStr"
    }


    /**
     * Returns null when setDataSource rejects the path. The retriever is released on both paths.
     */
    fun getVideoFrame(videoPath: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
        } finally {
            retriever.release()
        }
        return bitmap
    }

    /**
     * Measures wall-clock time from startTime, so startTime must be set when recording starts.
     */
    fun getElapsedText(): String {
        return formatTime(System.currentTimeMillis() - startTime)
    }

    /**
     * The name is built from the current time, so each call returns a new path.
     */
    fun getImageFilePath(): String {
        return "${StorageDirs.getImageDir()}${File.separator}${createImageFileName()}"
    }

    fun getVideoFile(): File {
        return File(StorageDirs.getVideoDir(), createVideoFileName())
    }

    /**
     * These getters let bound layouts compare stateObservable with the private state constants.
     */
    fun getDoneState(): Int {
        return STATE_DONE
    }

    fun getFailedState(): Int {
        return STATE_FAILED
    }

    fun getCanceledState(): Int {
        return STATE_CANCELED
    }

    fun getRecordingState(): Int {
        return STATE_RECORDING
    }

    fun getIdleState(): Int {
        return STATE_IDLE
    }

    fun showDoneState() {
        stateObservable.set(STATE_DONE)
    }

    fun showFailedState() {
        stateObservable.set(STATE_FAILED)
    }

    fun showInitialState() {
        stateObservable.set(initialState)
    }

    fun showRecordingState() {
        stateObservable.set(STATE_RECORDING)
    }

    fun showIdleState() {
        stateObservable.set(STATE_IDLE)
    }

    /**
     * videoSize needs at least three slots, which receive width, height and duration in ms. Any
     * exception, including a parse failure on missing metadata, sets all three to 0.
     */
    fun extractVideoSize(path: String?, videoSize: IntArray) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            videoSize[0] = Integer.parseInt(
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                )
            )
            videoSize[1] = Integer.parseInt(
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                )
            )
            videoSize[2] = Integer.parseInt(
                retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )
            )
            LogUtils.d("videoWidth ---${videoSize[0]}  videoHeight--- ${videoSize[1]}  videoDutation:${videoSize[2]}")
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            videoSize[0] = 0
            videoSize[1] = 0
            videoSize[2] = 0
        } finally {
            retriever.release()
        }
    }

    /**
     * Shows a toast only when tipMessage is not blank, so scanMediaFile's default empty message
     * makes the scan silent.
     */
    class ToastScanListener(private val tipMessage: String) :
        MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            if (!tipMessage.isNullOrBlank())
                ToastUtils.showLong(tipMessage)
        }

    }

    object ScanLogListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            StringBuilder().append("Image capture scanned into media store: \$path").append(path)
        }
    }


    /**
     * Runs the blocking execute() on the Default dispatcher. A result is returned only for an HTTP
     * success whose body status is 200 or 0. Otherwise it returns null, and an exception is also
     * turned into a message shown as a toast.
     */
    suspend fun uploadVideo(host: String, urlPath: String, path: String): BaseBean<String>? =
        withContext(Dispatchers.Default) {
            try {
                val requestBody = RequestBodyUtils.getRequestBody(path, "file")
                val response = ServiceApi.getApi(host).uploadVideo(urlPath, requestBody).execute()
                if (response.isSuccessful && (response.body()?.status == 200 || response.body()?.status == 0)) {
                    response.body()
                } else null
            } catch (e: Exception) {
                val error = ExceptionEngine.handleException(e)
                ToastUtils.showLong(error)
                null
            }
        }


    suspend fun getMarkBitmap(
        videoPath: String,
        markFilePath: String,
        waterMarkView: View
    ): EpDraw {
        // The view is drawn into a bitmap before the dispatcher switch, so it happens on the
        // caller's thread.
        val waterMarkBitmap = createWatermarkBitmap(waterMarkView)
        return withContext(Dispatchers.Default) {
            val videoSize = IntArray(3)
            extractVideoSize(videoPath, videoSize)
            val screenWidth = ScreenUtils.getScreenWidth()
            // Scale the watermark from screen size to video size
            val scale = if (videoSize[0] > 0) videoSize[0].toFloat() / screenWidth else 1f

            val saveBitmap: Bitmap = ImageUtils.scale(
                waterMarkBitmap,
                scale,
                scale
            )
            // The scaled image is written as a PNG to markFilePath, which is the path the returned
            // EpDraw refers to.
            ImageUtils.save(
                saveBitmap, markFilePath,
                Bitmap.CompressFormat.PNG
            )
            // The mark is offset 10 dp from both the left and top edges. Its size comes from the
            // scaled bitmap, not from the view.
            val top = DimensionUtils.dpToPx(10f).toInt()
            val left = top
            EpDraw(
                markFilePath,
                left,
                top,
                saveBitmap.width.toFloat(),
                saveBitmap.height.toFloat(),
                false
            )

        }
    }

    private fun createWatermarkBitmap(waterMarkView: View) =
        ImageUtils.view2Bitmap(waterMarkView)

    /**
     * Names differ only by the millisecond timestamp, so two calls in the same millisecond give
     * the same name.
     */
    private fun createVideoFileName() =
        "FAT_PIG_RESERVE_" + System.currentTimeMillis() + ".mp4"

    private fun createImageFileName() =
        "FAT_PIG_RESERVE_" + System.currentTimeMillis() + ".png"
}
