/*
 * Stamps a watermark bitmap onto an image on the IO dispatcher and saves it as a new timestamped
 * JPEG, deleting the source only after a successful save.
 */
package com.solmetix.camera.fatten

import android.graphics.Bitmap
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import unnamed.StorageDirs

suspend fun createWatermarkImage(
    imageFile: File,
    watermark: Bitmap
): File = withContext(Dispatchers.IO) {
    // An undecodable file is returned unchanged.
    val bitmap: Bitmap = BitmapFactory.decodeFile(imageFile.absolutePath) ?: return@withContext imageFile
    // The margin sets the left and bottom offsets: a 200px-high image, a 40px watermark and a 15px
    // margin give y = 145.
    val margin = SizeUtils.dp2px(15f)
    //创建一个水印图片
    val createWatermarkBitmap = ImageUtils.addImageWatermark(
        bitmap,
        watermark,
        margin,
        bitmap.height - watermark.height - margin,
        255
    )
    val watermarkImageFile = File(StorageDirs.getImageDir(),"${System.currentTimeMillis()}_w.jpeg")
    if(ImageUtils.save(createWatermarkBitmap, watermarkImageFile, Bitmap.CompressFormat.JPEG)) {
        //删除原图
        FileUtils.delete(imageFile)
        watermarkImageFile
    }else {
        // When saving fails, the original file is kept and returned.
        imageFile
    }
}
