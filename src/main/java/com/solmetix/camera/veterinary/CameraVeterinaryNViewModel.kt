/*
 * Holds the state of a veterinary camera screen and the bitmap steps around a capture. The state
 * is the selected body-part type with three flags derived from it, a job number and a clock
 * offset. A view is rendered to a bitmap, centre-cropped or scaled, given a watermark, then saved
 * as PNG and scanned into the album. The heavy steps switch to Dispatchers.Default and must be
 * called from a coroutine.
 */
package com.solmetix.camera.veterinary

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solmetix.common.widget.RecycleTabLayout
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.withContext
import unnamed.MediaScanUtils
import unnamed.WatermarkDrawer
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import unnamed.DimensionUtils
import kotlinx.coroutines.Dispatchers
import unnamed.StorageDirs
import unnamed.StringResourceIds
import unnamed.UserSession

class CameraVeterinaryNViewModel : ViewModel() {
    var landscape: Boolean = false
    val bitmapData = MutableLiveData<Bitmap?>()
    val typeData = MutableLiveData<VeterinaryType>()
    val intestineData = MutableLiveData<Boolean>().apply { value = false }
    val stomachData = MutableLiveData<Boolean>().apply { value = false }
    val otherData = MutableLiveData<Boolean>().apply { value = false }

    //为空时使用本地保存的jobNo
    var userJobNo = ""
    var timeOffset = 0L   //单位毫秒,加在本地当前时间上

    /**
     * Falls back to the job number in UserSession only when userJobNo is empty; a blank but
     * non-empty value is returned as is.
     */
    fun getJobNo(): String {
        if (userJobNo.isEmpty()) {
            var name = UserSession.getInstance().jobNo
            return name;
        } else {
            return userJobNo
        }
    }

    /**
     * Yields <jobNo>_<millis>.png from the raw device clock, so timeOffset affects the watermark
     * text but never the file name.
     */
    fun generateFileName(): String {
        return getJobNo() + "_" + System.currentTimeMillis() + ".png"
    }

    fun getAdjustedTime(): Long {
        return System.currentTimeMillis() + timeOffset
    }

    fun formatDate(time: Long): String {
        return TimeUtils.millis2String(time, SimpleDateFormat("yyyy/MM/dd"))
    }

    fun formatTime(time: Long): String {
        return TimeUtils.millis2String(time, SimpleDateFormat("HH:mm"))
    }

    fun doNothing() {
    }

    /**
     * The default argument reads typeData.value!!, so it throws unless updateType has run first.
     * OLD_TURBINALIA gets no tab, so when it is the selected type every item is unselected.
     */
    fun buildTabItems(selectedType: VeterinaryType = typeData.value!!): ArrayList<RecycleTabLayout.DataItem> {
        val tags = arrayListOf<RecycleTabLayout.DataItem>()
        VeterinaryType.values().forEach {
            if (it != VeterinaryType.OLD_TURBINALIA) {
                tags.add(RecycleTabLayout.DataItem(it.typeName, it == selectedType))
            }
        }
        return tags
    }

    /**
     * Accepts an enum name, display name or intent key. Branches are tried in order, so the
     * display name shared by both turbinate types resolves to TURBINALIA. Null, empty or unknown
     * text gives OLD_TURBINALIA, and so do OLD_TURBINALIA's own name and its intent key.
     */
    fun updateType(name: String?) {
        val type = if (name.isNullOrEmpty()) {
            VeterinaryType.OLD_TURBINALIA
        } else {
            when (name) {
                VeterinaryType.LUNGS.name,
                VeterinaryType.LUNGS.typeName,
                VeterinaryType.LUNGS.intentType,
                -> VeterinaryType.LUNGS

                VeterinaryType.INTESTINE.name,
                VeterinaryType.INTESTINE.typeName,
                VeterinaryType.INTESTINE.intentType,
                -> VeterinaryType.INTESTINE

                VeterinaryType.STOMACH.name,
                VeterinaryType.STOMACH.typeName,
                VeterinaryType.STOMACH.intentType,
                -> VeterinaryType.STOMACH

                VeterinaryType.OTHER.name,
                VeterinaryType.OTHER.typeName,
                VeterinaryType.OTHER.intentType,
                -> VeterinaryType.OTHER

                VeterinaryType.TURBINALIA.name,
                VeterinaryType.TURBINALIA.typeName,
                VeterinaryType.TURBINALIA.intentType,
                -> VeterinaryType.TURBINALIA

                else -> VeterinaryType.OLD_TURBINALIA
            }
        }
        typeData.value = type
        // The three flags are recomputed from the new type, so at most one is true;
        // LiveData.setValue here requires the main thread.
        stomachData.value = (typeData.value == VeterinaryType.STOMACH)
        intestineData.value = (typeData.value == VeterinaryType.INTESTINE)
        otherData.value = (typeData.value == VeterinaryType.OTHER)
    }

    fun captureView(view: View, context: Activity, callback: (srcBitmap: Bitmap) -> Unit) {
        // Renders the view synchronously on the calling thread and invokes the callback before
        // returning.
        callback(ImageUtils.view2Bitmap(view))
    }

    fun buildMarkText(context: Context): String {
        // One timestamp feeds both date and time, so they cannot straddle a minute boundary. The
        // landscape flag picks which format resource receives the job number, date and time.
        val time = getAdjustedTime()
        val resId =
            if (landscape) StringResourceIds.camera_mark_text_land else StringResourceIds.camera_mark_text
        return context.getString(
            resId,
            getJobNo(),
            formatDate(time),
            formatTime(time)
        )
    }

    fun cropBitmap(bitmap: Bitmap?, w: Int, h: Int): Bitmap? {
        val p = DimensionUtils.dpToPx(3f).toInt()
        // The margin p is 3dp in pixels; with p=9, w=1080 and h=1920, the drawer receives 9, 9,
        // 1062, 1911.
        return WatermarkDrawer.draw(bitmap, getJobNo(), p, p, w - 2 * p, h - p)
    }

    suspend fun clipLandImage(srcBitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap =
        withContext(Dispatchers.Default) {
            return@withContext scaleBitmap(srcBitmap, targetWidth, targetHeight)
        }

    suspend fun clipPortraitImage(srcBitmap: Bitmap, targetSize: Int): Bitmap =
        withContext(Dispatchers.Default) {
            val w = srcBitmap.width
            val h = srcBitmap.height
            val side: Int
            val x: Int
            val y: Int
            // Centre-crops to a square on the shorter side: 4000x3000 gives side 3000 at x=500,
            // y=0, and 3000x4000 gives x=0, y=500. Integer division drops an odd leftover pixel.
            if (w > h) {
                side = srcBitmap.height
                x = (srcBitmap.width - srcBitmap.height) / 2
                y = 0
            } else {
                side = srcBitmap.width
                x = 0
                y = (srcBitmap.height - srcBitmap.width) / 2
            }
            val clipBitmap = ImageUtils.clip(srcBitmap, x, y, side, side)
            return@withContext scaleBitmap(clipBitmap, targetSize, targetSize)
        }

    /*缩放到目标宽高*/
    fun scaleBitmap(srcBitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap =
        ImageUtils.scale(
            srcBitmap,
            targetWidth,
            targetHeight
        )

    suspend fun refreshPictureInAlbum(context: Activity, targetFile: File): Boolean =
        withContext(Dispatchers.Default) {
            MediaScanUtils.scanMediaFile(context, targetFile)
            // The result only tells whether the file exists; the scan call's outcome is not
            // checked.
            return@withContext targetFile.exists()
        }

    suspend fun saveBitmapWithDefaultName(srcBitmap: Bitmap): File? {
        return saveViewPictureToLocale(srcBitmap, generateFileName())
    }

    /*保存图片到本地目录，文件名为空时自动生成，失败返回null*/
    suspend fun saveViewPictureToLocale(srcBitmap: Bitmap, displayName: String): File? =
        withContext(Dispatchers.Default) {
            val storeDirectory = StorageDirs.getPictureDir()
            // An empty name falls back to a generated one; a non-empty name is used verbatim, so
            // the caller must supply the extension.
            val name = displayName.ifEmpty { generateFileName() }
            val destFile = File(storeDirectory, name)
            val success = ImageUtils.save(srcBitmap, destFile, Bitmap.CompressFormat.PNG)
            // A false result from ImageUtils.save becomes null, so callers must null-check the
            // returned file.
            return@withContext if (success) destFile else null
        }
}
